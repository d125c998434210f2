package com.car.chargingpile.bean;

import java.io.Serializable;

public class MineAdapterIconBean implements Serializable {
}
