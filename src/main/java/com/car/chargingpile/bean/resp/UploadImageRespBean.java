/*
 * Serializable holder for one string, newfilename, with a plain getter and a void setter.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class UploadImageRespBean implements Serializable {

    private String newfilename;

    public String getNewfilename() {
        return newfilename;
    }

    public void setNewfilename(String newfilename) {
        this.newfilename = newfilename;
    }
}
