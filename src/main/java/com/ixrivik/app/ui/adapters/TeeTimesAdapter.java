/*
 * Backs a ListView of tee times, recycling row views through a tagged ViewHolder. Each row shows
 * the time, the price, the number of holes, a cart or walking icon and a course image loaded with
 * Picasso. The list is filled and ordered only through clearTeeTimes, addTeeTimes and
 * sortTeeTimes. None of these notifies the list, so callers must call notifyDataSetChanged
 * afterwards.
 */
package com.ixrivik.app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.TeeTimeFilter;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeeTimesAdapter extends BaseAdapter {

    private final Picasso picasso;
    private final LayoutInflater inflater;
    /**
     * Created empty in the constructor and changed only by the three list methods below.
     */
    private final List<TeeTimeFilter> teeTimes;

    public TeeTimesAdapter(final Context context, final Picasso picasso) {
        this.picasso = picasso;
        this.inflater = LayoutInflater.from(context);
        this.teeTimes = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return teeTimes.size();
    }

    @Override
    public Object getItem(final int i) {
        return getTeeTime(i);
    }

    public TeeTimeFilter getTeeTime(int i) {
        return teeTimes.get(i);
    }

    @Override
    public long getItemId(final int i) {
        // Row ids come from getMinPlayers rather than from the row's position.
        return getTeeTime(i).getMinPlayers();
    }

    @Override
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle. Otherwise, the holder
        // stored in the recycled view's tag is reused, so every field set below overwrites
        // whatever the previous row left behind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tee_time, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TeeTimeFilter teeTime = getTeeTime(i);
        holder.teeOffAt.setText(teeTime.getEndTime());
        if (teeTime.isRiding())
            holder.riding.setImageResource(R.drawable.icon_cart);
        else if (teeTime.isWalking())
            holder.riding.setImageResource(R.drawable.icon_walking);

        holder.rate.setText(AppUtils.formatCurrency(teeTime.getSortOrder(),teeTime.getStartTime()));
        if (teeTime.is9Holes())
            holder.numHoles.setText(String.valueOf(9));
        else if (teeTime.is18Holes())
            holder.numHoles.setText(String.valueOf(18));
        // Change the color of the views if the price is a special one (hot-deal)
        if (teeTime.isHotDeal()) {
            holder.teeOffAt.setTextColor(inflater.getContext().getResources().getColor(R.color.price_text_color));
            holder.rate.setTextColor(inflater.getContext().getResources().getColor(R.color.price_text_color));
        } else {
            holder.teeOffAt.setTextColor(inflater.getContext().getResources().getColor(R.color.item_tee_time_color_simple));
            holder.rate.setTextColor(inflater.getContext().getResources().getColor(R.color.item_tee_time_color_simple));
        }

        CourseDetails course = teeTime.getCourse();
        // With no course, any pending Picasso load for this ImageView is cancelled before clearing
        // it, so an earlier request for a recycled row cannot fill the image in afterwards.
        if (course != null) {
            AppUtils.loadImage(course.getSlug(), holder.providerPhoto, picasso);
        } else {
            picasso.cancelRequest(holder.providerPhoto);
            holder.providerPhoto.setImageDrawable(null);
        }

        return convertView;
    }

    public void clearTeeTimes() {
        teeTimes.clear();
    }

    public void addTeeTimes(final List<TeeTimeFilter> teeTimes) {
        // A null list is ignored, leaving the current contents unchanged.
        if (teeTimes != null) {
            this.teeTimes.addAll(teeTimes);
        }
    }

    public void sortTeeTimes(final Comparator<TeeTimeFilter> comparator) {
        // Collections.sort is stable, so rows that compare equal keep the order in which they were
        // added.
        Collections.sort(this.teeTimes, comparator);
    }

    public static class ViewHolder {
        @Bind(R.id.tee_time_off_at_text_view)
        TextView teeOffAt;
        @Bind(R.id.tee_time_rate_text_view)
        TextView rate;
        @Bind(R.id.tee_time_num_holes_text_view)
        TextView numHoles;
        @Bind(R.id.tee_time_riding_image_view)
        ImageView riding;
        @Bind(R.id.tee_time_provider_image_view)
        ImageView providerPhoto;

        public ViewHolder(final View root) {
            ButterKnife.bind(this, root);
        }
    }
}
