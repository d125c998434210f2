/*
 * Binds charging station summaries into one row layout: name, price, parking note, rating, area,
 * distance, coupon support, photo, free and total fast and slow connectors, and a map shortcut.
 * Each view is set on every bind, and the fallback branches write empty or placeholder values, so
 * a recycled row does not keep an earlier station's data.
 */
package com.car.chargingpile.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.view.weight.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PowerHomeAdapter extends BaseQuickAdapter<StationHomeReap, BaseViewHolder> {

    public PowerHomeAdapter(List<StationHomeReap>mList) {
        super(R.layout.adapter_power_home_layout,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationHomeReap item) {

        helper.setText(R.id.power_home_tv_csnane,item.getStationName());
        SuperTextView powerHomeTvCsfei = helper.getView(R.id.power_home_tv_csfei);
        // Null price info throws inside this try. The price text is then cleared.
        try {
            String price = item.getChargePriceInfo().getTotalPrice()+"元/度";
            powerHomeTvCsfei.setTextMsg(price);
            // price.length()-3 is where the three-character unit suffix starts. A total price of
            // 1.2 gives "1.2元/度", length 6, start 3.
            powerHomeTvCsfei.setSize(0.6f, price.length()-3,3);
        }catch (Exception e){
            e.printStackTrace();
            powerHomeTvCsfei.setTextMsg("");
            powerHomeTvCsfei.setText("");
        }

        helper.setText(R.id.power_home_tv_park,item.getParkingInfo());
        // The rating is followed by two spaces and a bar, so 4.5 shows "4.5  |".
        helper.setText(R.id.power_home_tv_csfen,item.getTotalStar()+"  |");
        helper.setText(R.id.power_home_tv_map_area,""+item.getDistrictName());
        helper.setText(R.id.power_home_tv_map_distance,
                item.getJuli()+"Km");

        // Coupon type 1 means coupons are accepted; any other value shows the not-supported text.
        helper.setText(R.id.power_home_tv_card,
                item.getCouponType()==1?"本站支持使用优惠券":"本站不支持使用优惠券");
        ImageView powerHomeImageCar = helper.getView(R.id.power_home_image_car);

        if (!TextUtils.isEmpty(item.getImgUrl())){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.icon_p);
            options.error(R.mipmap.icon_p);
            // RoundedCorners takes a radius in pixels, here 30. icon_p is shown both while loading
            // and on error.
            options.transforms(new RoundedCorners(30));
            Glide.with(mContext).load(item.getImgUrl()).apply(options).into(powerHomeImageCar);
        } else {
            // Clearing first cancels any load still pending on this recycled view, so it cannot
            // later overwrite the static icon.
            Glide.with(mContext).clear(powerHomeImageCar);
            powerHomeImageCar.setImageResource(R.mipmap.icon_p);
        }


        SuperTextView powerHomeTvCscount = helper.getView(R.id.power_home_tv_cscount);
        powerHomeTvCscount.setTextMsg(item.getFastEmpty()+"/"+item.getFastCount());
        // The range passed runs from 0 to the digit count of the free number. For "3/10" that is 0
        // to 1, which covers only the free figure.
        powerHomeTvCscount.setColor(mContext.getResources().getColor(R.color.color_D71219),0,
                String.valueOf(item.getFastEmpty()).length());

        SuperTextView powerHomeTvCscount2 = helper.getView(R.id.power_home_tv_cscount2);
        powerHomeTvCscount2.setTextMsg(item.getSlowEmpty()+"/"+item.getSlowCount());
        powerHomeTvCscount2.setColor(mContext.getResources().getColor(R.color.color_D71219),0,String.valueOf(item.getSlowEmpty()).length());

        helper.setOnClickListener(R.id.con_map, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.regoMap(mContext,item.getLatitude(),item.getLongitude(),item.getStationName()) ;
            }
        });

        // Null price info empties this field, as the price fallback above does.
        if (item.getChargePriceInfo()!=null){
            helper.setText(R.id.power_home_tv_gold_time,item.getChargePriceInfo().getMoneyStr());
        } else {
            helper.setText(R.id.power_home_tv_gold_time,"");
        }



    }

}
