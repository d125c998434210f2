/*
 * Presenter bound to the scan-result detail fragment view, with no requests or logic.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IScanResultDetailFragment;

public class ScanResultDetailPresenter extends BasePresenter<IScanResultDetailFragment> {
    public ScanResultDetailPresenter() {
    }
}
