package com.car.chargingpile.bean;

import java.io.Serializable;

public class NewsDetailResp implements Serializable {
}
