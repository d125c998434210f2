/*
 * Describes an available app update by version name, release notes and the URL to download the
 * package from, all read-only strings.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 版本更新
 */
public class AppUpdateRespBean implements Serializable {
    private String versionName;
    private String description;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
