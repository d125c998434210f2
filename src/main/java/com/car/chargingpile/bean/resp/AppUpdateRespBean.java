package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class AppUpdateRespBean implements Serializable {
}
