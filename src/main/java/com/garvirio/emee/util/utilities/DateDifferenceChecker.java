package com.garvirio.emee.util.utilities;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *  @brief This class is used to check the difference between time in days between two days
 */
public class DateDifferenceChecker {
    private static final DateDifferenceChecker INSTANCE = new DateDifferenceChecker();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.getDefault());

    private DateDifferenceChecker() {

    }


    /**
     * @return instance of {@link DateDifferenceChecker}.
     */
    public static DateDifferenceChecker getInstance() {
        return INSTANCE;
    }


    /**
     * @param startDate
     * @param endDate
     *
     * @return true if difference between dates is over twenty nine days else false.
     *
     * @throws ParseException
     */
    public boolean isDifferenceOverTwentyNineDays(String startDate, String endDate) throws ParseException {
        Date endSignUpDate = dateFormat.parse(endDate);
        Date startSignUpDate = dateFormat.parse(startDate);
        long difference = endSignUpDate.getTime() - startSignUpDate.getTime();
        System.out.println("startDate : " + startSignUpDate);
        System.out.println("endDate : " + endSignUpDate);
        System.out.println("different : " + difference);
        // Integer division drops partial days. 29 days 23 hours gives 29, which is false; 30 days
        // gives true. An end before the start gives a negative count, which is false.
        long daysBetween = (difference / (1000 * 60 * 60 * 24));
        long differenceModulus = difference % (1000 * 60 * 60 * 24);
        // The hours, minutes and seconds are only used for the log line below.
        long hoursBetween = (differenceModulus) / (1000 * 60 * 60);
        differenceModulus = differenceModulus % (1000 * 60 * 60);
        long minutesBetween = (differenceModulus) / (1000 * 60);
        differenceModulus = differenceModulus % (1000 * 60);
        long secondsBetween = (differenceModulus) / (1000);
        Log.e("DAte", daysBetween + " days" + hoursBetween + " hours" + minutesBetween + "minutes" + secondsBetween + " seconds");

        return daysBetween > 29;


    }


}
