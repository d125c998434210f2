/*
 * Request body carrying a points number for querying an order.
 */
package com.car.chargingpile.bean.req

data class WeixinFenQueryOrderReq(val pointsNo: String)
