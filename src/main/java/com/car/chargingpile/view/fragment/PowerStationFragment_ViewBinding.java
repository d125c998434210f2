/*
 * Wires the views of a PowerStationFragment's layout into that fragment and forwards their taps to
 * it. The constructor finds each view by resource id inside the given root, casts it to the
 * field's declared type and stores it on the fragment. Nine of these views also get a debounced
 * click listener, and every such listener calls the fragment's single onClick with the tapped
 * view. Each clickable view is also kept in a field here, so that unbind can detach its listener
 * after clearing the fragment's fields. unbind must come after the constructor and may run only
 * once.
 */
package com.car.chargingpile.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.car.chargingpile.view.weight.SuperTextView;

public class PowerStationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private PowerStationFragment target;

  /**
   * Each of these View fields holds one clickable view only so that unbind can remove its
   * listener; unbind nulls them afterwards.
   */
  private View view7f0802b0;

  private View view7f0802ae;

  private View view7f0802ac;

  private View view7f0802af;

  private View view7f080107;

  private View view7f080445;

  private View view7f0803ce;

  private View view7f080438;

  private View view7f0802ad;

  /**
   * source must be the root containing every id below, because each lookup is required: a missing
   * id, or a view of another type, stops binding with an exception whose message uses the quoted
   * description.
   */
  public PowerStationFragment_ViewBinding(final PowerStationFragment target, View source) {
    this.target = target;

    View view;
    // For clickable fields the view is found once as a plain View, cast for the field and then
    // reused for the listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.power_tv_map, "field 'power_tv_map' and method 'onClick'");
    target.power_tv_map = Utils.castView(view, R.id.power_tv_map, "field 'power_tv_map'", TextView.class);
    view7f0802ae = view;
    // The debounced listener drops taps that arrive before the main thread has finished handling
    // the previous one, so a fast double tap reaches onClick once; all listeners share onClick,
    // which must tell views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no listener need only the typed lookup and are not kept in a field here.
    target.power_con_list = Utils.findRequiredViewAsType(source, R.id.power_con_list, "field 'power_con_list'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.con_show_map, "field 'con_show_map' and method 'onClick'");
    target.con_show_map = Utils.castView(view, R.id.con_show_map, "field 'con_show_map'", ConstraintLayout.class);
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fraMap = Utils.findRequiredViewAsType(source, R.id.power_fra_map, "field 'fraMap'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.power_tv_city, "field 'power_tv_city' and method 'onClick'");
    target.power_tv_city = Utils.castView(view, R.id.power_tv_city, "field 'power_tv_city'", TextView.class);
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.power_tv_sort, "field 'power_tv_sort' and method 'onClick'");
    target.power_tv_sort = Utils.castView(view, R.id.power_tv_sort, "field 'power_tv_sort'", TextView.class);
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.power_tv_type, "field 'power_tv_type' and method 'onClick'");
    target.power_tv_type = Utils.castView(view, R.id.power_tv_type, "field 'power_tv_type'", TextView.class);
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here through con_map the views are display-only, with no listener attached, so unbind
    // only nulls their fields.
    target.blv_station = Utils.findRequiredViewAsType(source, R.id.blv_station, "field 'blv_station'", BaseLoadMoreView.class);
    target.power_edit_location = Utils.findRequiredViewAsType(source, R.id.power_edit_location, "field 'power_edit_location'", EditText.class);
    target.power_home_tv_csnane = Utils.findRequiredViewAsType(source, R.id.power_home_tv_csnane, "field 'power_home_tv_csnane'", TextView.class);
    target.power_home_tv_csfei = Utils.findRequiredViewAsType(source, R.id.power_home_tv_csfei, "field 'power_home_tv_csfei'", SuperTextView.class);
    target.power_home_tv_csfen = Utils.findRequiredViewAsType(source, R.id.power_home_tv_csfen, "field 'power_home_tv_csfen'", TextView.class);
    target.power_home_tv_cscount = Utils.findRequiredViewAsType(source, R.id.power_home_tv_cscount, "field 'power_home_tv_cscount'", SuperTextView.class);
    target.power_home_tv_cscount2 = Utils.findRequiredViewAsType(source, R.id.power_home_tv_cscount2, "field 'power_home_tv_cscount2'", SuperTextView.class);
    target.power_home_tv_gold_time = Utils.findRequiredViewAsType(source, R.id.power_home_tv_gold_time, "field 'power_home_tv_gold_time'", TextView.class);
    target.power_home_tv_gold_fei = Utils.findRequiredViewAsType(source, R.id.power_home_tv_gold_fei, "field 'power_home_tv_gold_fei'", TextView.class);
    target.power_home_tv_gold_time2 = Utils.findRequiredViewAsType(source, R.id.power_home_tv_gold_time2, "field 'power_home_tv_gold_time2'", TextView.class);
    target.power_home_tv_gold_fei2 = Utils.findRequiredViewAsType(source, R.id.power_home_tv_gold_fei2, "field 'power_home_tv_gold_fei2'", TextView.class);
    target.power_home_tv_card = Utils.findRequiredViewAsType(source, R.id.power_home_tv_card, "field 'power_home_tv_card'", TextView.class);
    target.power_home_tv_map_distance = Utils.findRequiredViewAsType(source, R.id.power_home_tv_map_distance, "field 'power_home_tv_map_distance'", TextView.class);
    target.power_home_tv_map_area = Utils.findRequiredViewAsType(source, R.id.power_home_tv_map_area, "field 'power_home_tv_map_area'", TextView.class);
    target.power_home_image_map = Utils.findRequiredViewAsType(source, R.id.power_home_image_map, "field 'power_home_image_map'", ImageView.class);
    target.power_home_image_car = Utils.findRequiredViewAsType(source, R.id.power_home_image_car, "field 'power_home_image_car'", ImageView.class);
    target.con_map = Utils.findRequiredViewAsType(source, R.id.con_map, "field 'con_map'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tv_shoucang' and method 'onClick'");
    target.tv_shoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    view7f080445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daohang, "field 'tv_daohang' and method 'onClick'");
    target.tv_daohang = Utils.castView(view, R.id.tv_daohang, "field 'tv_daohang'", TextView.class);
    view7f0803ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saoma, "field 'tv_saoma' and method 'onClick'");
    target.tv_saoma = Utils.castView(view, R.id.tv_saoma, "field 'tv_saoma'", TextView.class);
    view7f080438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click: no fragment field receives it, so view7f0802ad is the
    // only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.power_tv_cservice, "method 'onClick'");
    view7f0802ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PowerStationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call fails at the check above.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the view hierarchy after
    // unbind; fragment code that reads these fields afterwards sees null.
    target.power_tv_map = null;
    target.power_con_list = null;
    target.con_show_map = null;
    target.fraMap = null;
    target.power_tv_city = null;
    target.power_tv_sort = null;
    target.power_tv_type = null;
    target.blv_station = null;
    target.power_edit_location = null;
    target.power_home_tv_csnane = null;
    target.power_home_tv_csfei = null;
    target.power_home_tv_csfen = null;
    target.power_home_tv_cscount = null;
    target.power_home_tv_cscount2 = null;
    target.power_home_tv_gold_time = null;
    target.power_home_tv_gold_fei = null;
    target.power_home_tv_gold_time2 = null;
    target.power_home_tv_gold_fei2 = null;
    target.power_home_tv_card = null;
    target.power_home_tv_map_distance = null;
    target.power_home_tv_map_area = null;
    target.power_home_image_map = null;
    target.power_home_image_car = null;
    target.con_map = null;
    target.tv_shoucang = null;
    target.tv_daohang = null;
    target.tv_saoma = null;

    // Removing each listener drops that listener's reference to the fragment, so the views no
    // longer call onClick on it; each view field here is then cleared too.
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f080445.setOnClickListener(null);
    view7f080445 = null;
    view7f0803ce.setOnClickListener(null);
    view7f0803ce = null;
    view7f080438.setOnClickListener(null);
    view7f080438 = null;
    // The listener of power_tv_cservice is removed here even though there is no fragment field for
    // it to null.
    view7f0802ad.setOnClickListener(null);
    view7f0802ad = null;
  }
}
