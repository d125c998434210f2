/*
 * Connects each view field of ApplyInvoiceActivity to its layout view by id, and clears those
 * fields again on unbind. Every lookup uses findRequiredViewAsType, which throws with the quoted
 * field name when an id is absent or the view has another type. So every id listed must exist in
 * the layout the activity inflates. The one-argument constructor searches the window's decor view,
 * so it only works after setContentView. Unbinding is one-shot: the target reference is dropped,
 * and a second call throws.
 */
package com.car.chargingpile.view.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  private ApplyInvoiceActivity target;

  /**
   * Uses the decor view as the search root, so the content view must already be set, or the
   * lookups below fail.
   */
  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is looked up independently, so the order of these assignments does not matter. The
   * quoted description only appears in the error message for a missing or mistyped view.
   */
  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target, View source) {
    this.target = target;

    target.Titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'Titleview'", NormalTitleView.class);
    target.TypeCheck = Utils.findRequiredViewAsType(source, R.id.invoice_taitou_type_value, "field 'TypeCheck'", RadioButton.class);
    target.Taitou = Utils.findRequiredViewAsType(source, R.id.invoice_taitou_value, "field 'Taitou'", EditText.class);
    target.ShuiHao = Utils.findRequiredViewAsType(source, R.id.invoice_shouhao_value, "field 'ShuiHao'", EditText.class);
    target.Email = Utils.findRequiredViewAsType(source, R.id.invoice_email_value, "field 'Email'", EditText.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.invoice_address_value, "field 'Address'", EditText.class);
    target.Bank = Utils.findRequiredViewAsType(source, R.id.iinvoice_bank_value, "field 'Bank'", EditText.class);
    target.Blanch = Utils.findRequiredViewAsType(source, R.id.invoice_bank_blanch_value, "field 'Blanch'", EditText.class);
    target.Phone = Utils.findRequiredViewAsType(source, R.id.invoice_phone_value, "field 'Phone'", EditText.class);
    target.ShuiHaoTv = Utils.findRequiredViewAsType(source, R.id.invoice_shouhao, "field 'ShuiHaoTv'", TextView.class);
    target.EmailTv = Utils.findRequiredViewAsType(source, R.id.invoice_email, "field 'EmailTv'", TextView.class);
    target.AddressTv = Utils.findRequiredViewAsType(source, R.id.invoice_address, "field 'AddressTv'", TextView.class);
    target.BankTv = Utils.findRequiredViewAsType(source, R.id.invoice_bank, "field 'BankTv'", TextView.class);
    target.BlanchTv = Utils.findRequiredViewAsType(source, R.id.invoice_bank_blanch, "field 'BlanchTv'", TextView.class);
    target.PhoneTv = Utils.findRequiredViewAsType(source, R.id.invoice_phone, "field 'PhoneTv'", TextView.class);
    target.Select = Utils.findRequiredViewAsType(source, R.id.invoice_taitou_value_select, "field 'Select'", ImageView.class);
    target.tv_Submit = Utils.findRequiredViewAsType(source, R.id.tv_Submit, "field 'tv_Submit'", TextView.class);
    target.Price = Utils.findRequiredViewAsType(source, R.id.tv_all_values, "field 'Price'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind hits this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's view references. Any use of these fields afterwards
    // throws NullPointerException.
    target.Titleview = null;
    target.TypeCheck = null;
    target.Taitou = null;
    target.ShuiHao = null;
    target.Email = null;
    target.Address = null;
    target.Bank = null;
    target.Blanch = null;
    target.Phone = null;
    target.ShuiHaoTv = null;
    target.EmailTv = null;
    target.AddressTv = null;
    target.BankTv = null;
    target.BlanchTv = null;
    target.PhoneTv = null;
    target.Select = null;
    target.tv_Submit = null;
    target.Price = null;
  }
}
