package com.car.chargingpile.bean;

import java.io.Serializable;

public class InvoiceHistoryBean implements Serializable {
}
