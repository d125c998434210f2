/*
 * Empty presenter bound to INewsAndSecurityListFragment; it adds nothing beyond BasePresenter.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.INewsAndSecurityListFragment;

public class NewsAndSecurityListPresenter extends BasePresenter<INewsAndSecurityListFragment> {
}
