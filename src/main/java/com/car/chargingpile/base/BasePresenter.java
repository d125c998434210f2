/*
 * Holds the view only through a weak reference, so getView yields null before onAttach, after
 * onDettach, or once the view is garbage-collected; check isAttach or null before use.
 */
package com.car.chargingpile.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> {
    private Reference<V> mViewReference = null;


    public void onAttach(V view) {

        mViewReference = new WeakReference<V>(view);
    }

    public V getView() {
        if (null != mViewReference) {
            return mViewReference.get();

        } else {
            return null;
        }
    }

    public boolean isAttach() {
        return null != mViewReference && null != mViewReference.get();
    }


    public void onDettach() {
        if (null != mViewReference) {
            mViewReference.clear();
            mViewReference = null;
        }
    }

}
