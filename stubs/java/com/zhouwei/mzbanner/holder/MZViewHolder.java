// Stand-in for MZBanner (com.zhouwei.mzbanner), which no registry here serves: only what this app calls.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** One banner page: createView builds it, onBind fills it with its item. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
