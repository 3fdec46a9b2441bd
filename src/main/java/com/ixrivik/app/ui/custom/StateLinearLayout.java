/*
 * Saves and restores child view state inside this layout's own saved state rather than the
 * window-wide container. The two dispatch overrides keep the framework from visiting the children.
 * onSaveInstanceState gathers each child's hierarchy state into a private SparseArray,
 * onRestoreInstanceState feeds that array back, and SavedState carries it through a Parcel.
 * Children are keyed by their ids only within this array, so two instances of this layout whose
 * children share ids do not overwrite each other.
 */
package com.ixrivik.app.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

/**
 * <p>Custom LinearLayout that saves and restores the state of all child views itself.</p>
 */
public class StateLinearLayout extends LinearLayout {

    public StateLinearLayout(Context context) {
        super(context);
    }

    public StateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // A fresh array is made for every save; each child and its descendants write their entries
        // into it.
        savedState.states = new SparseArray();
        // Let each child save their states.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).saveHierarchyState(savedState.states);
        }
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState here; any other Parcelable
        // throws ClassCastException.
        SavedState ss = (SavedState) state;
        // Restore the superclass state.
        super.onRestoreInstanceState(ss.getSuperState());
        // restore each of the children states
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).restoreHierarchyState(ss.states);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Save only this view; the children are saved in onSaveInstanceState().
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restore only this view; the children are restored in onRestoreInstanceState().
        dispatchThawSelfOnly(container);
    }

    static class SavedState extends BaseSavedState {
        /**
         * States of the children using this container instead of ids
         */
        SparseArray states;


        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the order writeToParcel writes: superclass state first, then the children's
         * array. The loader lets the children's Parcelable classes be created.
         */
        public SavedState(Parcel source, ClassLoader loader) {
            super(source);
            states = source.readSparseArray(loader);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Write the children's states.
            dest.writeSparseArray(states);
        }

        /**
         * ParcelableCompat passes a class loader to the two-argument constructor, which
         * readSparseArray needs to rebuild the children's states.
         */
        public static final Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
                return new SavedState(parcel, classLoader);
            }

            @Override
            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        });

    }
}
