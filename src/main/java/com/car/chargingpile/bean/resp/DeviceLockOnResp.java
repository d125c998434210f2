package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 升锁结果（未读取任何字段）
 */
public class DeviceLockOnResp implements Serializable {
}
