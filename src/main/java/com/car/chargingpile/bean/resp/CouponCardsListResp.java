/*
 * Describes a purchasable card with recharge and bonus amounts as text, validity dates and a
 * description; showMore is the only mutable field and drives the row layout through getItemType.
 */
package com.car.chargingpile.bean.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * 车卡列表；showMore 为本地展开状态，getItemType 展开为 1 否则 0。
 */
public class CouponCardsListResp implements Serializable, MultiItemEntity {
    private int id;
    private String title;
    private String chargeMoney;
    private String giveMoney;
    private String startTime;
    private String endTime;
    private String description;
    private boolean showMore;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getChargeMoney() {
        return chargeMoney;
    }

    public String getGiveMoney() {
        return giveMoney;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * Derived from showMore rather than stored, so after setShowMore(true) this returns 1, and the
     * list must refresh the row before the layout changes.
     */
    @Override
    public int getItemType() {
        return showMore ? 1 : 0;
    }
}
