/*
 * Lists charging appointments; each row shows the station, the order number, the device number,
 * the booked time range and a status text. Only rows with status 7 show a cancel button, and its
 * click passes the order number to the listener set through setOnCancelAppointmentListener.
 */
package com.car.chargingpile.view.adapter;

import android.view.View;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.AppointmentResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppointmentAdapter extends BaseQuickAdapter<AppointmentResp, BaseViewHolder> {

    public AppointmentAdapter(List<AppointmentResp> data) {
        super(R.layout.adapter_appointment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentResp item) {
        helper.setText(R.id.tv_stationName, item.getStationName());
        helper.setText(R.id.tv_deviceNo, "订单号:" + item.getOrderNo());
        helper.setText(R.id.tv_deviceName, "设备号:" + item.getDeviceNo());
        // Start and end times are inserted exactly as received with " 至 " between them, so any
        // formatting must already be in the strings.
        helper.setText(R.id.tv_time, "预约时间:" + item.getBookStartTime() + " 至 " + item.getBookEndTime());
        helper.setText(R.id.tv_status_str, item.getStatus_str());
        // Visibility is set both ways on every bind because holders are recycled.
        helper.getView(R.id.tv_cancel).setVisibility(item.getStatus() == 7 ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is GONE; a gone view gets no clicks, so
        // only status-7 rows can reach the callback.
        helper.getView(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(item.getOrderNo());
            }
        });
    }

    private OnCancelAppointmentListener listener;

    /**
     * Same shape as the interface in AllOrderAdapter but a separate type, so a listener written
     * for one cannot be passed to the other.
     */
    public interface OnCancelAppointmentListener {
        void onCancel(String orderNo);
    }

    public void setOnCancelAppointmentListener(OnCancelAppointmentListener listener) {
        this.listener = listener;
    }

}
