package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class RechargeRespBean implements Serializable {
}
