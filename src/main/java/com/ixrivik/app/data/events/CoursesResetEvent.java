package com.ixrivik.app.data.events;

/**
 * Tells the lists that the search filters were reset, so they load again.
 */
public class CoursesResetEvent {
}
