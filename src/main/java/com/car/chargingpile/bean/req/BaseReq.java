/*
 * Empty class with no fields or methods.
 */
package com.car.chargingpile.bean.req;

public class BaseReq {
}
