/*
 * Display data for the device lock dialog: title, work status and switch state.
 */
package com.car.chargingpile.bean

data class DeviceLockDataInfo(val title: String,
                              val workStatus: Boolean,
                              val workStatusText: String,
                              val switch: Boolean)
