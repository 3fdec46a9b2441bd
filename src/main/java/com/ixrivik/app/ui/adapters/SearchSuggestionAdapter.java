/*
 * Shows autocomplete suggestions for a search field. getView inflates or reuses a row, picks a
 * location or flag icon, and bolds the part of the label that matches the current query. It
 * records the position in the holder so that a tap posts a SuggestionClickEvent with that position
 * on the default EventBus. setQuery must be called before rows are drawn, because the query is
 * lower-cased for each row.
 */
package com.ixrivik.app.ui.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.app.data.api.rates.AutoCompleteModel;
import com.ixrivik.app.data.events.SuggestionClickEvent;
import com.ixrivik.app.util.FontSpans;
import com.ixrivik.golfcom.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SearchSuggestionAdapter extends ArrayAdapter<AutoCompleteModel> {


    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Text to highlight in each label. It must be set before getView runs, since a null value
     * cannot be lower-cased.
     */
    private String query;

    public SearchSuggestionAdapter(final Context context) {
        // Layout id 0 is passed because getView inflates item_search_suggestion itself.
        super(context, 0, new ArrayList<AutoCompleteModel>());
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_suggestion, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AutoCompleteModel item = getItem(position);
        // Cities and zip codes get the location icon, and every other suggestion gets the flag.
        if(item.isCity() || item.isZipcode()) {
            viewHolder.imageView.setImageResource(R.drawable.ic_location_on_accent_24dp);
        } else {
            viewHolder.imageView.setImageResource(R.drawable.ic_flag_24dp);
        }


        viewHolder.labelTextView.setText(highlightMatch(item.label, query));
        // Holders are reused across positions, so the position is refreshed on every bind for the
        // click to report the right row.
        viewHolder.setPosition(position);
        return convertView;
    }


    // Shows the first case-insensitive match of the query in bold
    private CharSequence highlightMatch(final String label, final String query) {
        // Without a match the plain label is returned unchanged.
        CharSequence result = label;
        if (label.toLowerCase().contains(query.toLowerCase())) {
            // Matching ignores case, but the bold part keeps the label's own letters. For label
            // "Pine Valley" and query "val", start is 5 and end is 8, giving "Pine " + bold "Val"
            // + "ley".
            final int start = label.toLowerCase().indexOf(query.toLowerCase());
            final int end = start + query.length();
            final SpannableStringBuilder builder = new SpannableStringBuilder(label, 0, start);
            builder.append(FontSpans.kommissarBoldSpan(context, label.substring(start, end)));
            builder.append(label.substring(end));
            result = builder;
        }

        return result;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public class ViewHolder {

        @Bind(R.id.search_suggestion_item_image_view)
        ImageView imageView;
        @Bind(R.id.search_suggestion_item_label_text_view)
        TextView labelTextView;

        private int position;


        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }

        public void setPosition(final int position) {
            this.position = position;
        }

        @OnClick(R.id.search_suggestion_layout)
        public void suggestionClicked() {
            // Only the position is sent. Subscribers look up the suggestion themselves.
            EventBus.getDefault().post(new SuggestionClickEvent(position));
        }
    }
}
