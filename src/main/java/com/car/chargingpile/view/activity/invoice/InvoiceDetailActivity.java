/*
 * Shows one invoice history record as read-only text. The record arrives as the Serializable
 * "items" extra. initView reads it, then initData formats each field into a label: the invoice
 * number or a placeholder, the request time, the status text and colour, the invoice type with its
 * matching title, the email and the amount.
 */
package com.car.chargingpile.view.activity.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.InvoiceHistoryBean;
import com.car.chargingpile.presenter.ICouponPresenter;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;

public class InvoiceDetailActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.titleview)
    NormalTitleView Titleview;
    @BindView(R.id.invoice_list_title)
    TextView Title;
    @BindView(R.id.invoice_list_datatime)
    TextView DataTime;
    @BindView(R.id.invoice_list_status)
    TextView Statue;

    @BindView(R.id.invoice_list_type)
    TextView Type;
    @BindView(R.id.invoice_list_taitou)
    TextView Taitou;
    @BindView(R.id.invoice_list_email)
    TextView Email;
    @BindView(R.id.invoice_list_price)
    TextView Price;

    /**
     * Must be set before initData runs, since every label there reads from it.
     */
    InvoiceHistoryBean item;

    @Override
    protected ICouponPresenter createPresenter() {
        return new ICouponPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail_layout);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        Titleview.setTitle("发票详情");
        Titleview.setViewBack(v -> finish());
        item = (InvoiceHistoryBean) getIntent().getSerializableExtra("items");
        initData();
    }

    private void initData() {
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder instead of the
        // number.
        Title.setText("发  票  号：" + (TextUtils.isEmpty(item.getInvoiceNo()) ? "暂无" : item.getInvoiceNo()));
        DataTime.setText("申请时间：" + item.getCreateTime());
        // The status codes "0", "1" and "2" each set their own text and colour. Any other code
        // leaves the label's text and colour unchanged. getStatus must not return null, because a
        // switch on a null String throws NullPointerException.
        switch (item.getStatus()) {
            case "0"://开票中
                Statue.setText("开票中");
                Statue.setTextColor(getColor(R.color.color_D9B112));
                break;
            case "1":
                Statue.setTextColor(MyApp.getInstance().getColor(R.color.color_45C65E));
                Statue.setText("已开票");
                break;
            case "2":
                Statue.setTextColor(MyApp.getInstance().getColor(R.color.scan_laser));
                Statue.setText("已作废");
                break;
        }

        // Only "1" counts as a company invoice and shows companyName. Any other value, null
        // included, takes the personal branch and shows title.
        if ("1".equals(item.getTaxType())) {
            Type.setText("发票类型：企业发票");
            Taitou.setText("发票抬头：" + item.getCompanyName());
        } else {
            Type.setText("发票类型：个人发票");
            Taitou.setText("发票抬头：" + item.getTitle());
        }
        Email.setText("接收邮箱：" + item.getEmail());
        // The amount is appended exactly as the record holds it, with no number formatting.
        Price.setText("发票金额：¥" + item.getAmount());
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
