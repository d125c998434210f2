/*
 * Wraps a list of messages with a flag. Through MultiItemEntity, it reports the flag to a
 * BaseRecyclerViewAdapterHelper multi-type adapter as the item's view type.
 */
package com.car.chargingpile.bean.resp;

import com.car.chargingpile.bean.MsgBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MsgListResp implements MultiItemEntity, Serializable {
    private List<MsgBean> msgList;
    private boolean isShowMore;

    public List<MsgBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgBean> msgList) {
        this.msgList = msgList;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public MsgListResp setShowMore(boolean showMore) {
        isShowMore = showMore;
        return this;
    }

    @Override
    public int getItemType() {
        // The result comes only from isShowMore: the default false gives 0, and setShowMore(true)
        // gives 1. msgList plays no part.
        return isShowMore ? 1 : 0; //1为加载更多
    }
}
