// Stand-in for zhpan's indicator IndicatorView (not served): a row of dots, the current page's in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.DKGRAY;
    private int pageSize;
    private int current;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dots are only circles sized by the view's height; zhpan's indicator also has dash
        // and round-rect styles and slide animations, which this stub does not offer.
        float radius = getHeight() / 2f;
        float step = radius * 3;
        float x = (getWidth() - step * (pageSize - 1)) / 2f;
        for (int i = 0; i < pageSize; i++, x += step) {
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawCircle(x, radius, radius, paint);
        }
    }
}
