package com.ralralin.calendar.panchang.horoscope.fuelprice;

/**
 * One fuel of the chosen city: its name and its price, as the site shows them.
 */
public class FuelPriceStateCItyNameModel {
    /**
     * The fields are public and also behind accessors; the adapter reads them only through the
     * getters.
     */
    public String mFuelType;
    public String mFuelPrice;

    public String getmFuelType() {
        return mFuelType;
    }

    public void setmFuelType(String mFuelType) {
        this.mFuelType = mFuelType;
    }

    public String getmFuelPrice() {
        return mFuelPrice;
    }

    public void setmFuelPrice(String mFuelPrice) {
        this.mFuelPrice = mFuelPrice;
    }
}
