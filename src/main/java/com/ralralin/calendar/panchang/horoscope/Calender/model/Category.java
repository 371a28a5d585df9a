/*
 * Enum of app categories, each pairing a numeric id from getId with a display name from getName;
 * the name can differ from the constant, as CUSTOMERCARE's name contains a space.
 */
package com.ralralin.calendar.panchang.horoscope.Calender.model;

import androidx.annotation.Keep;

@Keep
public enum Category {
    HOME(1, "HOME"),
    TOPUP(2,"TOPUP"),
    OFFERS(3, "OFFERS"),
    DATA(4, "DATA"),
    VAS(5, "VAS"),
    CUSTOMERCARE(6, "CUSTOMER CARE"),
    MOREAPPS(6, "MOREAPPS");

    private int categoryId;
    private String name;

    Category(int categoryId, String name){
        this.categoryId = categoryId;
        this.name = name;
    }

    public int getId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
