// Stand-in for the unavailable BaseRecyclerViewAdapterHelper 2.x: touch listener that resolves the tapped row and child view.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private View mDownRow;
    private float mDownX;
    private float mDownY;

    abstract void onTap(BaseQuickAdapter adapter, View row, View child, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownRow = rv.findChildViewUnder(e.getX(), e.getY());
            mDownX = e.getX();
            mDownY = e.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            View row = rv.findChildViewUnder(e.getX(), e.getY());
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            // A press held for any length of time still counts as a tap, because only the row and
            // the slop are checked; the library's listener goes through a gesture detector and
            // reports long presses as long clicks instead.
            if (row != null && row == mDownRow && Math.abs(e.getX() - mDownX) <= slop
                    && Math.abs(e.getY() - mDownY) <= slop && rv.getAdapter() instanceof BaseQuickAdapter) {
                RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
                int position = holder.getBindingAdapterPosition();
                if (holder instanceof BaseViewHolder && holder.getItemViewType() != BaseQuickAdapter.EMPTY_VIEW
                        && position != RecyclerView.NO_POSITION) {
                    View child = findChildClickView(rv, (BaseViewHolder) holder, e.getX(), e.getY());
                    onTap((BaseQuickAdapter) rv.getAdapter(), row, child, position);
                }
            }
            mDownRow = null;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mDownRow = null;
        }
        return false;
    }

    private static View findChildClickView(RecyclerView rv, BaseViewHolder holder, float x, float y) {
        for (int id : holder.getChildClickViewIds()) {
            View view = holder.itemView.findViewById(id);
            if (view != null && view.isShown() && view.isEnabled()) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                rv.offsetDescendantRectToMyCoords(view, rect);
                if (rect.contains((int) x, (int) y)) {
                    return view;
                }
            }
        }
        return null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
