/*
 * Connects CoursesFragment to its layout. bind looks up four views by id in the given source and
 * casts each into the matching field of the target. It also makes a tap on a course list row call
 * target.showDetails with that row's position. unbind clears the same fields. The quoted strings
 * name the field or method a view serves and only describe a lookup or cast that fails.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixrivik.golfcom.R;

public class CoursesFragment$$ViewBinder<T extends com.ixrivik.app.ui.fragments.CoursesFragment> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.courses_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
		target.mSwipeRefreshLayout = finder.castView(view, R.id.courses_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.courses_list, "field 'mListView' and method 'showDetails'");
		target.mListView = finder.castView(view, R.id.courses_list, "field 'mListView'");
		((android.widget.AdapterView<?>) view).setOnItemClickListener(
			new android.widget.AdapterView.OnItemClickListener() {
				@Override public void onItemClick(
					android.widget.AdapterView<?> parent,
					android.view.View itemView,
					int position,
					long id
				) {
					// Only the row position is passed on; the parent, row view and id are ignored.
					target.showDetails(position);
				}
			});
		view = finder.findRequiredView(source, R.id.courses_empty_layout, "field 'mContentStateView'");
		target.mContentStateView = finder.castView(view, R.id.courses_empty_layout, "field 'mContentStateView'");
		view = finder.findRequiredView(source, R.id.footer_loading_progress_bar, "field 'mFooterLoadingProgressBar'");
		target.mFooterLoadingProgressBar = finder.castView(view, R.id.footer_loading_progress_bar, "field 'mFooterLoadingProgressBar'");
	}

	@Override
	public void unbind(T target) {
		// Every bound field is nulled so the fragment keeps no views once its view hierarchy is
		// gone.
		target.mSwipeRefreshLayout = null;
		target.mListView = null;
		target.mContentStateView = null;
		target.mFooterLoadingProgressBar = null;
	}
}
