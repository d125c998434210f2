/*
 * View contract extending BaseView with one callback that receives a boolean.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IHomeActivity extends BaseView {
    void showNewsListFragment(boolean b);
}
