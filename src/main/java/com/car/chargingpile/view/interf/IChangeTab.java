/*
 * Stand-alone interface, not based on BaseView, with one callback that receives an int index.
 */
package com.car.chargingpile.view.interf;

public interface IChangeTab {
    void onChangeTab(int index);
}
