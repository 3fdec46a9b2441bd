/*
 * Supplies the rows of a list of course reviews. The caller fills the backing list through
 * addReviews and clearReviews. getView inflates a row or reuses one, keeping its views in a
 * ViewHolder stored as the row's tag. Each row shows a title, comments and a star rating, with
 * fallback strings for empty text and a placeholder avatar when the reviewer or its URL is
 * missing. Nothing here calls notifyDataSetChanged, so the caller must do that after changing the
 * list.
 */
package com.ixrivik.app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixrivik.app.data.api.rates.CourseReviewModel;
import com.ixrivik.app.ui.custom.CircleImageView;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import java.util.ArrayList;
import java.util.List;

public class CourseReviewsAdapter extends BaseAdapter {

    /**
     * Backing list in display order. It is only mutated through addReviews and clearReviews.
     */
    private final List<CourseReviewModel> reviews;
    private final LayoutInflater inflater;
    private final Picasso imageLoader;

    public CourseReviewsAdapter(final Context context, final Picasso imageLoader) {
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        reviews = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return reviews.size();
    }

    public CourseReviewModel getReview(final int position) {
        return reviews.get(position);
    }


    @Override
    public Object getItem(final int position) {
        return getReview(position);
    }

    @Override
    public long getItemId(final int position) {
        // Row ids come straight from each review's id field.
        return getReview(position).id;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored as the tag. Otherwise the tag set in this branch earlier is read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course_review, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CourseReviewModel review = getReview(position);
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the untitled string.
        // Setting text in every case also keeps a recycled row from showing the previous review's
        // title.
        if (!TextUtils.isEmpty(review.title)) {
            viewHolder.title.setText(review.title);
        } else {
            viewHolder.title.setText(R.string.course_review_untitled);
        }
        if (!TextUtils.isEmpty(review.comments)) {
            viewHolder.comments.setText(review.comments);
        } else {
            viewHolder.comments.setText(R.string.course_review_no_comment);
        }
        viewHolder.rating.setRating(review.courseRating);


        // The reviewer object can be null, so it is checked before avatarUrl is read. The else
        // branch still loads the unknown_user drawable into the photo, so a reused row does not
        // keep an earlier avatar.
        if (review.reviewer != null && !TextUtils.isEmpty(review.reviewer.avatarUrl)) {
            AppUtils.loadImage(review.reviewer.avatarUrl, viewHolder.userPhoto, R.drawable.unknown_user, imageLoader);
        } else {
            AppUtils.loadWithPlaceholder(R.drawable.unknown_user, viewHolder.userPhoto, imageLoader);
        }


        return convertView;
    }

    /**
     * Appends, so successive pages of reviews accumulate. A null list is ignored.
     */
    public void addReviews(List<CourseReviewModel> reviews) {
        if (reviews != null) {
            this.reviews.addAll(reviews);
        }
    }

    /**
     * Empties the list. Call this before adding a fresh set, or the old reviews stay in front of
     * it.
     */
    public void clearReviews() {
        reviews.clear();
    }

    public static class ViewHolder {
        @Bind(R.id.course_review_photo)
        CircleImageView userPhoto;
        @Bind(R.id.course_review_title_text_view)
        TextView title;
        @Bind(R.id.course_review_comments_text_view)
        TextView comments;
        @Bind(R.id.course_review_rating)
        RatingBar rating;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
