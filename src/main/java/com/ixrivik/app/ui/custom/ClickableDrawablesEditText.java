/*
 * EditText that reports taps on its left or right compound drawable to a DrawableClickListener.
 * setCompoundDrawables records the two side drawables, and onTouchEvent tests the x position of
 * each ACTION_DOWN against a hit zone built from those drawables' bounds, the padding and a
 * density-scaled slop. When consumeEvent is on, which init turns on for every constructor, a hit
 * turns the event into a cancel so the EditText's own touch handling never sees it.
 */
package com.ixrivik.app.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClickableDrawablesEditText extends EditText
{

    /**
     * Kept so onTouchEvent can size the hit zones. Each call to
     * setCompoundDrawables replaces them.
     */
    private Drawable rightDrawable;
    private Drawable leftDrawable;

    private DrawableClickListener drawableClickListener;

    /**
     * Width tolerance in pixels: 5 dp times the display density, truncated, e.g. 10 px at density
     * 2.0. It widens the right zone on both sides and narrows the left zone.
     */
    private int touchSlop;

    /**
     * Starts false, but init sets it true, so a new view consumes drawable taps until
     * setConsumeEvent(false) is called.
     */
    private boolean consumeEvent = false;

    public ClickableDrawablesEditText(Context context)
    {
        super(context);
        init();
    }

    public ClickableDrawablesEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ClickableDrawablesEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        touchSlop = (int) (5 * getContext().getResources().getDisplayMetrics().density);
        enableConsumeEvent();
    }

    public void enableConsumeEvent()
    {
        setConsumeEvent(true);
    }

    public void setConsumeEvent(boolean consume)
    {
        consumeEvent = consume;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)
    {
        // save the left and right drawables
        rightDrawable = right;

        leftDrawable = left;

        super.setCompoundDrawables(left, top, right, bottom);
    }

    // Touch Event setup
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only the down event is tested; move and up events go straight to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();

            // check which of the two drawable has received the click event
            if (leftDrawable != null)
            {
                Rect bounds = leftDrawable.getBounds();

                int clickLeft = getPaddingLeft();
                int clickRight = clickLeft + bounds.width() + getCompoundDrawablePadding();

                // The left zone has no lower bound and ignores y. Example: left padding 16,
                // drawable width 48, drawable padding 8 and slop 5 give clickRight 72, so any x up
                // to 67 is a hit.
                if (touchX <= (clickRight - touchSlop))
                {
                    // The listener is only called once setDrawableClickListener has set one.
                    if (drawableClickListener != null)
                    {
                        drawableClickListener.onDrawableClick(DrawableClickListener.Side.LEFT);
                    }
                    if (consumeEvent)
                    {
                        // set action to cancel so that would not trigger long press
                        // or may be trigger other event
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        // The left check runs first, so with consuming on, a tap that falls in
                        // both zones reports only LEFT.
                        return false;
                    }
                }
            }

            if (rightDrawable != null)
            {
                Rect bounds = rightDrawable.getBounds();

                // The right zone runs from the width minus the drawable width minus the slop to
                // the width minus the right padding plus the slop. With width 400, drawable 48,
                // slop 5 and padding 16, that is x 347 to 389.
                int clickLeft = getWidth() - bounds.width() - touchSlop;
                int clickRight = getWidth() - getPaddingRight() + touchSlop;

                // X position only check (Y not needed), with touch slop
                if (touchX >= clickLeft && touchX <= clickRight)
                {
                    if (drawableClickListener != null)
                    {
                        drawableClickListener.onDrawableClick(DrawableClickListener.Side.RIGHT);
                    }
                    if (consumeEvent)
                    {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return false;
                    }
                }
            }
        }
        // Reached for non-down events, for taps outside both zones, and for hits when consuming is
        // off.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable
    {
        rightDrawable = null;
        leftDrawable = null;
        super.finalize();
    }

    public void setDrawableClickListener(DrawableClickListener listener)
    {
        drawableClickListener = listener;
    }

    public static interface DrawableClickListener
    {
        public static enum Side
        {
            LEFT, RIGHT
        }

        void onDrawableClick(Side side);
    }
}
