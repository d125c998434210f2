package com.car.chargingpile.view.weight.wheelview;

/** Told the index of the item that ends up centred when a LoopView stops scrolling. */
public interface LoopListener {
    void onItemSelect(int item);
}
