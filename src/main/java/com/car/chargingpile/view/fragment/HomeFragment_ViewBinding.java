/*
 * Wires HomeFragment's view fields and click handling to an inflated view tree. The constructor
 * looks up each required view by id and stores it on the fragment. For five clickable views it
 * also installs a debouncing listener that forwards to the fragment's onClick. unbind undoes all
 * of this once, nulling the fragment's fields and removing the listeners; a second call throws.
 * The constructor must run after the layout is inflated, because each lookup throws when an id is
 * missing or the view has the wrong type.
 */
package com.car.chargingpile.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.ObservableScrollView;
import com.car.chargingpile.view.weight.SuperEditView;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners;
   * home_tv_cservice has no fragment field, so its copy here is the only reference.
   */
  private View home_tv_cityView;

  private View home_edit_locationView;

  private View image_new_enterView;

  private View home_tv_mapView;

  private View home_tv_cserviceView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once as a plain View and then cast to the
    // field's type, so one lookup serves both the field and the listener.
    View view;
    target.home_recy = Utils.findRequiredViewAsType(source, R.id.home_recy, "field 'home_recy'", RecyclerView.class);
    target.home_recy_recommend = Utils.findRequiredViewAsType(source, R.id.home_recy_recommend, "field 'home_recy_recommend'", RecyclerView.class);
    target.home_recy_adv = Utils.findRequiredViewAsType(source, R.id.home_recy_adv, "field 'home_recy_adv'", RecyclerView.class);
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.home_tv_city, "field 'home_tv_city' and method 'onClick'");
    target.home_tv_city = Utils.castView(view, R.id.home_tv_city, "field 'home_tv_city'", TextView.class);
    home_tv_cityView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which has to tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_edit_location, "field 'home_edit_location' and method 'onClick'");
    target.home_edit_location = Utils.castView(view, R.id.home_edit_location, "field 'home_edit_location'", SuperEditView.class);
    home_edit_locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_new_enter, "field 'image_new_enter' and method 'onClick'");
    target.image_new_enter = Utils.castView(view, R.id.image_new_enter, "field 'image_new_enter'", TextView.class);
    image_new_enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in a single step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.banner_head = Utils.findRequiredViewAsType(source, R.id.banner_head, "field 'banner_head'", MZBannerView.class);
    target.home_con_recommend = Utils.findRequiredViewAsType(source, R.id.home_con_recommend, "field 'home_con_recommend'", ConstraintLayout.class);
    target.home_con_recommend_item1 = Utils.findRequiredViewAsType(source, R.id.home_con_recommend_item1, "field 'home_con_recommend_item1'", ConstraintLayout.class);
    target.home_con_recommend_item2 = Utils.findRequiredViewAsType(source, R.id.home_con_recommend_item2, "field 'home_con_recommend_item2'", ConstraintLayout.class);
    target.tv_user_pri = Utils.findRequiredViewAsType(source, R.id.tv_user_pri, "field 'tv_user_pri'", TextView.class);
    target.tv_shichang_key = Utils.findRequiredViewAsType(source, R.id.tv_shichang_key, "field 'tv_shichang_key'", TextView.class);
    target.tv_dian_key = Utils.findRequiredViewAsType(source, R.id.tv_dian_key, "field 'tv_dian_key'", TextView.class);
    target.tv_rem_fei_key = Utils.findRequiredViewAsType(source, R.id.tv_rem_fei_key, "field 'tv_rem_fei_key'", TextView.class);
    target.tv_user_fenzhong = Utils.findRequiredViewAsType(source, R.id.tv_user_fenzhong, "field 'tv_user_fenzhong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_tv_map, "field 'home_tv_map' and method 'onClick'");
    target.home_tv_map = Utils.castView(view, R.id.home_tv_map, "field 'home_tv_map'", TextView.class);
    home_tv_mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rem_sta_name = Utils.findRequiredViewAsType(source, R.id.tv_rem_sta_name, "field 'tv_rem_sta_name'", TextView.class);
    target.mSlLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'mSlLayout'", ObservableScrollView.class);
    target.mRecyNews = Utils.findRequiredViewAsType(source, R.id.recy_news, "field 'mRecyNews'", RecyclerView.class);
    // Only a listener is attached here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.home_tv_cservice, "method 'onClick'");
    home_tv_cserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The first call clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the fragment.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment object itself lives on.
    target.home_recy = null;
    target.home_recy_recommend = null;
    target.home_recy_adv = null;
    target.home_tv_city = null;
    target.home_edit_location = null;
    target.image_new_enter = null;
    target.banner = null;
    target.banner_head = null;
    target.home_con_recommend = null;
    target.home_con_recommend_item1 = null;
    target.home_con_recommend_item2 = null;
    target.tv_user_pri = null;
    target.tv_shichang_key = null;
    target.tv_dian_key = null;
    target.tv_rem_fei_key = null;
    target.tv_user_fenzhong = null;
    target.home_tv_map = null;
    target.tv_rem_sta_name = null;
    target.mSlLayout = null;
    target.mRecyNews = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would keep it reachable from the views.
    home_tv_cityView.setOnClickListener(null);
    home_tv_cityView = null;
    home_edit_locationView.setOnClickListener(null);
    home_edit_locationView = null;
    image_new_enterView.setOnClickListener(null);
    image_new_enterView = null;
    home_tv_mapView.setOnClickListener(null);
    home_tv_mapView = null;
    home_tv_cserviceView.setOnClickListener(null);
    home_tv_cserviceView = null;
  }
}
