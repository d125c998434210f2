package com.car.chargingpile.bean;

/**
 * 车系列表：big_name 为标题，lists 为各车系 (the same shape as the 车款 list).
 */
public class CarSonBean extends CarKuanBean {
}
