/*
 * Declares an empty request bean with no fields or methods.
 */
package com.car.chargingpile.modle.request;

public class RegisterReqBean {
}
