package com.ixrivik.app.util;

import com.ixrivik.app.data.model.TeeTimeFilter;

import java.util.Comparator;

/**
 * A raw Comparator for TeeTimeFilter objects, which orders them by the key set with setSortKey.
 * Passing objects of any other type fails with a cast exception.
 */
public class OrderComparator implements Comparator{

    /**
     * This must be set before any comparison; while it is null, compareByKey throws.
     */
    private String sortKey;

    @Override
    public int compare(Object o1, Object o2) {
        TeeTimeFilter filter1 = (TeeTimeFilter) o1;
        TeeTimeFilter filter2 = (TeeTimeFilter) o2;
        return this.compareByKey(filter1,filter2);
    }

    public void setSortKey(String key){
        sortKey = key;
    }

    public int compareByKey(TeeTimeFilter filter1 , TeeTimeFilter filter2){

        // Key "price" compares getStartTime values as Doubles, and key "time" compares getDate
        // values. Any other key returns 0, which leaves every pair equal.
        if (sortKey.equals("price"))
            return Double.valueOf(filter1.getStartTime()).compareTo(Double.valueOf(filter2.getStartTime()));

        else if (sortKey.equals("time"))
            return filter1.getDate().compareTo(filter2.getDate());

        return 0;

    }
}
