/*
 * Serializable holder of a code, an untyped data payload and a message, with no accessors.
 */
package com.car.chargingpile.modle.response;

import java.io.Serializable;

public class RegisterResBean implements Serializable {

    private String code;
    private Object data;
    private String msg;
}
