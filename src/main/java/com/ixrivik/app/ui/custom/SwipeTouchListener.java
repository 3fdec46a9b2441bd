/*
 * Tracks one touch gesture on a single view and, when the gate allows, drags that view to the
 * left. DOWN records the start point and starts a VelocityTracker only if the gate accepts the
 * data; MOVE, UP and CANCEL do nothing without that tracker. MOVE decides when the gesture becomes
 * a swipe and translates the view. UP slides the view off by the container width, animates it
 * back, or clicks its parent. UP and CANCEL both recycle the tracker and reset the gesture fields.
 */
package com.ixrivik.app.ui.custom;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * <p>Touch listener that slides a view to the left inside its container. A swipe that goes far
 * or fast enough moves the view off the left side; otherwise the view returns to its normal
 * position. A touch without swiping performs a click on the view's parent.</p>
 */
public class SwipeTouchListener implements View.OnTouchListener {

    // Cached ViewConfiguration and system-wide constant values
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private long animationDuration;

    private float downX;
    private float downY;
    private float startTranslation;
    private View swipeView;
    private Object data;
    private boolean swiping;
    private VelocityTracker velocityTracker;
    private int dragOffset;
    private float deltaX;
    private SwipeGate gate;
    /**
     * Starts below 2 so the first touch reads the container's width; while the container still
     * reports 0 or 1, the read repeats on later events.
     */
    private int swipeWidth = 1;
    private final View containerView;


    public SwipeTouchListener(View view, Object data, View containerView, SwipeGate swipeGate) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // A fling must reach sixteen times the system's minimum fling speed to dismiss.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        swipeView = view;
        this.data = data;
        this.gate = swipeGate;
        this.containerView = containerView;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // offset because the view is translated during swipe
        event.offsetLocation(deltaX, 0);

        if (swipeWidth < 2) {
            swipeWidth = containerView.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslation = swipeView.getTranslationX();
                // If the gate refuses, no tracker is created, so the rest of the gesture returns
                // false; the DOWN itself is still consumed.
                if (gate.canSwipe(data)) { // start tracking the touch
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                return true;
            }


            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) break;

                // Animates back to rest even when the gesture never became a swipe.
                swipeView.animate().translationX(0).setDuration(animationDuration).setListener(null);
                velocityTracker.recycle();
                velocityTracker = null;
                deltaX = 0;
                downX = 0;
                downY = 0;
                startTranslation = 0;
                swiping = false;
                break;
            }


            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) break;

                float deltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // swipeWidth / 2 uses integer division. With a 1080 px container, a swipe of 600
                // px exceeds 540 and dismisses whatever its speed. This local deltaX shadows the
                // field.
                if (Math.abs(deltaX) > swipeWidth / 2 && swiping) { // more than half-way
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX && absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                // Only a leftward dismissal slides the view off to minus the container width; a
                // rightward one falls through and animates back. A touch that never became a swipe
                // clicks the parent only when its horizontal speed is under 10 px per second.
                if (dismiss && !dismissRight) {
                    // dismiss off left side
                    swipeView.animate().translationX(-swipeWidth).setDuration(animationDuration).setListener(null);
                } else if (swiping) {
                    // return to the normal position
                    swipeView.animate().translationX(0).setDuration(animationDuration).setListener(null);
                } else if (Math.abs(velocityTracker.getXVelocity()) < 10) {
                    // Regular click
                    ((View)swipeView.getParent()).performClick();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                this.deltaX = 0;
                downX = 0;
                downY = 0;
                startTranslation = 0;
                swiping = false;
                break;
            }


            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) break;

                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                // For example, with startTranslation 0 and touchSlop 24, a move of deltaX -40 and
                // deltaY 10 starts a swipe: the result is left of rest, 40 > 24, and 10 < 20.
                if (startTranslation + deltaX < 0 && Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    // Subtracting the slop keeps the view from jumping. In the example it moves to
                    // -40 - (-24) = -16 rather than -40.
                    dragOffset = deltaX > 0 ? touchSlop : -touchSlop;
                    // Keeps the parent from intercepting the rest of the gesture, for example to
                    // scroll.
                    swipeView.getParent().requestDisallowInterceptTouchEvent(true);


                    // Cancel the swiped view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    // The cancel keeps the pointer index bits, so swipeView drops any press it
                    // began tracking.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    swipeView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                // The view cannot be dragged right of its rest position; the swipe ends and the
                // view snaps back to 0.
                if (startTranslation + deltaX > 0) {
                    swiping = false;
                    swipeView.setTranslationX(0);
                }
                if (swiping) {
                    // Stored so later events are shifted by the current drag, matching the view's
                    // translated position.
                    this.deltaX = deltaX;
                    swipeView.setTranslationX(deltaX - dragOffset + startTranslation);
                    return true;
                }

                break;
            }


        }
        return false;
    }


    /**
     * <p>Interface that decides whether an object it receives can be swiped. Use it to restrict
     * some objects from being swiped</p>
     */
    public interface SwipeGate {

        boolean canSwipe(Object data);

    }
}
