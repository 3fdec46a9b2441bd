/*
 * Search history entry holding an id, the query text and the time it ran, created through the
 * static factory of.
 */
package com.ixrivik.app.data.model;

import java.util.Date;

public abstract class RecentSearch {

	public abstract long getId();
	public abstract String getQuery();
	public abstract Date getSearchedAt();

	public static RecentSearch of(long id, String query, Date searchedAt) {
		return new ReservationValue(id, query, searchedAt);
	}
}
