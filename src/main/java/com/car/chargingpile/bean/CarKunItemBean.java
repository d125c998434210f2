package com.car.chargingpile.bean;

import java.io.Serializable;

public class CarKunItemBean implements Serializable {
}
