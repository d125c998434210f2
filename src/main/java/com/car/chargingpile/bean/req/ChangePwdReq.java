/*
 * Request body carrying the old and new password; hashing happens before the setters, not inside
 * them.
 */
package com.car.chargingpile.bean.req;

/**
 * 修改密码（MD5 后）
 */
public class ChangePwdReq {
    private String newPassword;
    private String oldPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
