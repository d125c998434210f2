package com.car.chargingpile.bean;

import java.io.Serializable;

public class MsgBean implements Serializable {
}
