/*
 * Prepares a SearchSuggestionAdapter.ViewHolder for one suggestion row. bind finds the icon and
 * label views by id and stores them in the holder. It also makes a tap on the whole suggestion
 * layout call suggestionClicked. unbind clears the two view fields.
 */
package com.ixrivik.app.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class SearchSuggestionAdapter$ViewHolder$$ViewBinder<T extends SearchSuggestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The row must contain all three ids, or findRequiredView throws. Clicks go through a
   * DebouncingOnClickListener, which ignores a rapid repeat tap.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_suggestion_item_image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.search_suggestion_item_image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.search_suggestion_item_label_text_view, "field 'labelTextView'");
    target.labelTextView = finder.castView(view, R.id.search_suggestion_item_label_text_view, "field 'labelTextView'");
    view = finder.findRequiredView(source, R.id.search_suggestion_layout, "method 'suggestionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.suggestionClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared. The listener stays on the layout view itself.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.labelTextView = null;
  }
}
