package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class LoginResp implements Serializable {
}
