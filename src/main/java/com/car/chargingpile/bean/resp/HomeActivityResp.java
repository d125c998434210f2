/*
 * Bundles the home-page promotion details with the list of recharge offers; neither field is
 * initialized, so either stays null when the reply leaves it out.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 活动信息
 */
public class HomeActivityResp implements Serializable {
    private ActivityBean activityBean;
    private List<RechargeBean> recharge;

    public ActivityBean getActivityBean() {
        return activityBean;
    }

    public List<RechargeBean> getRecharge() {
        return recharge;
    }

    /**
     * Promotion settings: an int status, an int type, a background image URL, and start and end
     * dates kept as strings.
     */
    public static class ActivityBean implements Serializable {
        private int status;// 1 显示
        private int type;
        private String bgUrl;
        private String startDate;
        private String endDate;

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    /**
     * One recharge tier: the amount paid and the bonus granted, both as text.
     */
    public static class RechargeBean implements Serializable {
        private String money;
        private String giveMoney;

        public String getMoney() {
            return money;
        }

        public String getGiveMoney() {
            return giveMoney;
        }
    }
}
