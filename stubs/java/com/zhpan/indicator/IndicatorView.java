// Stand-in for the outside ViewPagerIndicator library: draws one dot per page of a ViewPager,
// the current page as a larger dot in a stronger colour, and follows page changes.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View {

    /**
     * This stub fixes the dot colours and sizes and reads no XML attributes. The real library lets
     * them be set through its own attributes and setters.
     */
    private static final int NORMAL_COLOR = 0xFFCCCCCC;
    private static final int SELECTED_COLOR = 0xFF6200EE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float normalRadius;
    private final float selectedRadius;
    private final float spacing;
    private ViewPager viewPager;
    private int currentPage;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        normalRadius = 3 * density;
        selectedRadius = 4.5f * density;
        spacing = 8 * density;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        currentPage = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        float slot = 2 * selectedRadius;
        int width = (int) Math.ceil(count * slot + Math.max(count - 1, 0) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(slot) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float slot = 2 * selectedRadius;
        float contentWidth = count * slot + (count - 1) * spacing;
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float startX = getPaddingLeft() + (innerWidth - contentWidth) / 2 + selectedRadius;
        float centerY = getPaddingTop() + innerHeight / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == currentPage;
            paint.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            float cx = startX + i * (slot + spacing);
            canvas.drawCircle(cx, centerY, selected ? selectedRadius : normalRadius, paint);
        }
    }
}
