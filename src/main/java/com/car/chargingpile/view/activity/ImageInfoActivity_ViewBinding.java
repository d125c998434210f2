/*
 * Looks up the activity's title view and PhotoView by id and stores them in its fields; unbind
 * sets both fields back to null and drops the target, so a second unbind throws.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.luck.picture.lib.photoview.PhotoView;

public class ImageInfoActivity_ViewBinding implements Unbinder {
  private ImageInfoActivity target;

  public ImageInfoActivity_ViewBinding(ImageInfoActivity target) {
    // Without a source view, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImageInfoActivity_ViewBinding(ImageInfoActivity target, View source) {
    this.target = target;

    target.image_info = Utils.findRequiredViewAsType(source, R.id.image_info, "field 'image_info'", PhotoView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", NormalTitleView.class);
  }

  @Override
  public void unbind() {
    ImageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_info = null;
    target.titleview = null;
  }
}
