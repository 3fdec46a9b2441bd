package com.ixrivik.app.data;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.util.AppUtils;

import java.util.concurrent.TimeUnit;

/**
 * Holds session values in memory only. Fields take the stored preference values only when
 * clear runs, and the setters never write back to the preferences.
 */
public class SessionStoreImpl implements SessionStore {

    private long selectedDate;
    private String numberOfPlayers;
    private String holes;
    private int minPrice;
    private int maxPrice;
    private int minTime;
    private int maxTime;
    private String moving;

    StringPreference numberOfPlayersPref;
    StringPreference holesPref;
    StringPreference movingPref;
    IntegerPreference minPricePref;
    IntegerPreference maxPricePref;
    IntegerPreference minTimePref;
    IntegerPreference maxTimePref;

    /**
     * The preference fields must already be injected before this runs, or clear throws
     * NullPointerException. The selectedDate floor is set before the stored values are read.
     */
    public void initialize() {
        refresh();
        clear();
    }

    @Override
    public void clear() {
        numberOfPlayers = numberOfPlayersPref.get();
        holes = holesPref.get();
        moving = movingPref.get();
        minPrice = minPricePref.get();
        maxPrice = maxPricePref.get();
        minTime = minTimePref.get();
        maxTime = maxTimePref.get();
    }

    @Override
    public void refresh() {
        // The selectedDate only moves forward; while AppUtils.isEveningHour() holds, its floor is one day ahead.
        long now;
        if (AppUtils.isEveningHour()) {
            now = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
        } else {
            now = System.currentTimeMillis();
        }
        // Example: a selectedDate still at 0 is raised to the computed floor, while a selectedDate already
        // later than the floor is kept unchanged.
        if (selectedDate < now) {
            selectedDate = now;
        }
    }

    @Override
    public long getSelectedDate() {
        return selectedDate;
    }

    /**
     * Sets any value, including one in the past. The next refresh call raises it again if it
     * is below the floor.
     */
    @Override
    public void setSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
    }

    @Override
    public String getNumberOfPlayers() {
        return numberOfPlayers;
    }

    @Override
    public void setNumberOfPlayers(String numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    @Override
    public String getHoles() {
        return holes;
    }

    @Override
    public void setHoles(String holes) {
        this.holes = holes;
    }

    @Override
    public int getMinPrice() {
        return minPrice;
    }

    @Override
    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    @Override
    public int getMaxPrice() {
        return maxPrice;
    }

    @Override
    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Override
    public int getMinTime() {
        return minTime;
    }

    @Override
    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    @Override
    public int getMaxTime() {
        return maxTime;
    }

    @Override
    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    @Override
    public String getMoving() {
        return moving;
    }

    @Override
    public void setMoving(String moving) {
        this.moving = moving;
    }
}
