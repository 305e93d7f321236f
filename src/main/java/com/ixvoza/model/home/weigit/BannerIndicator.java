/*
 * Draws one dot per page of a ViewPager and gives the current page's dot its own color.
 * setUpWidthViewPager must run after the pager has an adapter. It reads the page count once, then
 * listens for page changes and redraws on each one.
 */
package com.ixvoza.model.home.weigit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>描述：ViewPager 页码圆点指示器</p>
 */
public class BannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        // The count is read only here, so pages added later get no dot; before this call count is
        // 0 and nothing is drawn.
        count = viewPager.getAdapter().getCount();
        selected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //圆点直径为控件高度，间距为半径
        float r = getHeight() / 2f;
        // The row of dots is (3·count−1)·r wide and centered. E.g. height 20, width 200 and count
        // 3 give r 10, left (200−80)/2 = 60 and centers 70, 100 and 130.
        float left = (getWidth() - (count * 3 - 1) * r) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.parseColor("#E64A3C") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(left + r + i * 3 * r, r, r, paint);
        }
    }
}
