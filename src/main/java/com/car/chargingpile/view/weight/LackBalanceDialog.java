/*
 * Dialog showing a two-colored available-balance line and a button that opens RechargeActivity and
 * then dismisses the dialog. Every constructor goes through init, which inflates the layout, sizes
 * the window to 90% of the screen width and clears the window background. setAvailableBalance
 * fills in the balance text afterwards.
 */
package com.car.chargingpile.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.utils.DisplayUtil;
import com.car.chargingpile.view.activity.RechargeActivity;

//余额不足
public class LackBalanceDialog extends Dialog {

  /**
   * Kept from init so setBalanceStyle can resolve color resources later.
   */
  private Context context;

  private TextView mTvAvailableBalance;

  public LackBalanceDialog(Context context) {
    super(context);
    init(context);
  }

  public LackBalanceDialog(Context context, int themeResId) {
    super(context, themeResId);
    init(context);
  }

  public LackBalanceDialog(Context context, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_lack_balance, null);
    setContentView(dialogView);
    setWidth(context);
    // A transparent window background lets only the inflated layout's own background show.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    mTvAvailableBalance = dialogView.findViewById(R.id.tv_available_balance);

    Button btn_recharge = dialogView.findViewById(R.id.btn_recharge);
    btn_recharge.setOnClickListener(v ->{
      context.startActivity(new Intent(context, RechargeActivity.class));
      dismiss();
    });
  }


  public void setAvailableBalance(double availableBalance){
    mTvAvailableBalance.setText(setBalanceStyle(availableBalance));
  }

  private SpannableString setBalanceStyle(double availableBalance){
    // Concatenating a double uses Java's default form, so 12.5 shows as 12.5 and 10 shows as 10.0,
    // not with a fixed two decimals.
    String text = "可用余额：" + availableBalance + "元";
    SpannableString spannableString = new SpannableString(text);
    int end = spannableString.length();
    // The first 5 characters are the label 可用余额： and take the first color; everything from index 5
    // to the end, the amount and the unit, takes the second.
    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_252525)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_D71219)), 5, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  private void setWidth(Context context) {
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    // With integer math, a 1080-pixel screen gives 1080 * 90 / 100 = 972; multiplying first avoids
    // losing precision to the division.
    layoutParams.width = DisplayUtil.getMobileWidth(context) * 90 / 100;
    getWindow().setAttributes(layoutParams);
  }
}
