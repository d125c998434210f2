// Stand-in for BRVAH 2.x (com.chad.library.adapter.base), which no registry here serves: only what this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
