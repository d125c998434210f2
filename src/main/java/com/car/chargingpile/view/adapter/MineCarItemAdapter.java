/*
 * Shows the user's car entries in one row layout. An entry with no car id gets a placeholder
 * prompt instead of a car level.
 */
package com.car.chargingpile.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.MineAdapterCarBean;
import com.car.chargingpile.utils.DisplayUtil;
import com.car.chargingpile.view.app.MyApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineCarItemAdapter extends BaseQuickAdapter<MineAdapterCarBean, BaseViewHolder> {

    public MineCarItemAdapter(List<MineAdapterCarBean> mList) {
        super(R.layout.adapter_mine_car_item_layout, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAdapterCarBean item) {
        // A null car id marks the empty entry. The tips view is hidden with INVISIBLE, so it still
        // takes up its space. Both branches set visibility because rows are recycled.
        if (item.getCarId() == null){
            helper.setText(R.id.mine_item_car_name, "您还没有添加爱车");
            helper.getView(R.id.mine_item_car_name_tips).setVisibility(View.INVISIBLE);
        }else {
            helper.setText(R.id.mine_item_car_name, item.getCarLevelStr());
            helper.getView(R.id.mine_item_car_name_tips).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the row to the full screen width when there are at most two items. With more than two
     * it uses the screen width minus 20dp in pixels, so a 1080px screen gives 1080 minus that
     * amount.
     */
    private void resetViewWith(BaseViewHolder helper) {
        View itemView = helper.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (getData().size() > 2) {
            layoutParams.width = DisplayUtil.getMobileWidth(MyApp.getInstance()) - DisplayUtil.dip2px(MyApp.getInstance(), 20);
        } else {
            layoutParams.width = DisplayUtil.getMobileWidth(MyApp.getInstance());
        }

        itemView.setLayoutParams(layoutParams);

    }
}
