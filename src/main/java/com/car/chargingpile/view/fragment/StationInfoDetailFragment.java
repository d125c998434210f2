/*
 * Shows one station's price and service details from a StationInfoResp passed as a serializable
 * argument. newInstance stores it, onCreateView reads it back and fills the views, and the
 * price-detail link copies the station's price list into a Bundle for PriceInfoActivity. Without
 * the argument the views keep their layout text, and the link does nothing.
 */
package com.car.chargingpile.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.ChargePriceItemResp;
import com.car.chargingpile.bean.resp.StationInfoResp;
import com.car.chargingpile.presenter.IStationInfoDetailPresenter;
import com.car.chargingpile.view.activity.PriceInfoActivity;
import com.car.chargingpile.view.interf.IStationInfoDetailFragment;
import com.car.chargingpile.view.weight.SuperTextView;

import java.util.ArrayList;

/**
 * Detail part of StationInfoActivity: current price, hours, parking and service notes. "价格详情"
 * opens PriceInfoActivity with the station's price list.
 */
public class StationInfoDetailFragment extends BaseFragment<IStationInfoDetailPresenter> implements IStationInfoDetailFragment {

    /**
     * The same key is used to store the object in newInstance and to read it in onCreateView.
     */
    private static final String ARG_INFO = "StationInfoResp";

    private StationInfoResp info;

    public static StationInfoDetailFragment newInstance(StationInfoResp info) {
        StationInfoDetailFragment fragment = new StationInfoDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IStationInfoDetailPresenter createPresenter() {
        return new IStationInfoDetailPresenter();
    }

    @Override
    public void initImmersionBar() {
        // Embedded in StationInfoActivity, which sets up the status bar itself.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_info_detail, container, false);
        if (getArguments() != null) {
            // Fragment arguments survive recreation, so info is read back here every time the view
            // is built.
            info = (StationInfoResp) getArguments().getSerializable(ARG_INFO);
        }
        // Set even when info is null; showPriceDetail checks for that itself.
        view.findViewById(R.id.tv_price_detail).setOnClickListener(v -> showPriceDetail());
        if (info != null) {
            fill(view);
        }
        return view;
    }

    private void fill(View view) {
        SuperTextView stvPrice = view.findViewById(R.id.stv_price_info);
        TextView tvCurrentTime = view.findViewById(R.id.tv_current_time);
        TextView tvElectricity = view.findViewById(R.id.tv_electricity);
        StationInfoResp.CurrentPriceBean current = info.getChargePriceInfo();
        // Uses the current period's total if there is one, otherwise the station's own total; if
        // both are missing the price view keeps its layout text.
        String total = current != null ? current.getTotalPrice() : info.getTotalPrice();
        if (total != null) {
            // price.length() - 3 is where 元/度 starts: "1.20元/度" has 7 chars, so the span starts at
            // 4 and covers 3.
            String price = total + "元/度";
            stvPrice.setTextMsg(price);
            // Shrinks the trailing 元/度.
            stvPrice.setSize(0.6f, price.length() - 3, 3);
        }
        // With no current period, the time and electricity views keep their layout text.
        if (current != null) {
            tvCurrentTime.setText("当前时间段  " + value(current.getName()));
            tvElectricity.setText(value(current.getMoneyStr()));
        }
        ((TextView) view.findViewById(R.id.tv_business_time)).setText(value(info.getBusinessTime()));
        ((TextView) view.findViewById(R.id.tv_parking_info)).setText(value(info.getParkingInfo()));
        ((TextView) view.findViewById(R.id.tv_service_info)).setText(value(info.getServiceInfo()));
    }

    private void showPriceDetail() {
        // Without a price list the tap does nothing.
        if (info == null || info.getChargePriceList() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // PriceInfoActivity reads the list under this key.
        bundle.putParcelableArrayList("ChargePriceItemResp",
                new ArrayList<ChargePriceItemResp>(info.getChargePriceList()));
        readyGo(PriceInfoActivity.class, bundle);
    }

    private static String value(String s) {
        // Maps null fields to empty text for the setText calls above.
        return s == null ? "" : s;
    }
}
