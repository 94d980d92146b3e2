/*
 * Converts between Date and epoch-millisecond Long values, passing null through unchanged in both
 * directions.
 */
package com.garvirio.favoritemodule.data.model;

import java.util.Date;

public class DateConverters {
    public static Long toTimestamp(Date date){
        return date == null ? null : date.getTime();
    }
    public static Date toDate(Long timestamp){
        return timestamp == null ? null : new Date(timestamp);
    }
}
