/*
 * Pairs each charging-mode label with an integer code, with ALL mapped to 0, and resolves labels
 * back to codes through getSCode.
 */
package com.car.chargingpile.constant;

/***
 * @des 枚举类
 */

public enum RechargeWayEnum {
    ZK("直流快充", 1),
    JK("交流快充", 2),
    JM("交流慢充", 3),
    ALL("全部", 0),
    ;

    private String rewMsg;
    private int rewCode;

    private RechargeWayEnum(String rewMsg, int rewCode) {
        this.rewMsg = rewMsg;
        this.rewCode = rewCode;
    }

    public String getRewMsg() {
        return rewMsg;
    }

    /**
     * Setters change the shared enum constant for the whole process, which also changes what
     * getSCode matches.
     */
    public RechargeWayEnum setRewMsg(String rewMsg) {
        this.rewMsg = rewMsg;
        return this;
    }

    public int getRewCode() {
        return rewCode;
    }

    public RechargeWayEnum setRewCode(int rewCode) {
        this.rewCode = rewCode;
        return this;
    }

    /**
     * Scans in declaration order and returns the first label match: "全部" gives 0, and an unknown
     * label gives -1.
     */
    public static int getSCode(String rewMsg) {
        for (RechargeWayEnum rwe : RechargeWayEnum.values()) {
            if (rwe.getRewMsg().equals(rewMsg))
                return rwe.getRewCode();
        }
        return -1;
    }
}
