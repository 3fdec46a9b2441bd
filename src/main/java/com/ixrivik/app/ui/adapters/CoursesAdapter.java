/*
 * Fills one list with either tee-time course rows or deal rows. When showCourses and mixInDeals
 * are both on and deals exist, it puts a deal at every fifth position among the courses. getCount,
 * getItem and getItemViewType share the same position arithmetic and must stay in step. getView
 * dispatches on the view type to getCourseView or getDealView, each of which inflates or reuses
 * its own row layout with a tagged holder. Data enters through addCourses, setDeals and clearAll,
 * and the two flags can change after construction.
 */
package com.ixrivik.app.ui.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.CourseListing;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.ui.custom.CircleImageView;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CoursesAdapter extends BaseAdapter {


    private final LayoutInflater inflater;
    private final Picasso imageLoader;
    /**
     * Course rows, appended by addCourses and emptied by clearAll.
     */
    private final ArrayList<TeeTime> courses;
    /**
     * Deal rows. setDeals replaces them, and whether this list is empty decides if deals are mixed
     * in at all.
     */
    private final ArrayList<CourseListing> deals;
    /**
     * Used for the currency string and for display metrics when picking a provider image.
     */
    private Context context;
    private boolean showCourses;
    private boolean mixInDeals;


    public CoursesAdapter(final Context context, final Picasso imageLoader,
                          boolean showCourses, boolean mixInDeals) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.showCourses = showCourses;
        this.mixInDeals = mixInDeals;
        this.inflater = LayoutInflater.from(context);
        courses = new ArrayList<>();
        deals = new ArrayList<>();
    }

    public void setMixInDeals(boolean mixInDeals) {
        this.mixInDeals = mixInDeals;
    }

    public void setShowCourses(boolean showCourses) {
        this.showCourses = showCourses;
    }

    /**
     * With deals mixed in, every four courses gain one deal row. For example, 8 courses give 8 * 5
     * / 4 = 10 rows, and integer division drops the remainder: 7 courses give 35 / 4 = 8 rows.
     */
    @Override
    public int getCount() {
        if (showCourses) {
            if (mixInDeals && deals.size() > 0) {
                return courses.size() * 5 / 4;
            }
            return courses.size();
        }
        return deals.size();
    }


    @Override
    public Object getItem(final int position) {
        if (showCourses) {
            // When deals are mixed in, every fifth row shows a deal
            if (mixInDeals && (deals.size() > 0)) {
                // Positions 4, 9, 14 and so on are deal rows. Deal index position / 5 wraps modulo
                // the deal count, so with 2 deals, position 14 gives 2 % 2 = 0 and reuses the
                // first deal.
                if ((position + 1) % 5 == 0) {
                    int index = position / 5;
                    return deals.get(index % deals.size());
                } else {
                    // Subtracting the number of earlier deal slots maps a position back to a
                    // course. Position 5 becomes course 4 and position 8 becomes course 7.
                    int index = position - position / 5;
                    return courses.get(index);
                }

            } else {
                // Past the end of the courses this returns null, and getCourseView skips filling
                // the row in that case.
                if (position < courses.size()) {
                    return courses.get(position);
                } else {
                    return null;
                }
            }
        } else {
            return deals.get(position);
        }
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(final int position) {
        return 0;
    }

    /**
     * Two layouts, course and deal. getItemViewType must only return 0 or 1 so the list hands back
     * a convertView of the matching layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same fifth-row rule as getItem, so a deal position always gets the deal layout
        // and its holder cast succeeds.
        if (mixInDeals && showCourses && deals.size() > 0) {
            if ((position + 1) % 5 == 0) {
                return 1;
            } else {
                return 0;
            }
        } else {
            // Without mixing, the type follows the mode: course rows only or deal rows only.
            if (showCourses) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        switch (getItemViewType(position)) {
            case 0:
                convertView = getCourseView(position, convertView, parent);
                break;
            case 1:
                convertView = getDealView(position, convertView, parent);
                break;

        }
        return convertView;
    }

    private View getCourseView(final int position, View convertView, final ViewGroup parent) {

        final ViewHolderCourse viewHolderCourse;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course, parent, false);
            viewHolderCourse = new ViewHolderCourse(convertView);
            convertView.setTag(viewHolderCourse);
        } else {
            viewHolderCourse = (ViewHolderCourse) convertView.getTag();
        }

        // getItem gives a TeeTime for type 0 rows, and that type is only chosen where getItem
        // returns a course or null.
        final TeeTime course = (TeeTime) getItem(position);

        if (course != null) {
            AppUtils.loadImage(course.getTeeTimeId(), viewHolderCourse.coursePhoto, R.drawable.image_course, imageLoader);
            viewHolderCourse.courseName.setText(course.getStartTime());
            // Locale.US keeps a dot as the decimal separator on any device. A lowest price of 42.5
            // shows as the currency string followed by 42.50+.
            viewHolderCourse.coursePrice.setText(String.format(Locale.US, "%s%.2f+",
                    context.getString(R.string.currency), course.getRating().getLowestPrice()));
            Integer trState = course.getRating().getTeeTimeCount();
            // A null or zero count leaves the text blank, which also clears any count left on a
            // recycled row. Otherwise the count both chooses the plural form and fills its
            // placeholder.
            if (trState != null && trState != 0) {
                viewHolderCourse.courseTeeCount.setText(
                        convertView.getContext().getResources().getQuantityString(
                                R.plurals.tee_times_number_of_options,
                                trState,
                                trState));

            } else {
                viewHolderCourse.courseTeeCount.setText("");
            }


            viewHolderCourse.courseRating.setRating(course.getDiscount());
        }

        return convertView;
    }

    private View getDealView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolderDeal viewHolderDeal;


        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_deal, parent, false);
            viewHolderDeal = new ViewHolderDeal(convertView);
            convertView.setTag(viewHolderDeal);
        } else {
            viewHolderDeal = (ViewHolderDeal) convertView.getTag();
        }

        final CourseListing deal = (CourseListing) getItem(position);

        if (deal != null) {
            // This loadImage overload takes no placeholder drawable, unlike the course photo call.
            AppUtils.loadImage(deal.getImageUrl(), viewHolderDeal.dealPhoto, imageLoader);
            viewHolderDeal.dealName.setText(deal.getCourseName());
            // The price is first formatted to two decimals with a trailing plus sign.
            // AppUtils.formatCurrency then combines it with the deal's city.
            viewHolderDeal.dealPrice.setText(
                    AppUtils.formatCurrency(
                            deal.getCity(),
                            String.format(Locale.US, "%.2f+", deal.getPrice())));

            // A null hole count blanks the option text. Otherwise it picks the plural form and
            // fills the number.
            if (deal.getNumHoles() == null) {
                viewHolderDeal.dealNumberOptions.setText("");
            } else {
                viewHolderDeal.dealNumberOptions.setText(
                        convertView.getContext().getResources().getQuantityString(
                                R.plurals.deal_number_of_options,
                                deal.getNumHoles(),
                                deal.getNumHoles()));
            }


            // The provider image is picked by screen density
            imageLoader.cancelRequest(viewHolderDeal.dealSecondImage);
            // Cancelling and clearing first means a recycled row neither shows the previous deal's
            // provider image nor receives its late-arriving load.
            viewHolderDeal.dealSecondImage.setImageDrawable(null);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            CourseDetails details = deal.getCourse();
            if (details != null) {
                // Each density bucket reads a different getter of the course details as the image
                // source. A density not listed here, or a null course, leaves the image empty.
                switch (dm.densityDpi) {
                    case DisplayMetrics.DENSITY_HIGH: {
                        AppUtils.loadImage(details.getImageUrl(), viewHolderDeal.dealSecondImage, imageLoader);
                    }
                    break;
                    case DisplayMetrics.DENSITY_MEDIUM: {
                        AppUtils.loadImage(details.getLongitude(), viewHolderDeal.dealSecondImage, imageLoader);
                    }
                    break;
                    case DisplayMetrics.DENSITY_LOW: {
                        AppUtils.loadImage(details.getTimezone(), viewHolderDeal.dealSecondImage, imageLoader);
                    }
                    break;
                    case DisplayMetrics.DENSITY_XHIGH: {
                        AppUtils.loadImage(details.getDescription(), viewHolderDeal.dealSecondImage, imageLoader);
                    }
                    break;
                    case DisplayMetrics.DENSITY_XXHIGH: {
                        AppUtils.loadImage(details.getLatitude(), viewHolderDeal.dealSecondImage, imageLoader);
                    }
                    break;
                    case DisplayMetrics.DENSITY_XXXHIGH: {
                        AppUtils.loadImage(details.getSlug(), viewHolderDeal.dealSecondImage, imageLoader);
                    }
                    break;
                }
            }
        }

        return convertView;
    }

    /**
     * Empties both courses and deals. The caller must then refresh the list.
     */
    public void clearAll() {
        courses.clear();
        deals.clear();
    }

    /**
     * Appends, so pages accumulate. The list passed in must not be null.
     */
    public void addCourses(final List<TeeTime> courses) {
        this.courses.addAll(courses);
    }

    /**
     * Replaces all deals, so repeated calls do not duplicate them.
     */
    public void setDeals(final List<CourseListing> deals) {
        this.deals.clear();
        this.deals.addAll(deals);
    }

    static class ViewHolderCourse {

        @Bind(R.id.course_photo)
        CircleImageView coursePhoto;

        @Bind(R.id.course_name)
        TextView courseName;

        @Bind(R.id.course_price)
        TextView coursePrice;

        @Bind(R.id.course_tee_count)
        TextView courseTeeCount;

        @Bind(R.id.course_rating)
        RatingBar courseRating;

        ViewHolderCourse(View view) {
            ButterKnife.bind(this, view);
        }


    }

    static class ViewHolderDeal {

        @Bind(R.id.deal_photo)
        CircleImageView dealPhoto;

        @Bind(R.id.deal_name)
        TextView dealName;

        @Bind(R.id.deal_price)
        TextView dealPrice;

        @Bind(R.id.search_result_deal_item_number_options_text_view)
        TextView dealNumberOptions;

        @Bind(R.id.search_result_deal_item_provider_image_view)
        ImageView dealSecondImage;

        ViewHolderDeal(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
