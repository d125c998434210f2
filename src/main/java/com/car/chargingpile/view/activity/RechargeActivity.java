/*
 * Lets the user top up their balance by picking a preset amount or typing one, then paying through
 * a PayDialog. Presets come from RechargePresenter through rechargeDataResult. Tapping one copies
 * its amount into the text field and remembers its promotion ID, while any edit clears both the
 * highlight and that ID. The recharge button hands the amount and ID to the dialog, whose callback
 * starts the order request; getOrderNo then requests payment parameters. Alipay results come
 * through aliPayResult and mHandler, and WeChat results arrive as an EventBus event. On success,
 * both paths ask for the gifted coupon count, then show either a coupon dialog or
 * PaySucceedActivity.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.eventbus.WxPayResultEventBean;
import com.car.chargingpile.bean.resp.RechargeRespBean;
import com.car.chargingpile.constant.PileConstant;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.RechargePresenter;
import com.car.chargingpile.utils.ali.PayResult;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.RecyclerViewSpacesItemDecoration;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.adapter.RechargeAdapter;
import com.car.chargingpile.view.interf.IRechargeActivity;
import com.car.chargingpile.view.weight.PayDialog;
import com.car.chargingpile.view.weight.dialog.CouponCountDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements IRechargeActivity {

    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.tv_agreement)
    TextView mAgreement;
    @BindView(R.id.rv_select_amount)
    RecyclerView mRvSelectAmount;
    @BindView(R.id.et_recharge_other_amount)
    EditText mEtRechargeOtherAmount;
    @BindView(R.id.til_recharge_other_amount)
    TextInputLayout mTilRechargeOtherAmount;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.tv_user_balance)
    TextView mTvUserBalance;


    private RechargeAdapter adapter;

    /**
     * Preset rows from the last rechargeDataResult. Item clicks index into this list by adapter
     * position, so it must match the adapter's data.
     */
    private List<RechargeRespBean> list;
    //充值金额
    private String amount;
    /**
     * Order number from the last non-empty getOrderNo. It is used for the coupon-count request and
     * passed to PaySucceedActivity, so it must be set before a payment result is handled.
     */
    private String orderNo;

    /**
     * Holds the promotion ID of the tapped preset. It stays 0 until a preset is tapped and is
     * reset to 0 when typing clears the highlight.
     */
    private int id = 0;


    /**
     * 充值选择框
     */
    private PayDialog dialog;


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新用户信息
        User user = CgUserManager.getInstance().getUser();
        // Runs on each return to the screen, for example back from PaySucceedActivity, so phone
        // and balance show the current cached user.
        mTvUser.setText(user.getPhone());
        mTvUserBalance.setText(user.getBalance());

    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so WeChat pay events reach wxPayResult only
        // while the activity exists.
        EventBus.getDefault().register(this);
        initData();
        // gotoPay builds the one PayDialog reused by each recharge tap, so it must exist before
        // btn_recharge can be pressed.
        gotoPay();
    }

    private void initData() {
        mTvTitleText.setText("立即充值");
        setAgreement();
        //开启等待框
        ProgressDialogManage.getInstance().createDialog(this);
        // The preset rows come back through rechargeDataResult, which fills both adapter and list.
        mPresenter.getRechargeData();
        //间隔
        Integer padding = 30;
        HashMap<String, Integer> pading = new HashMap<>();
        pading.put("bottom_decoration", padding);
        pading.put("left_decoration", padding);
        mRvSelectAmount.addItemDecoration(new RecyclerViewSpacesItemDecoration(pading));
        // Three presets per row.
        mRvSelectAmount.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RechargeAdapter(R.layout.adapter_recharge);
        mRvSelectAmount.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // amount keeps the row's original string. The field gets a truncated whole number
            // instead, so "50.00" shows as 50 and "49.9" as 49.
            amount = list.get(position).getMoney();
            try {
                double i = Double.parseDouble(amount);
                // This setText fires the watcher below, which unhighlights any earlier pick and
                // sets oldPosition to -1 and id to 0.
                mEtRechargeOtherAmount.setText("" + (int) (i));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set after the write above, whose afterTextChanged resets id.
            //保存该次充值金额活动信息的ID
            id = list.get(position).getId();

            // After a successful setText, oldPosition is already -1, so the tapped row is always
            // highlighted. The explicit unhighlight runs only when parsing failed and the field
            // was left unchanged.
            if (oldPosition != position) {
                //选中当前
                adapter1.getViewByPosition(mRvSelectAmount, position, R.id.ll_item).setBackground(getResources().getDrawable(R.drawable.shape_recharge_item_bg_click));
                ((TextView) adapter1.getViewByPosition(mRvSelectAmount, position, R.id.tv_amount)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) adapter1.getViewByPosition(mRvSelectAmount, position, R.id.tv_amount_bottom)).setTextColor(getResources().getColor(R.color.white));
                if (oldPosition != -1) {
                    //单选，设置上一个为未选中
                    adapter1.getViewByPosition(mRvSelectAmount, oldPosition, R.id.ll_item).setBackground(getResources().getDrawable(R.drawable.shape_recharge_item_bg_nor));
                    ((TextView) adapter1.getViewByPosition(mRvSelectAmount, oldPosition, R.id.tv_amount)).setTextColor(getResources().getColor(R.color.color_0087FF));
                    ((TextView) adapter1.getViewByPosition(mRvSelectAmount, oldPosition, R.id.tv_amount_bottom)).setTextColor(getResources().getColor(R.color.color_8E8E8E));
                }

            }
            // Remembered so the watcher or the next tap can restore this row's normal look.
            oldPosition = position;
        });

        mEtRechargeOtherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, typed or written by a preset tap, drops the highlight and the
                // promotion ID. A hand-typed amount is therefore sent with id 0.
                if (oldPosition != -1 && adapter != null) {
                    //输入金额时，取消已选中项
                    adapter.getViewByPosition(mRvSelectAmount, oldPosition, R.id.ll_item).setBackground(getResources().getDrawable(R.drawable.shape_recharge_item_bg_nor));
                    ((TextView) adapter.getViewByPosition(mRvSelectAmount, oldPosition, R.id.tv_amount)).setTextColor(getResources().getColor(R.color.color_0087FF));
                    ((TextView) adapter.getViewByPosition(mRvSelectAmount, oldPosition, R.id.tv_amount_bottom)).setTextColor(getResources().getColor(R.color.color_8E8E8E));
                    oldPosition = -1;
                    id = 0;
                }
            }
        });
    }

    /**
     * Adapter position of the highlighted preset, or -1 when none is highlighted.
     */
    private int oldPosition = -1;

    /**
     * 设置用户协议
     */
    private void setAgreement() {
        String showText = "点击立即充值，即表示已阅读并同意《充值协议》";
        SpannableString spanString = new SpannableString(showText);
        int length = spanString.length();
        // Spans split at the 《 mark, which is at index 16 of 22 in this text. Characters 0–16 are
        // black, and 16–22 take the agreement color and are clickable.
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, showText.indexOf("《"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_agreement)), showText.indexOf("《"), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new Clickable(v -> startAgreementActivity()), showText.indexOf("《"), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreement.setText(spanString);
    }

    /**
     * ClickableSpan that forwards its click to a plain listener. Its single onClick(View)
     * satisfies both ClickableSpan and View.OnClickListener.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Skipping super leaves out the default link color and underline, so the
            // ForegroundColorSpan color shows with no underline.
            ds.setUnderlineText(false);
        }

    }


    /**
     * 跳转到充值协议界面
     */
    private void startAgreementActivity() {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("get_key", "recharge_agreement");
        startActivity(intent);
    }


    @OnClick({R.id.iv_back, R.id.btn_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_recharge:
                //设置默认充值金额，选择弹窗打开
                String mMoney = mEtRechargeOtherAmount.getText().toString();
                double mMoneyValue = 0;
                try {
                    // Empty or non-numeric text fails to parse and leaves 0. For example, "",
                    // "abc" and "0" all end in the prompt toast, while "25" opens the dialog.
                    mMoneyValue = Double.parseDouble(mMoney);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                //充值结果返回时使用
                if (!TextUtils.isEmpty(mMoney) && mMoneyValue > 0) {
                    // The field text, not the preset's string, becomes amount, so a tapped "50.00"
                    // is later reported as 50.
                    amount = mMoney;
                    dialog.setAmount(mMoney);
                    // id is the tapped preset's promotion ID, or 0 if the amount was typed or
                    // edited afterwards.
                    dialog.setId(id);
                    dialog.show();
                } else {
                    ToastUtils.showMessage("请输入充值金额");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getOrderNo(String result, int type) {
        LogUtil.e("订单号:" + result);
        // A null or empty order number stops the flow here. No pay parameters are requested, and
        // orderNo keeps its previous value.
        if (result == null || result.equals("")) {
            ToastUtils.showMessage("获取订单号失败，请重试。。。");
        } else {
            //保存订单
            orderNo = result;
            // orderNo is saved before the pay request so the later result handlers can use it.
            mPresenter.getPayParam(type, result);
        }
    }

    //ali支付结果返回
    @Override
    public void aliPayResult(Map<String, String> result) {
        // The result is posted to mHandler so it is handled on the handler's looper, whatever
        // thread called this method.
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    @Override
    public void rechargeDataResult(List<RechargeRespBean> data) {
        // adapter and list receive the same rows, which keeps click positions aligned with list
        // indexes.
        adapter.setNewData(data);
        list = data;
    }

    //支付成功后，请求获取赠送的优惠卷数量
    @Override
    public void activityCouponCount(String result) {
        // A null, non-numeric or zero count goes straight to PaySucceedActivity. A count such as
        // "3" shows the coupon dialog instead, and no success screen opens.
        if (result != null) {
            int num = 0;
            try {
                num = Integer.parseInt(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (num > 0) {
                showCouponCountDialog("已成功赠送" + num + "张优惠券");
            } else {
                startPaySucceedActivity();
            }
        } else {
            startPaySucceedActivity();
        }
    }

    /**
     * 展示赠送优惠券个数弹窗
     */
    private void showCouponCountDialog(String result) {
        // A local dialog, separate from the PayDialog field of the same name.
        CouponCountDialog dialog = new CouponCountDialog(this, result);
        dialog.setOnItemClickListener(new CouponCountDialog.OnItemClickListener() {
            @Override
            public void onLookDetail() {
                readyGo(CouponActivity.class);
            }

            @Override
            public void onReadyGo() {
                // Returns to HomeActivity with 0 under the position extra.
                Intent intent = new Intent(RechargeActivity.this, HomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    private void gotoPay() {
        // Each confirmation in the dialog starts the order request; the rest of the chain runs
        // through getOrderNo.
        dialog = new PayDialog(this);
        dialog.setOnPayResultListener((payMoney, type, result) -> mPresenter.getOrderNo(payMoney, type, result));
    }

    /**
     * Message code marking the Alipay results posted by aliPayResult.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Bound to the looper of the thread that creates the activity, so payment results are handled
     * on that thread.
     */
    private final Handler mHandler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功后，请求获取赠送的优惠卷数量
                        getActivityCouponCount();
                        // The PayDialog closes only on success and stays open after a failure.
                        dialog.dismiss();
                    } else {
                        ToastUtils.showMessage("支付失败 " + resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WxPayResultEventBean eventBean) {
        switch (eventBean.getEventCode()) {
            // Events with any other code are ignored.
            case PileConstant.CONSTANT.WXPAY_RESULT_EVENT_CODE:
                int resultCode = eventBean.getResultCode();
                // 0 means success and -2 a cancellation; any other code is treated as a failure.
                if (resultCode == 0) {
                    //支付成功后，请求获取赠送的优惠卷数量
                    getActivityCouponCount();
                    dialog.dismiss();
                } else if (resultCode == (-2)) {
                    ToastUtils.showMessage("用户取消支付");
                } else {
                    ToastUtils.showMessage("支付失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 支付成功
     */
    private void startPaySucceedActivity() {
        Intent intent = new Intent(this, PaySucceedActivity.class);
        // amount holds the field text from the last recharge tap, and orderNo holds the last order
        // number.
        intent.putExtra("amount", amount);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    /**
     * 支付成功后，请求获取赠送的优惠卷数量
     */
    private void getActivityCouponCount() {
        // Relies on orderNo from getOrderNo, so it must follow a successful order request.
        mPresenter.getActivityCouponCount(orderNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initImmersionBar() {
        // Sets dark icons on a white status bar, and asks ImmersionBar to handle the soft keyboard
        // in pan mode.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mImmersionBar.init();
    }
}
