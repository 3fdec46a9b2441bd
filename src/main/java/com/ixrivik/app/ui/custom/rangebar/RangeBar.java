package com.ixrivik.app.ui.custom.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixrivik.golfcom.R;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>A bar of whole-number ticks from tickStart to tickEnd with two thumbs that are dragged along
 * it. The left thumb never passes the right one. Each thumb shows the label that the tick map
 * gives its value, or the value itself.</p>
 */
public class RangeBar extends View {

    private int tickStart = 0;
    private int tickEnd = 100;
    private float leftValue = tickStart;
    private float rightValue = tickEnd;
    private Map<Float, String> tickMap = new HashMap<>();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    /**
     * The thumb being dragged: true for the left one, false for the right one, null for none.
     */
    private Boolean draggingLeft;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        linePaint.setColor(ContextCompat.getColor(context, R.color.divider));
        linePaint.setStrokeWidth(2 * density);
        rangePaint.setColor(ContextCompat.getColor(context, R.color.accent));
        rangePaint.setStrokeWidth(4 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.primary_text_color));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getTickStart() {
        return tickStart;
    }

    public void setTickStart(int tickStart) {
        this.tickStart = tickStart;
        setRangePinsByValue(leftValue, rightValue);
    }

    public int getTickEnd() {
        return tickEnd;
    }

    public void setTickEnd(int tickEnd) {
        this.tickEnd = tickEnd;
        setRangePinsByValue(leftValue, rightValue);
    }

    public Map<Float, String> getTickMap() {
        return tickMap;
    }

    public void setTickMap(Map<Float, String> tickMap) {
        this.tickMap = tickMap;
        invalidate();
    }

    /**
     * Values are rounded to the nearest tick and kept within tickStart..tickEnd.
     */
    public void setRangePinsByValue(float leftValue, float rightValue) {
        this.leftValue = clamp(Math.round(leftValue));
        this.rightValue = Math.max(this.leftValue, clamp(Math.round(rightValue)));
        invalidate();
    }

    public float getLeftRangePinValue() {
        return leftValue;
    }

    public float getRightRangePinValue() {
        return rightValue;
    }

    private float clamp(float value) {
        return Math.max(tickStart, Math.min(tickEnd, value));
    }

    private float xOf(float value) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        return tickEnd > tickStart ? left + width * (value - tickStart) / (tickEnd - tickStart) : left;
    }

    private float valueAt(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        return width > 0 ? clamp(Math.round(tickStart + (x - left) / width * (tickEnd - tickStart))) : tickStart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() * 2 / 3f;
        canvas.drawLine(xOf(tickStart), y, xOf(tickEnd), y, linePaint);
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, rangePaint);
        for (float value : new float[]{leftValue, rightValue}) {
            canvas.drawCircle(xOf(value), y, thumbRadius, rangePaint);
            String label = tickMap.get(value) != null ? tickMap.get(value) : String.valueOf((int) value);
            // Centred on its thumb, but kept within the view at either end.
            float half = textPaint.measureText(label) / 2;
            canvas.drawText(label, Math.max(half, Math.min(getWidth() - half, xOf(value))), y - 2 * thumbRadius, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one the finger is on the outer side of.
                float x = event.getX();
                float toLeft = Math.abs(x - xOf(leftValue));
                float toRight = Math.abs(x - xOf(rightValue));
                draggingLeft = toLeft < toRight || (toLeft == toRight && x < xOf(leftValue));
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft == null) {
                    return false;
                }
                float value = valueAt(event.getX());
                if (draggingLeft) {
                    leftValue = Math.min(value, rightValue);
                } else {
                    rightValue = Math.max(value, leftValue);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingLeft = null;
                return true;
        }
        return false;
    }
}
