/*
 * Renders the user's cars one per row, with the level text as heading and plate number, production
 * year and range in km below. resetViewWith sets a row to screen width, or to screen width minus
 * 20 dp when the list holds more than two cars.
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

public class CarItemAdapter extends BaseQuickAdapter<MineAdapterCarBean, BaseViewHolder> {
    public CarItemAdapter(List<MineAdapterCarBean> data) {
        super(R.layout.adapter_carlist_car_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAdapterCarBean item) {
        helper.setText(R.id.mine_item_car_name, item.getCarLevelStr());
        helper.setText(R.id.mine_item_car_name1, "车牌号码：" + item.getCarNo());
        helper.setText(R.id.mine_item_car_name2, "生产年份：" + item.getProduction());
        // The "km" suffix is added by plain concatenation with no formatting.
        helper.setText(R.id.mine_item_car_name3, "续航里程：" + item.getEndurance() + "km");
    }

    /**
     * Width comes from the current list size at call time, so it must be called again after data
     * changes to stay in step. Example: on a 1080 px screen where 20 dp is 60 px, three cars give
     * 1020 px and two cars give 1080 px.
     */
    private void resetViewWith(BaseViewHolder helper) {
        View view = helper.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // 超过两个item时宽度减去20dp
        if (getData().size() > 2) {
            lp.width = DisplayUtil.getMobileWidth(MyApp.getInstance()) - DisplayUtil.dip2px(MyApp.getInstance(), 20F);
        } else {
            lp.width = DisplayUtil.getMobileWidth(MyApp.getInstance());
        }
        view.setLayoutParams(lp);
        return;
    }

}
