/*
 * Renders one row per charging device with its name, gun number, parking space, power and charge
 * info, a speed badge and a status badge. The status badge text comes from getStatus and its
 * colors from the switch in convert, both keyed on the same status code. An offline flag overrides
 * both.
 */
package com.car.chargingpile.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.DevicesResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DevicesAdapter extends BaseQuickAdapter<DevicesResp, BaseViewHolder> {
    public DevicesAdapter(List<DevicesResp> data) {
        super(R.layout.adapter_devices_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DevicesResp item) {
        // A null or empty parking lot shows "无"; otherwise the value is concatenated into a
        // string.
        String weiTip = TextUtils.isEmpty(item.getParkingLot()) ? "无" : ("" + item.getParkingLot());
        holder.setText(R.id.dev_name, item.getDeviceName());
        holder.setText(R.id.deviceRouters, "枪号:"+item.getDeviceNum());
        holder.setText(R.id.dev_car_wei, "车位:" + weiTip);
        holder.setText(R.id.dev_car_gl, "" + item.getPowerInfo());
        holder.setText(R.id.dev_car_tip, " | " + item.getChargeInfo());
        TextView carType = holder.getView(R.id.dev_car_type);
        // Only type 10 gets the "慢" badge in blue; every other type, including unknown codes, gets
        // "快" in red.
        if (item.getDeviceType() == 10) {
            carType.setText("慢");
            carType.setTextColor(mContext.getResources().getColor(R.color.color_2567FF));
            carType.setBackgroundResource(R.drawable.shape_charge_2567ff_line);
        } else {
            carType.setText("快");
            carType.setTextColor(mContext.getResources().getColor(R.color.color_FF5656));
            carType.setBackgroundResource(R.drawable.shape_charge_ff5656_line);
        }

        TextView status = holder.getView(R.id.dev_status);
        // Online status 0 takes precedence: the row reads "离线" in grey whatever the status code
        // says, and getStatus is not consulted.
        if (item.getOnlineStatus() == 0) {
            status.setText("离线");
            status.setTextColor(mContext.getResources().getColor(R.color.color_C6C6C6));
            status.setBackgroundResource(R.drawable.shaape_devices_status_bg2);
        } else {
            status.setText(getStatus(item.getStatus()));
            // Codes 0, 2 and 6 share blue, and 1, 3 and 5 share red. Every remaining code, such as
            // 4, 7, 8 or an unmapped value, falls to grey.
            switch (item.getStatus()) {
                //空闲 已充完 预约中
                case 0:
                case 2:
                case 6:
                    status.setTextColor(mContext.getResources().getColor(R.color.color_2567FF));
                    status.setBackgroundResource(R.drawable.shaape_devices_status_bg);
                    break;
                case 1://充电中
                case 3://已插枪
                case 5://待充电
                    status.setTextColor(mContext.getResources().getColor(R.color.color_FF5656));
                    status.setBackgroundResource(R.drawable.shaape_devices_status_bg3);
                    break;
                default://故障 升级中 已离线 未知
                    status.setTextColor(mContext.getResources().getColor(R.color.color_C6C6C6));
                    status.setBackgroundResource(R.drawable.shaape_devices_status_bg2);
                    break;

            }

        }

    }


    /**
     * Maps status codes 0 to 8 to fixed labels. Any code outside that range yields "未知", so 9 or
     * -1 shows that label with the grey styling from convert.
     */
    private String getStatus(int pos) {

        switch (pos) {
            case 0:
                return "空闲";
            case 1:
                return "充电中";
            case 2:
                return "已充完";
            case 3:
                return "已插枪";
            case 4:
                return "故障";
            case 5:
                return "待充电";
            case 6:
                return "预约中";
            case 7:
                return "升级中";
            case 8:
                return "已离线";
            default:
                return "未知";

        }
    }
}
