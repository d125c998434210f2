/*
 * Binds recommended station cards: the name, star score, price per unit, fast and slow empty/total
 * counts with the empty count colored, and the distance in km. It also sets a map area that passes
 * the station's coordinates and name to AppUtils.regoMap on tap.
 */
package com.car.chargingpile.view.adapter;

import android.view.View;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.view.weight.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeRecommendAdapter extends BaseQuickAdapter<StationHomeReap, BaseViewHolder> {
    public HomeRecommendAdapter(List<StationHomeReap> data) {
        super(R.layout.adapter_home_recommend_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StationHomeReap item) {

        helper.setText(R.id.recommemd_home_tv_csnane, item.getStationName());
        helper.setText(R.id.recommemd_home_tv_csfen, item.getTotalStar() + "分  |");
        SuperTextView reCsfei = helper.getView(R.id.recommemd_home_tv_csfei);
        // Without price info, the price view is cleared in this bind.
        if (item.getChargePriceInfo() != null) {
            // With a money string of "0.8", s becomes "0.8元/度" of length 6, so setSize gets 3 and
            // 6; the fixed 3 does not move with the length of the money string.
            String s = item.getChargePriceInfo().getMoneyStr() + "元/度";
            reCsfei.setTextMsg(s);
            reCsfei.setSize(1.6f, 3, s.length());
        } else {
            reCsfei.setTextMsg("");
            reCsfei.setText("");
        }
        SuperTextView reCsCount = helper.getView(R.id.recommemd_home_tv_cscount);
        // With 2 empty of 10, the text is "2/10" and the color range runs from 0 to 1, the length
        // of "2", so only the empty count is highlighted; the slow count below works the same way.
        reCsCount.setTextMsg(item.getFastEmpty() + "/" + item.getFastCount());
        reCsCount.setColor(mContext.getResources().getColor(R.color.color_D71219), 0,
                String.valueOf(item.getFastEmpty()).length());
        SuperTextView reCsCount2 = helper.getView(R.id.recommemd_home_tv_cscount2);
        reCsCount2.setTextMsg(item.getSlowEmpty() + "/" + item.getSlowCount());
        reCsCount2.setColor(mContext.getResources().getColor(R.color.color_D71219), 0,
                String.valueOf(item.getSlowEmpty()).length());

        helper.setText(R.id.power_home_tv_map_area, item.getJuli() + "Km");
        // The listener is set on each bind and captures this item, so a recycled card passes the
        // station it now shows.
        helper.setOnClickListener(R.id.con_map, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.regoMap(mContext, item.getLatitude(), item.getLongitude(), item.getStationName());
            }
        });
    }
}
