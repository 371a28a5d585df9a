/*
 * An exit screen that shows a grid of recommended apps above yes and no buttons. onCreate first
 * wires the views. It then reads a cached JSON body and the day it was saved from AppPrefs. A body
 * saved today is handed straight to loadApps. Otherwise fetchRecommendedApps asks the server,
 * caches the reply with today's date and then calls loadApps. loadApps parses the entries, keeps
 * those of type "2" and binds them to the RecyclerView through a new adapter.
 */
package com.ralralin.calendar.panchang.horoscope.exit;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralin.calendar.panchang.horoscope.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.ApiRequest;
import unnamed.AppPrefs;
import unnamed.ExitNoClickListener;
import unnamed.ExitYesClickListener;
import unnamed.JsonRequestListener;
import unnamed.NetworkUtils;
import unnamed.RecommendedApp;
import unnamed.RecommendedAppsAdapter;
import unnamed.RequestError;
import unnamed.RequestPriority;

public class RecomendedAppsDialog extends AppCompatActivity {
    public TextView noButton,yesButton;
    public GridLayoutManager layoutManager;
    public RecommendedAppsAdapter adapter;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Filled by loadApps in the order of the JSON array; entries are appended to whatever the list
     * already holds.
     */
    public ArrayList<RecommendedApp> apps = new ArrayList<>();
    /**
     * Has day precision only, so formatting and then parsing drops the time of day and the checks
     * in onCreate compare calendar days. Month names follow the default locale for both format and
     * parse.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

    //Load Recommended Apps Start
    public final String getCurrentDate() {
        // The printout is only a log line; the result is today's date as a dateFormat string.
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        return dateFormat.format(c.getTime());
    }

    /**
     * Offline, this does nothing at all: no spinner, no request, and the grid stays empty. Online,
     * the spinner shows until the callback hides it.
     */
    public final void fetchRecommendedApps() {
        if (NetworkUtils.isOnline(RecomendedAppsDialog.this)) {

            progressBar.setVisibility(View.VISIBLE);
            String url = ApiEndpoints.buildUrl("/recommended");
            ApiRequest.Builder<?> getRequest = new ApiRequest.Builder<>(url);
            getRequest.queryParameters.put("app_code", "YOUR_APP_CODE");// add you key value
            getRequest.queryParameters.put("android_id", "1234");// add your key value

            // set a priority for a request.
            getRequest.priority = RequestPriority.MEDIUM;

            // Build the request from the builder.
            ApiRequest objectRequest = new ApiRequest<>(getRequest);
            objectRequest.fetchJsonObject(new JsonRequestListener() {

                @Override
                public void onError(RequestError error) {

                   error.getMessage();
                    // Only the spinner is hidden; nothing is cached, so the next onCreate tries
                    // the server again.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(JSONObject response) {

                    progressBar.setVisibility(View.GONE);

                    //Cache Response
                    AppPrefs.putString("rec_data", response.toString());
                    // Body and date are written together here, which is what lets onCreate treat a
                    // stored date as the age of the stored body.
                    AppPrefs.putString("recommanded_date",getCurrentDate());
                    //Cache Response

                    loadApps(response);

                }
            });
        }
    }
    /**
     * Takes either a fresh server reply or the cached copy. A missing App_Version throws into the
     * outer catch, which skips the list, the adapter and hiding the spinner.
     */
    public final void loadApps(JSONObject response) {
        try {
            String App_Version = response.getString("App_Version").toString();
            AppPrefs.putString("app_version", App_Version);

            progressBar.setVisibility(View.GONE);

            try {
                // If an entry lacks any of the six keys, the loop stops there. Entries read before
                // it stay in apps and still reach the adapter.
                JSONArray jsonArray = response.getJSONArray("RecomendedApps");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    RecommendedApp app = new RecommendedApp();
                    app.app_name = object.getString("name");
                    app.app_logo = object.getString("icon");
                    app.app_logo2 = object.getString("icon2");
                    app.app_logo3 = object.getString("icon3");
                    app.app_link = object.getString("link");
                    app.app_type = object.getString("type");
                    apps.add(app);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Only entries whose type is exactly the string "2" are shown; other types are parsed
            // but left out.
            ArrayList<RecommendedApp> get2Apps = new ArrayList<>();
            for (int i = 0; i < apps.size(); i++) {
                if(apps.get(i).app_type.equals("2")){
                    get2Apps.add(apps.get(i));
                }
            }

            // Each call builds a new adapter that replaces the one set before.
            adapter = new RecommendedAppsAdapter(RecomendedAppsDialog.this,get2Apps,7,"1");
            recyclerView.setAdapter(adapter);

            if (!AppPrefs.getString("app_version", "1.4").isEmpty()) {
                double App_version_API = Double.parseDouble(AppPrefs.getString("app_version", "1.4"));
                double App_version_Local = Double.parseDouble("1.1");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so the back key is ignored. The screen is left only through whatever
     * the yes and no listeners do.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(R.layout.recomended_apps_dialog);

        LinearLayout layout = findViewById(R.id.linearMain_RecomendedActivity);

        android.view.ViewGroup.LayoutParams params = layout.getLayoutParams();
        layout.setLayoutParams(params);
         // progressBar and recyclerView must be assigned before the cache check at the end,
         // because fetchRecommendedApps and loadApps both use them.
         progressBar = findViewById(R.id.progress_HistoryLoader);

        Window window = this.getWindow();
        // The status bar colour is applied only on API level M and above; older devices keep the
        // theme's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        yesButton = findViewById(R.id.txtYes);
        noButton = findViewById(R.id.txtNo);
        noButton.setOnClickListener(new ExitNoClickListener(this));

        yesButton.setOnClickListener(new ExitYesClickListener(this));

        //Recyclerview Code RecomendedApps

        recyclerView = findViewById(R.id.recyclerView_Recomended);
        recyclerView.setHasFixedSize(true);

        recyclerView.setNestedScrollingEnabled(false);
        // Three columns for the dialog's grid.
        layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);



        //Cache Response
        String rec_data = AppPrefs.getString("rec_data","");
        String recommanded_date = AppPrefs.getString("recommanded_date","");
        // The cache is considered only when both the body and its date are non-empty; otherwise
        // the list is fetched.
        if(!recommanded_date.equals("") && !rec_data.equals("")){
            Date strDate = null;
            try {
                strDate = dateFormat.parse(recommanded_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date strCurrentDate = null;
            try {
                strCurrentDate = dateFormat.parse(getCurrentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            boolean Load_from_URL=true;
            try  {
                // A date before today means stale, and the data is fetched again, e.g. saved
                // yesterday and opened today. The same day, or a later date after the clock moved
                // back, keeps the cache. If either parse failed, the null throws here and the
                // data is fetched again.
                if (strDate.compareTo(strCurrentDate)<0)
                    System.out.println("strCurrentDate is Greater than strDate");
                else
                    Load_from_URL = false;
            }catch (Exception e){
                e.printStackTrace();
                Load_from_URL = true;
            }
            if(Load_from_URL){
                fetchRecommendedApps();
            }else {
                // A cached body that is not valid JSON is only logged. No fetch follows, so the
                // grid stays empty until a later fetch replaces the cache.
                try {
                    JSONObject response = new JSONObject(rec_data);
                    loadApps(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }else{
            //LOAD FROM URL
            fetchRecommendedApps();
            //LOAD FROM URL
        }
        //Cache Response


    }

}
