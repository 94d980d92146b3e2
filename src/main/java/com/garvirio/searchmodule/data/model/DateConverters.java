package com.garvirio.searchmodule.data.model;

import java.util.Date;

/**
 * Class converter for Date objects to timestamps and vice versa for SQL lite usage
 */
public class DateConverters {

    /**
     * Convert Date objects to timestamps
     * @param date date to convert
     * @return timestamp
     */
    public static Long dateToTimestamp(Date date) {

        // Null passes through in both directions. Values are epoch milliseconds, so a Date at the
        // epoch stores 0.
        if (date == null) {
            return null;
        }

        // Milliseconds since the epoch, so sorting by this number sorts by time.
        return date.getTime();
    }

    /**
     * Convert timestamps to Date objects
     * @param timestamp timestamp to convert
     * @return Date object
     */
    public static Date timestampToDate(Long timestamp) {

        if (timestamp == null) {
            return null;
        }

        return new Date(timestamp);
    }

}
