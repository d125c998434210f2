// Stand-in for MZBanner (com.zhouwei.mzbanner), which no registry here serves: only what this app calls.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
