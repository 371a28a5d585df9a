/*
 * Builds a dialog list from R.array.fuel_cities, splitting each entry on a literal pipe into id,
 * city and state and labelling the row "city , state". Choosing a row copies the three parts into
 * FirstActivity's fields and its preferences, shows the progress bar and the fuel list, and starts
 * a new FuelPriceTask.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralralin.calendar.panchang.horoscope.Activities.FirstActivity;
import com.ralralin.calendar.panchang.horoscope.R;

/**
 * Lets the user choose one of the known cities ("id|city|state" in R.array.fuel_cities), keeps it
 * and reloads the fuel prices, with the list shown again after a coming-soon city hid it.
 */
public class StateNameClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public StateNameClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final String[] cities = activity.getResources().getStringArray(R.array.fuel_cities);
        String[] labels = new String[cities.length];
        for (int i = 0; i < cities.length; i++) {
            // The pipe is escaped because split takes a regex. For example, "7|CityA|StateA" gives
            // the label "CityA , StateA". An entry with fewer than three parts throws
            // ArrayIndexOutOfBoundsException.
            String[] city = cities[i].split("\\|");
            labels[i] = city[1] + " , " + city[2];
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_city)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index; it matches the cities array because the
                        // labels were built in the same order.
                        String[] city = cities[which].split("\\|");
                        activity.cityId = city[0];
                        activity.cityName = city[1];
                        activity.stateName = city[2];
                        // apply saves to disk in the background, while the activity fields set
                        // just above already hold the new city.
                        activity.appPreferences.preferences.edit()
                                .putString("cityid", city[0])
                                .putString("cityname", city[1])
                                .putString("statename", city[2])
                                .apply();
                        activity.fuelProgressBar.setVisibility(View.VISIBLE);
                        activity.fuelInfoRecycler.setVisibility(View.VISIBLE);
                        // A new inner task instance is created for each pick.
                        activity.new FuelPriceTask().execute();
                    }
                })
                .show();
    }
}
