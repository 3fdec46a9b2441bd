package com.ixrivik.app.data.events;

/**
 * Asks the course list to reload from page 1.
 */
public class CoursesRefreshEvent {
}
