/*
 * Shows a Calendar as a short date and time in the default locale, or --- when it is null, and
 * sorts by the Calendar's instant.
 */
package com.intel.gpe.clients.common.swing.tables.wrappers;

import java.text.DateFormat;
import java.util.Calendar;

public class TimeEntryWrapper implements Comparable {
    
    private Calendar time;
    private String value;

    public TimeEntryWrapper(Calendar time) {
        this.time = time;
        if (time != null) {
            value = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(time.getTime());
        } else {
            value = "---";
        }
    }
    
    public String toString() {
        return value;
    }

    /**
     * Null times sort after set ones and two nulls are equal, while any object that is not a
     * TimeEntryWrapper makes this return 1.
     */
    public int compareTo(Object o) {
        if (o instanceof TimeEntryWrapper) {
            Calendar otime = ((TimeEntryWrapper)o).getTime(); 
            if (time == null) {
                if (otime == null) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                if (otime == null) {
                    return -1;
                } else {
                    return time.compareTo(otime);
                }
            }
        }
        return 1;
    }

    public Calendar getTime() {
        return time;
    }
}
