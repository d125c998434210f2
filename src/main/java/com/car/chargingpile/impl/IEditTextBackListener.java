/*
 * Single-method callback, so implementers may supply it as a lambda.
 */
package com.car.chargingpile.impl;

/***
 * @des editText删除监听接口
 */
public interface IEditTextBackListener {
    void onBack();
}
