package com.ixrivik.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A simple container view which moves the children around its first ListView
 * child into that list: children before it become headers, children after it
 * become footers. The benefits of this are elements like headers and footers can
 * continue to use their XML/layout paradigm with width/padding/etc. while
 * simply becoming part of the List without any extra work.
 */
public class AutoInflateLayout extends FrameLayout {
    public AutoInflateLayout(Context context) {
        this(context, null, 0);
    }

    public AutoInflateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoInflateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * After onFinishInflate the ListView is the only child left and sits at index 0, so scroll
     * queries go to it. With no children the FrameLayout answers.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        View child = getChildAt(0);
        return child != null ? child.canScrollVertically(direction) : super.canScrollVertically(direction);
    }

    /**
     * Move each non-ListView child to the first ListView child.
     */
    @Override
    protected void onFinishInflate() {
        // The super call runs first so every child from XML is attached before any of them is
        // moved.
        super.onFinishInflate();
        // Move each non-list view child to first ListView child if present
        int numChildren = getChildCount();
        for (int i = 0; i < numChildren; i++) {
            View child = getChildAt(i);
            // Only the first ListView counts; a later ListView is moved into it as a footer.
            if (child instanceof ListView) {
                moveChildrenToList((ListView) child, i);
                break;
            }
        }
    }

    /**
     * Move each non-ListView child to the given {@link ListView}.
     *
     * @param listView
     * 		the first {@link ListView} child
     * @param numHeaders
     * 		the number of children in front of the {@link ListView}
     */
    private void moveChildrenToList(ListView listView, int numHeaders) {
        // Move headers first
        for (int i = 0; i < numHeaders; i++) {
            // Each removal shifts the rest left, so the next header is always at index 0 and XML
            // order is kept.
            View child = getChildAt(0);
            if (child != null) {
                // A view can have only one parent, so it must leave this layout before the list
                // can take it.
                removeView(child);
                child.setLayoutParams(toListLayoutParams(child));
                listView.addHeaderView(child);
            }
        }

        // ListView is already at index 0 so skip it
        int numFooters = getChildCount();
        // With the headers gone the ListView is at index 0, so footers are taken one by one from
        // index 1.
        for (int i = 1; i < numFooters; i++) {
            View child = getChildAt(1);
            if (child != null) {
                removeView(child);
                child.setLayoutParams(toListLayoutParams(child));
                listView.addFooterView(child);
            }
        }
    }

    /**
     * The list lays out rows with AbsListView.LayoutParams, so only width and height carry over.
     * Margins and gravity are lost.
     */
    private AbsListView.LayoutParams toListLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return new AbsListView.LayoutParams(
        		params.width, 
        		params.height);
    }
}
