package com.car.chargingpile.bean.eventbus;

public class WxPayResultEventBean {
}
