/*
 * A full-screen list of recommended apps, one per row, under a toolbar whose up arrow closes the
 * screen. It uses the same load path as the exit dialog. onCreate checks the cached JSON and its
 * save day in AppPrefs, then either loads it or calls fetchRecommendedApps, which caches the reply
 * before calling loadApps. Both screens use the same AppPrefs keys, so a reply fetched by either
 * one serves the other for the rest of that day. loadApps also offers an upgrade dialog when the
 * stored App_Version is above 1.1.
 */
package com.ralralin.calendar.panchang.horoscope.exit;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mylibrary.Notification.Push.FCMActivity;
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
import unnamed.JsonRequestListener;
import unnamed.NetworkUtils;
import unnamed.RecommendedApp;
import unnamed.RecommendedAppsAdapter;
import unnamed.RequestError;
import unnamed.RequestPriority;

public class RecommandedAppsActivity extends FCMActivity {

    public Toolbar toolbar;
    public ProgressBar progressBar;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Appended to by loadApps in JSON array order; earlier entries are kept.
     */
    public ArrayList<RecommendedApp> apps = new ArrayList<>();
    public RecommendedAppsAdapter adapter;
    /**
     * Day precision: the time of day is lost on the round trip through this pattern, so onCreate
     * compares whole days. Month names use the default locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");


    //Load Recommended Apps Start
    public final String getCurrentDate() {
        // The printout is only a log line; the returned string is what gets stored and compared.
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        return dateFormat.format(c.getTime());
    }

    /**
     * When offline, no request is made and the spinner is never shown, so the list stays empty.
     * Online, the spinner stays until one of the two callbacks hides it.
     */
    public final void fetchRecommendedApps() {
        if (NetworkUtils.isOnline(RecommandedAppsActivity.this)) {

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

                    // The error is not read. Nothing is cached, so the next visit asks the server
                    // again.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(JSONObject response) {

                    progressBar.setVisibility(View.GONE);

                    //Cache Response
                    AppPrefs.putString("rec_data", response.toString());
                    // Saving today's date with the body marks it fresh for the rest of the day;
                    // onCreate refetches only once that date is before today.
                    AppPrefs.putString("recommanded_date",getCurrentDate());
                    //Cache Response

                    loadApps(response);

                }
            });
        }
    }
    /**
     * Runs on a fresh reply or the cached copy. A missing App_Version throws into the outer catch,
     * which skips the list, the adapter, hiding the spinner and the version check.
     */
    public final void loadApps(JSONObject response) {
        try {
            String App_Version = response.getString("App_Version").toString();
            AppPrefs.putString("app_version", App_Version);

            progressBar.setVisibility(View.GONE);

            try {
                // A missing key in any entry ends the loop at that entry. Entries already added
                // stay and are still shown.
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


            // Only entries with type exactly "2" go to the adapter; the rest are parsed and left
            // out.
            ArrayList<RecommendedApp> get2Apps = new ArrayList<>();
            for (int i = 0; i < apps.size(); i++) {
                if(apps.get(i).app_type.equals("2")){
                    get2Apps.add(apps.get(i));
                }
            }

            // Each call replaces the adapter with a new one over the filtered list.
            adapter = new RecommendedAppsAdapter(RecommandedAppsActivity.this,get2Apps,5,"1");
            recyclerView.setAdapter(adapter);

            // Reads back the value just stored from App_Version; the "1.4" default applies only if
            // none exists. The empty check skips the comparison, because parseDouble throws on an
            // empty string. A value like "1.4" gives 1.4 > 1.1 and opens the dialog, while "1.1"
            // or lower does not. A non-numeric value throws NumberFormatException, which the
            // JSONException catch does not handle. With a same-day cache the check runs again on
            // each visit, so the dialog can reappear.
            if (!AppPrefs.getString("app_version", "1.4").isEmpty()) {
                double App_version_API = Double.parseDouble(AppPrefs.getString("app_version", "1.4"));
                double App_version_Local = Double.parseDouble("1.1");
                if (App_version_API > App_version_Local) {
                    showUpgradeDialog();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //Load Recommended Apps End

    public final void showUpgradeDialog() {
        // Back dismisses the dialog, the same as the remind-later button.
        final Dialog dialog = new Dialog(RecommandedAppsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.upgrade_version_dailog_activity);
        final TextView txtOK = dialog.findViewById(R.id.txtOK);
        final TextView txtNO = dialog.findViewById(R.id.txtREMINDLATER);

        txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //OpenGooglePlay
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Builds a market link from this app's own package name, so the store page opened
                // is this app's.
                intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                // With no store app to open the link, the dialog only closes.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        txtNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        // Done after show(), so the full-width, content-high size applies to the window actually
        // shown.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(R.layout.recomended_apps_activity_exit);

        LinearLayout layout = findViewById(R.id.linearMain_RecomendedActivity);
        toolbar = findViewById(R.id.tool_bar_apps);
        // The toolbar must become the action bar first; the getSupportActionBar calls below rely
        // on it to set the title and the up arrow.
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Highly Recommended");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        android.view.ViewGroup.LayoutParams params = layout.getLayoutParams();
        layout.setLayoutParams(params);


        // Must be assigned before the cache check at the end of onCreate, since both load paths
        // change its visibility.
        progressBar = findViewById(R.id.progress_HistoryLoader);

        Window window = this.getWindow();
        // The status bar colour is set only on API level M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        //Recyclerview Code RecomendedApps
        recyclerView = findViewById(R.id.recyclerView_Recomended);
        recyclerView.setHasFixedSize(true);

        // One column, so each app takes a full row.
        layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);


        //Cache Response
        String rec_data = AppPrefs.getString("rec_data","");
        String recommanded_date = AppPrefs.getString("recommanded_date","");
        // Both the cached body and its date must be non-empty for the cache to be used; otherwise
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
                // Cached before today means stale and refetched. The same day or a later date
                // keeps the cache. A failed parse leaves null, which throws here and refetches.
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
                // If the cached body fails to parse, the error is only logged. No fetch is made,
                // and the list stays empty until a later fetch rewrites the cache.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home. It closes the screen and
        // is consumed; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
