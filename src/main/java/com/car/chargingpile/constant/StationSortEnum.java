/*
 * Maps each sort label to an integer code, and back again through getSCode.
 */
package com.car.chargingpile.constant;

/***
 * @des 地图排序枚举类
 */

public enum StationSortEnum {
    /**
     * Codes do not follow declaration order (CRS is declared first but has code 3), so ordinal()
     * cannot stand in for getSortCode().
     */
    CRS("综合", 3),
    JULI("距离", 1),
    SCORE("评分", 2),
    ;

    private String sortMsg;
    private int sortCode;

    /**
     * 根据排序名称获取排序编码，未找到返回-1
     */
    public static int getSCode(String rewMsg) {
        for (StationSortEnum rwe : StationSortEnum.values()) {
            if (rwe.getSortMsg().equals(rewMsg))
                return rwe.getSortCode();
        }
        return -1;
    }

    private StationSortEnum(String sortMsg, int sortCode) {
        this.sortMsg = sortMsg;
        this.sortCode = sortCode;
    }

    public String getSortMsg() {
        return sortMsg;
    }

    /**
     * Mutates the process-wide constant, so a changed label changes what getSCode finds for every
     * caller.
     */
    public StationSortEnum setSortMsg(String sortMsg) {
        this.sortMsg = sortMsg;
        return this;
    }

    public int getSortCode() {
        return sortCode;
    }

    public StationSortEnum setSortCode(int sortCode) {
        this.sortCode = sortCode;
        return this;
    }
}
