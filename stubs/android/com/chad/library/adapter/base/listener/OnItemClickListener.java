// Stand-in for the unavailable BaseRecyclerViewAdapterHelper 2.x: reports a tap on a row of the RecyclerView it is added to.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {

    @Override
    void onTap(BaseQuickAdapter adapter, View row, View child, int position) {
        if (child == null) {
            onSimpleItemClick(adapter, row, position);
        }
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
