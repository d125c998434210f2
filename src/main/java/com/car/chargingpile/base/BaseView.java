package com.car.chargingpile.base;

//在MVP当中，View就是Activity，为避免Presenter持有Activity引用而无法释放造成内存泄漏，我们可以采用弱引用，当然也可以直接StopActivity的时候就释放掉引用
public interface BaseView {
}
