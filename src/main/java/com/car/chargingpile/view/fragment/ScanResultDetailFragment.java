/*
 * Shows the price and coupon summary of a scanned charging device and links to its full price
 * list. The device data arrives through the constructor and is stored across recreation by
 * onSaveInstanceState. onCreateView reads it back before initData fills the bound views. Tapping
 * the price-detail view passes the price list to PriceInfoActivity.
 */
package com.car.chargingpile.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.DevicesInfoResp;
import com.car.chargingpile.presenter.ScanResultDetailPresenter;
import com.car.chargingpile.view.activity.PriceInfoActivity;
import com.car.chargingpile.view.interf.IScanResultDetailFragment;
import com.car.chargingpile.view.weight.SuperTextView;

import java.util.ArrayList;

public class ScanResultDetailFragment extends BaseFragment<ScanResultDetailPresenter> implements IScanResultDetailFragment {

    @BindView(R.id.stv_price_info)
    SuperTextView stv_price_info;
    @BindView(R.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R.id.tv_electricity)
    TextView tv_electricity;
    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;
    @BindView(R.id.tv_coupons_number)
    TextView tv_coupons_number;

    /**
     * Null when the fragment was built with the no-argument constructor and no state was saved;
     * initData then leaves the views as inflated.
     */
    private DevicesInfoResp stationInfoResp;
    private int stationId;

    /**
     * When the system recreates the fragment through this constructor, the device data comes only
     * from the saved state.
     */
    public ScanResultDetailFragment() {
    }

    public ScanResultDetailFragment(DevicesInfoResp stationInfoResp) {
        this.stationInfoResp = stationInfoResp;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable requires DevicesInfoResp to be Serializable; onCreateView reads the
        // value back under the same key.
        outState.putSerializable("stationInfoResp", stationInfoResp);
    }

    @Override
    protected ScanResultDetailPresenter createPresenter() {
        return new ScanResultDetailPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            stationInfoResp = (DevicesInfoResp) savedInstanceState.getSerializable("stationInfoResp");
        }
        View view = inflater.inflate(R.layout.fragment_scan_result_detail, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        if (stationInfoResp != null) {
            try {
                String price = stationInfoResp.getChargePriceInfo().getTotalPrice() + "元/度";
                stv_price_info.setTextMsg(price);
                // The start index price.length() - 3 and the length 3 select the three-character
                // unit 元/度. For example, if the total prints as 1.5, the text is "1.5元/度", its
                // length is 7, and the scaled part starts at 4.
                stv_price_info.setSize(0.6f, price.length() - 3, 3);
                tv_current_time.setText("当前时间段  " + stationInfoResp.getChargePriceInfo().getName());
                tv_electricity.setText(stationInfoResp.getChargePriceInfo().getMoneyStr());
                tv_coupons_number.setText(stationInfoResp.getCouponCount() + "张");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.tv_price_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_price_detail:
                Bundle bundle = new Bundle();
                // The cast holds only if getChargePriceList returns an ArrayList whose items are
                // Parcelable.
                bundle.putParcelableArrayList("ChargePriceItemResp", (ArrayList<? extends Parcelable>) stationInfoResp.getChargePriceList());
                readyGo(PriceInfoActivity.class,bundle);
                break;
        }
    }
}
