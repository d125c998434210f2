/*
 * Lists cities by region name and lets a letter index jump into the list: getRightTextPos finds
 * the first row whose initials match the letter.
 */
package com.car.chargingpile.view.adapter;

import android.text.TextUtils;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CitySelectAdapter extends BaseQuickAdapter<CityBean,BaseViewHolder> {
    public CitySelectAdapter(ArrayList<CityBean> itemData) {
        super(R.layout.adapter_city_select_item_layout, itemData);
    }


    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.city_name,""+item.getRegionName());
    }

    /**
     * This is a linear scan from the top, so with initials [A, A, B] the letter "B" returns 2 and
     * "A" returns 0. Rows with empty initials are skipped, and -1 means no match. The letter must
     * be non-null because equals is called on it.
     */
    public int getRightTextPos(String letter) {
        for (int index = 0; index < mData.size(); index++) {
            CityBean baseIndexPinyinBean = mData.get(index);
            if (!TextUtils.isEmpty(baseIndexPinyinBean.getInitials())
                    && letter.equals(baseIndexPinyinBean.getInitials())) {
                return index;
            }
        }
        return -1;
    }
}
