package com.ixrivik.app.data;

/**
 * In SessionStoreImpl, the setters change memory only, and clear overwrites every filter
 * from stored preferences. refresh moves a selected date that has passed forward.
 */
public interface SessionStore {
    void clear();
    void refresh();

    long getSelectedDate();
    void setSelectedDate(long selectedDate);

    String getNumberOfPlayers();
    void setNumberOfPlayers(String numberOfPlayers);

    String getHoles();
    void setHoles(String holes);

    int getMinPrice();
    void setMinPrice(int minPrice);

    int getMaxPrice();
    void setMaxPrice(int maxPrice);

    int getMinTime();
    void setMinTime(int minTime);

    int getMaxTime();
    void setMaxTime(int maxTime);

    String getMoving();
    void setMoving(String moving);
}
