package com.car.chargingpile.utils.ali;

public class PayResult {
}
