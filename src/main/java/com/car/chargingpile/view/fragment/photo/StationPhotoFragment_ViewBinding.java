/*
 * Binds and unbinds the fragment's single view field: the constructor finds R.id.rlv_photo in the
 * inflated view as a RecyclerView and stores it in mRlvPhoto, and unbind sets that field to null
 * again.
 */
package com.car.chargingpile.view.fragment.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class StationPhotoFragment_ViewBinding implements Unbinder {
    private StationPhotoFragment target;

    public StationPhotoFragment_ViewBinding(StationPhotoFragment target, View source) {
        this.target = target;

        // Fails instead of returning null if the layout lacks this id or the view is not a
        // RecyclerView.
        target.mRlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'mRlvPhoto'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StationPhotoFragment target = this.target;
        // Calling unbind a second time throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlvPhoto = null;
    }
}
