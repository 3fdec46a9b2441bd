package com.ixrivik.app.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * {@link View} which shows a given {@link android.graphics.Bitmap} center-cropped
 * and clipped inside of a circle.
 */
public class CircleImageView extends View implements Target {
    /**
     * A one-entry styleable, so the src drawable is read back at index 0.
     */
    private static final int[] attrs = new int[]{
            android.R.attr.src};

    private Resources resources;
    private Matrix matrix = null;
    private RectF imageRect = new RectF();
    private RectF viewRect = new RectF();
    private RoundedBitmapDrawable circleDrawable;

    /**
     * @param context
     * 		the current context
     */
    public CircleImageView(Context context) {
        super(context);
        readAttributes(null);
    }

    /**
     * @param context
     * 		the current context
     * @param attrs
     * 		the set of attributes to inflate into
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * @param context
     * 		the current context
     * @param attrs
     * 		the set of attributes to inflate into
     * @param defStyle
     * 		the default style
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * Read in the "src" attribute (referring to the {@link android.graphics.drawable.Drawable}
     * to show). Let the superclass handle the rest.
     *
     * @param attrs
     * 		the set of inflated attributes
     */
    private void readAttributes(AttributeSet attrs) {
        // Set before any drawable is read, since setImageDrawable needs it.
        resources = getContext().getResources();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, CircleImageView.attrs, 0, 0);
            Drawable drawable = a.getDrawable(0);
            if (drawable != null) {
                setImageDrawable(drawable);
            }
            a.recycle();
        }
    }

    /**
     * Read in the given {@link android.graphics.drawable.Drawable} and wrap it in a
     * rounded drawable so it will be clipped to a circle shape.
     *
     * @param drawable
     * 		the image to display
     */
    private void setImageDrawable(Drawable drawable) {
        // The drawable is drawn once into a bitmap at its intrinsic size, so it must report a
        // positive width and height. Bitmap.createBitmap rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas shape = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(shape);

        circleDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        updateBounds();
        invalidate();
    }

    /**
     * Update the bounds of the contained {@link android.graphics.drawable.Drawable} when the size
     * of the view has been changed.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds depend on the view size, so they are recomputed whenever it changes.
        updateBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleDrawable != null) {
            int radius = Math.min(canvas.getWidth(), canvas.getHeight());
            circleDrawable.setCornerRadius(radius);
            circleDrawable.setAntiAlias(true);
            // The matrix is only set when the view is larger than the image. It maps the image's
            // centred square onto the view's centred square.
            if (matrix != null) {
                canvas.concat(matrix);
            }
            circleDrawable.draw(canvas);
        }
    }

    /**
     * Set the bounds/matrix of the rounded drawable so it fits within the visible region
     * of this view. This takes into account a matrix to preserve the aspect ratio of the image.
     */
    private void updateBounds() {
        // Before layout getWidth() and getHeight() are 0, so the available sizes are zero or
        // negative and the else branch runs. onSizeChanged calls this again with the real size.
        if (circleDrawable != null) {
            int w = circleDrawable.getBitmap().getWidth(), h = circleDrawable.getBitmap().getHeight();
            int radius = Math.min(w, h);
            int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            int minWidthAvailable = Math.min(availableWidth, availableHeight);
            // View is larger than the image, so the image needs scaling.
            if (availableWidth > w || availableHeight > h) {
                matrix = new Matrix();
                // Example: a 200x100 image and a 300x300 view give radius 100, imageRect (50, 0,
                // 150, 100) and viewRect (0, 0, 300, 300), so the matrix scales by 3.
                imageRect.set((w - radius) / 2, (h - radius) / 2, (w + radius) / 2, (h + radius) / 2);
                viewRect.set((availableWidth - minWidthAvailable) / 2, (availableHeight - minWidthAvailable) / 2,
                        (availableWidth + minWidthAvailable) / 2, (availableHeight + minWidthAvailable) / 2);
                matrix.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.CENTER);
                circleDrawable.setBounds((w - radius) / 2, (h - radius) / 2, (w + radius) / 2, (h + radius) / 2);
            }
            // View fits within the image.
            else {
                // Example: a 400x300 image in a 200x100 view gives bounds (50, 0, 150, 100) with
                // no scaling. Integer halving can lose a pixel on odd differences.
                matrix = null;
                circleDrawable.setBounds((availableWidth - minWidthAvailable) / 2,
                        (availableHeight - minWidthAvailable) / 2, (availableWidth + minWidthAvailable) / 2,
                        (availableHeight + minWidthAvailable) / 2);
            }
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // A null bitmap is ignored and the current image stays.
        if (bitmap != null) {
            circleDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
            updateBounds();
            invalidate();
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        // Null drawables are ignored, so the current image stays in place.
        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }
}
