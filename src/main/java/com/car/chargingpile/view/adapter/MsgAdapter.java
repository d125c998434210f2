/*
 * Shows messages with a title, content, time and an unread marker. convert looks up the row's
 * views, then setMsg writes every value through the holder.
 */
package com.car.chargingpile.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.MsgBean;
import com.car.chargingpile.utils.common.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    /**
     * These fields are reassigned on every bind, so they only point at the row bound last.
     */
    private TextView msgTitle;
    private TextView msgContent;
    private TextView msgTime;
    private ConstraintLayout msgParent;
    public MsgAdapter(List<MsgBean>mList) {
        super(R.layout.adapter_msg_layout,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        msgParent = helper.itemView.findViewById(R.id.msg_con_parent);
        msgTitle = helper.itemView.findViewById(R.id.msg_sutv_title);
        msgContent = helper.itemView.findViewById(R.id.msg_tv_content);
        msgTime = helper.itemView.findViewById(R.id.msg_tv_time);

        msgParent.setOnClickListener(v -> {
        });
        setMsg(helper,item);

    }

    private void setMsg(BaseViewHolder helper, MsgBean item) {
        helper.setText(R.id.msg_sutv_title, item.getTitle());
        helper.setText(R.id.msg_tv_content,item.getContent());
        // When StringUtils reports the creation time as empty, an empty string is shown instead.
        helper.setText(R.id.msg_tv_time,StringUtils.isEmpty(item.getCreateTime())?"":item.getCreateTime());
        // The unread dot shows only when getToView returns 0; any other value hides it.
        helper.setVisible(R.id.un_read,item.getToView()==0);
    }

}
