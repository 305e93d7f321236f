package com.ixvoza.weigit;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid that does not scroll itself (it sits inside a scrolling parent).
 */
public class NoScrollStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public NoScrollStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
