/*
 * Plain shared constants: two string values, a name key paired with an int notification number,
 * and the display labels of a date-range menu, read by any class through static access.
 */
package com.lornera.ecomapp;

public class Constants {

    public static final String CK = "YOUR_CONSUMER_KEY";
    public static final String CS = "YOUR_CONSUMER_SECRET";

    public interface FROM {
        String NAME = "name";
        int NOTIFICATION = 1;
    }

    public interface DateMenu {
        String Today = "Today";
        String Yesterday = "Yesterday";
        String Last_7_days = "Last 7 days";
        String Last_30_days = "Last 30 days";
        String Last_week = "Last week";
        String Last_month = "Last month";
        String All_time = "All Time";
        String Custom = "Custom";
    }
}
