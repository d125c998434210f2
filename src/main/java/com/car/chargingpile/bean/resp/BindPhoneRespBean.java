package com.car.chargingpile.bean.resp;

/**
 * 绑定手机号后的用户信息: the same fields as the login reply.
 */
public class BindPhoneRespBean extends LoginResp {
}
