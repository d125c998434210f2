/*
 * Looks up the avatar grid and the back icon for UserAvatarActivity and throws if either is
 * missing or of another class. unbind nulls both and throws on a second call. No click listeners
 * are set here; the activity wires them itself.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class UserAvatarActivity_ViewBinding implements Unbinder {
  private UserAvatarActivity target;

  public UserAvatarActivity_ViewBinding(UserAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAvatarActivity_ViewBinding(UserAvatarActivity target, View source) {
    this.target = target;

    target.recy_user_avatar = Utils.findRequiredViewAsType(source, R.id.recy_user_avatar, "field 'recy_user_avatar'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails at the check above.
    this.target = null;

    target.recy_user_avatar = null;
    target.ivBack = null;
  }
}
