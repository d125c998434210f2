package com.car.chargingpile.bean.req;

public class ApplyInvoiceReq {
}
