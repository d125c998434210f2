package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class WeChatPayRespBean implements Serializable {
}
