package com.car.chargingpile.bean;

/**
 * 车系列表的一行 (type 1 标题行，2 车系行): the same shape as a 车款 row.
 */
public class CarSonItemBean extends CarKunItemBean {
}
