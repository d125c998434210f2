/*
 * Response holding an order's state code and its text description.
 */
package com.car.chargingpile.bean.resp

data class WeixinFenQueryOrderResp(val state: String,
                                   val state_description: String)
