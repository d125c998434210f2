/*
 * Looks up the eight views InvoiceDetailActivity uses, the title bar plus seven text labels, by id
 * under a root view, and nulls them on unbind. Each lookup uses findRequiredViewAsType, which
 * throws with the quoted field name if a view is missing or of a different type. The one-argument
 * constructor searches the window's decor view, so it depends on setContentView having run. After
 * one unbind the target is gone, and any further unbind throws IllegalStateException.
 */
package com.car.chargingpile.view.activity.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment stands alone, so adding or removing a bound view only means one line here and
   * one in unbind.
   */
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source) {
    this.target = target;

    target.Titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'Titleview'", NormalTitleView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.invoice_list_title, "field 'Title'", TextView.class);
    target.DataTime = Utils.findRequiredViewAsType(source, R.id.invoice_list_datatime, "field 'DataTime'", TextView.class);
    target.Statue = Utils.findRequiredViewAsType(source, R.id.invoice_list_status, "field 'Statue'", TextView.class);
    target.Type = Utils.findRequiredViewAsType(source, R.id.invoice_list_type, "field 'Type'", TextView.class);
    target.Taitou = Utils.findRequiredViewAsType(source, R.id.invoice_list_taitou, "field 'Taitou'", TextView.class);
    target.Email = Utils.findRequiredViewAsType(source, R.id.invoice_list_email, "field 'Email'", TextView.class);
    target.Price = Utils.findRequiredViewAsType(source, R.id.invoice_list_price, "field 'Price'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // Dropping the target first makes a repeated call hit this check rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, and reading a label throws
    // NullPointerException.
    target.Titleview = null;
    target.Title = null;
    target.DataTime = null;
    target.Statue = null;
    target.Type = null;
    target.Taitou = null;
    target.Email = null;
    target.Price = null;
  }
}
