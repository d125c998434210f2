/*
 * Appointment list that sends status 3 with every request.
 */
package com.car.chargingpile.view.fragment.appointment;

public class ChargingAppointmentFragment extends BaseAppointmentFragment {
    @Override
    protected int getStatus() {
        return 3;
    }
}
