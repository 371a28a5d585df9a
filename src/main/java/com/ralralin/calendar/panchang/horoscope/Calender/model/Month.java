/*
 * Serializable holder for one month: its display name, a resource id and a month id, set by the
 * constructor and kept in public fields that callers can change.
 */
package com.ralralin.calendar.panchang.horoscope.Calender.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Month implements Serializable {
    public int mMonthId;
    public int mResourceId;
    public String mMonthName;

    public Month(String monthName, int resourceId, int monthId) {
        mMonthName = monthName;
        mResourceId = resourceId;
        mMonthId = monthId;
    }
}
