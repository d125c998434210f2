package com.car.chargingpile.bean;

import java.io.Serializable;

public class HomeAdapterItamBean implements Serializable {
}
