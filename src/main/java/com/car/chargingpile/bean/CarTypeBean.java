package com.car.chargingpile.bean;

import java.io.Serializable;

public class CarTypeBean implements Serializable {
}
