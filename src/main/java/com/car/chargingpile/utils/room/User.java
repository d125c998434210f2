package com.car.chargingpile.utils.room;

public class User {
}
