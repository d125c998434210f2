package com.car.chargingpile.bean.req;

/**
 * 提现（无参数）
 */
public class WithdrawalReq {
}
