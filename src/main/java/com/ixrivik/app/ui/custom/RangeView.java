/*
 * FrameLayout that shows a title, an icon and a RangeBar, and exposes the bar's two pins as an int
 * minimum and maximum. init inflates range_view, binds the views, and then applies the title, icon
 * and tick range from XML attributes. onSaveInstanceState and onRestoreInstanceState carry the pin
 * values, tick range and tick labels across recreation in the nested SavedState parcel, restoring
 * the tick setup before moving the pins.
 */
package com.ixrivik.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.app.ui.custom.rangebar.RangeBar;
import com.ixrivik.golfcom.R;

import java.util.HashMap;
import java.util.Map;

public class RangeView extends FrameLayout {

    @Bind(R.id.range_view_image)
    ImageView mImage;

    @Bind(R.id.range_view_title)
    TextView mTitle;

    @Bind(R.id.range_view_range_bar)
    RangeBar mRangeBar;

    public RangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.range_view, this);
        ButterKnife.bind(this);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RangeView, 0, 0);

        try {
            // An absent rangeTitle gives null and leaves the title empty, so the title is then set
            // to GONE and takes no space.
            mTitle.setText(a.getString(R.styleable.RangeView_rangeTitle));
            if (TextUtils.isEmpty(mTitle.getText())) {
                mTitle.setVisibility(GONE);
            }
            mImage.setImageDrawable(a.getDrawable(R.styleable.RangeView_rangeIcon));
            // Without these attributes the ticks run from 10 to 80.
            mRangeBar.setTickEnd(a.getInt(R.styleable.RangeView_rangeTickEnd, 80));
            mRangeBar.setTickStart(a.getInt(R.styleable.RangeView_rangeTickStart, 10));
        } finally {
            a.recycle();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.minValue = getMinValue();
        ss.maxValue = getMaxValue();
        // Tick start and end are truncated to int, e.g. 10.0 becomes 10.
        ss.left = (int) mRangeBar.getTickStart();
        ss.right = (int) mRangeBar.getTickEnd();
        // Copying into a new HashMap gives SavedState a map of its own type, which its parcel code
        // reads back as a HashMap.
        ss.mappings = new HashMap<>(mRangeBar.getTickMap());

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Ticks are restored before setRange so the pins land on the restored tick range and
        // labels.
        mRangeBar.setTickMap(ss.mappings);
        mRangeBar.setTickEnd(ss.right);
        mRangeBar.setTickStart(ss.left);
        setRange(ss.minValue, ss.maxValue);
    }

    public void setMappings(Map<Float, String> mappings) {
        mRangeBar.setTickMap(mappings);
    }

    public void setRange(int minValue, int maxValue) {
        mRangeBar.setRangePinsByValue((float) minValue, (float) maxValue);
    }

    /**
     * The float pin value is truncated toward zero, so 12.7 reads as 12.
     */
    public int getMinValue() {
        return (int) mRangeBar.getLeftRangePinValue();
    }

    public int getMaxValue() {
        return (int) mRangeBar.getRightRangePinValue();
    }

    /**
     * Holds the superclass state plus the pin values, the tick bounds and the tick label map.
     */
    static class SavedState extends View.BaseSavedState {
        int minValue;

        int maxValue;

        int left;

        int right;

        HashMap<Float, String> mappings;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);

            // Fields are read in the same order writeToParcel writes them; changing one order
            // without the other misreads the parcel.
            minValue = in.readInt();
            maxValue = in.readInt();
            left = in.readInt();
            right = in.readInt();
            mappings = (HashMap<Float, String>) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeInt(minValue);
            dest.writeInt(maxValue);
            dest.writeInt(left);
            dest.writeInt(right);
            dest.writeSerializable(new HashMap<>(mappings));
        }

        @Override
        public String toString() {
            return "SavedState{" +
                    "minValue=" + minValue +
                    ", maxValue=" + maxValue +
                    ", left=" + left +
                    ", right=" + right +
                    ", mappings=" + mappings +
                    '}';
        }

        /**
         * Parcelable needs this static CREATOR to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
