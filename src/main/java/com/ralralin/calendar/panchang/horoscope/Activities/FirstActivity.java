/*
 * Runs the app's home screen. onCreate binds the views and click listeners, then loads a native ad
 * and a main interstitial, both from the Google or Facebook SDK as set by the stored "Mediation"
 * value. It also loads a separate exit interstitial and registers for in-app update install
 * states. It starts a Firebase token fetch when no api_key is stored. Recommended apps come from a
 * JSON response cached with its fetch day: a fresh cache goes straight to populateRecommendedApps,
 * otherwise loadRecommendedApps refetches, stores the result and then populates. Fuel prices for
 * the stored city are scraped in FuelPriceTask off the main thread and shown in onPostExecute.
 */
package com.ralralin.calendar.panchang.horoscope.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.github.mylibrary.Notification.Push.FCMActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.ralralin.calendar.panchang.horoscope.R;
import com.ralralin.calendar.panchang.horoscope.exit.RecomendedAppsDialog;
import com.ralralin.calendar.panchang.horoscope.fuelprice.FuelPriceStateCItyNameModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import unnamed.ExitAdListener;
import unnamed.RecommendedAppsAdapter;
import unnamed.ApiEndpoints;
import unnamed.FestivalClickListener;
import unnamed.RecommendedApp;
import unnamed.HolidaysClickListener;
import unnamed.AppUpdaterFactory;
import unnamed.HoroscopeClickListener;
import unnamed.TodayClickListener;
import unnamed.AppUpdaterComponent;
import unnamed.MonthlyClickListener;
import unnamed.FuelPriceAdapter;
import unnamed.RequestError;
import unnamed.YearlyClickListener;
import unnamed.StateNameClickListener;
import unnamed.MoreAppsClickListener;
import unnamed.JsonRequestListener;
import unnamed.InstallUpdateClickListener;
import unnamed.ApiRequest;
import unnamed.UpdateCheckListener;
import unnamed.ResumeUpdateCheckListener;
import unnamed.AppPrefs;
import unnamed.RateAppClickListener;
import unnamed.InterstitialAdHelper;
import unnamed.ShareAppClickListener;
import unnamed.ConfigHelper;
import unnamed.NetworkUtils;
import unnamed.PrivacyPolicyClickListener;
import unnamed.NearMeAdapter;
import unnamed.GoogleNativeAdLoadedListener;
import unnamed.DisclaimerClickListener;
import unnamed.AppUpdaterModule;
import unnamed.GoogleNativeAdListener;
import unnamed.AppFrame1ClickListener;
import unnamed.GoogleNativeAd;
import unnamed.AppFrame2ClickListener;
import unnamed.InterstitialAdHandler;
import unnamed.AppFrame3ClickListener;
import unnamed.AdHolder;
import unnamed.CityPreferences;
import unnamed.FacebookNativeAdListener;
import unnamed.GoogleNativeAdCallback;
import unnamed.FacebookNativeAd;
import unnamed.FacebookNativeAdCallback;
import unnamed.CalendarClickListener;
import unnamed.GoogleInterstitialAdListener;
import unnamed.RequestPriority;

/**
 * The view fields are assigned only in onCreate, after setContentView, so any method or listener
 * that touches them relies on onCreate having run first.
 */
public class FirstActivity extends FCMActivity {
    /**
     * "0", which is also the default when nothing is stored, selects the Google native ad and
     * interstitial; any other value selects the Facebook ones.
     */
    public String mediationType;
    public static final int INITIAL_STATE = 0;
    public CardView calendarCard, festivalCard, holidaysCard, horoscopeCard;
    public LinearLayout todayLayout, monthlyLayout, yearlyLayout, moreAppsLayout, rateAppLayout, shareAppLayout;
    public TextView privacyPolicyText, disclaimerText;
    public ProgressBar historyLoader;
    /**
     * exitAdHolder is set in onCreate to an InterstitialAdHelper. interstitialAdHolder holds an
     * InterstitialAdHelper when mediation is "0" and an AdHolder otherwise, which is why both
     * fields are typed Object.
     */
    public Object exitAdHolder, interstitialAdHolder;
    /**
     * Day, short month name and four-digit year, with no time part. getCurrentDate and the cache
     * check in onCreate both use this one pattern, so stored dates compare by day only; a stored
     * string in any other pattern fails to parse and forces a refetch.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    public LinearLayout stateNameLayout;//(ln_state_name_txt)
    public ProgressBar fuelProgressBar;
    public RecyclerView fuelInfoRecycler;//(recycler_fuel_info)
    public TextView stateNameText;//(state_name_txt)
    public TextView comingSoonText;//(text_coming_soon)
    /**
     * Read from CityPreferences at the end of onCreate; cityId is put into the fuel-price address,
     * and a cityId of "0" shows the coming-soon text instead of prices.
     */
    public String cityId, cityName, stateName;
    public CityPreferences appPreferences;

    public RecyclerView nearMeRecycler;
    public NearMeAdapter nearMeAdapter;
    /**
     * nearMeIcons, nearMeLabels and nearMeUris are parallel arrays: index i in all three describes
     * one tile, so they must keep the same length and order, nine entries each.
     */
    public int[] nearMeIcons = {
            R.drawable.info_atm, R.drawable.info_all_bank,
            R.drawable.info_bike_showroom, R.drawable.info_car_showroom,
            R.drawable.info_cng_station, R.drawable.info_hospital,
            R.drawable.info_petrol_pump, R.drawable.info_police_station,
            R.drawable.info_puc_center
    };
    /**
     * The embedded newlines split each label over two lines on its tile.
     */
    public String[] nearMeLabels = {
            "ATM\nMachine", "All\nBank", "Bike\nShowroom", "Car\nShowroom",
            "CNG\nStation", "Hospital", "Petrol\nPump", "Police\nStation", "PUC\nCenter"
    };
    /**
     * Each entry is a geo: URI with coordinates 0,0 and a search query, the standard Android form
     * for asking a maps app to search near the user.
     */
    public String[] nearMeUris = {
            "geo:0,0?q=ATM near me",        "geo:0,0?q=BANK",
            "geo:0,0?q=bike showroom near me", "geo:0,0?q=car showroom near me",
            "geo:0,0?q=cng station near me",   "geo:0,0?q=hospital near me",
            "geo:0,0?q=petrol pump near me",   "geo:0,0?q=police station near me",
            "geo:0,0?q=puc center near me"
    };
    public GridLayoutManager nearMeLayoutManager;
    public FrameLayout ffApp1Frame, ffApp2Frame, ffApp3Frame;
    public LinearLayout recyclerLayout1, recyclerLayout2;
    public RecommendedAppsAdapter newUpdateAppsAdapter, tradingAppsAdapter;
    public RecyclerView newUpdateAppsRecycler, tradingAppsRecycler;
    public ArrayList<RecommendedApp> recommendedApps = new ArrayList<>();
    public LinearLayout coordinatorLayoutView;
    public AppUpdateManager appUpdateManager;
    /**
     * The request code that onActivityResult compares against.
     */
    public int updateRequestCode = 100;
    public String apiKey;
    public int counter = 0;

    /**
     * The listener of the Facebook interstitial's holder: InterstitialAdHandler reaches this
     * activity through it.
     */
    public static class AdDismissListener implements AdHolder.Listener {
        public final FirstActivity firstActivity;

        public AdDismissListener(FirstActivity firstActivity) {
            this.firstActivity = firstActivity;
        }
    }

    /**
     * Formats the current moment with dateFormat, dropping the time of day. The result is stored
     * as "recommanded_date" and reparsed in onCreate, so the cache lasts until the calendar day
     * changes.
     */
    public final String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " +
                c.getTime());
        return dateFormat.format(c.getTime());
    }

    /**
     * Does nothing when there is no active network, so on that launch neither list is filled.
     * Otherwise it shows the loader and sends a medium-priority request to the "/recommended"
     * endpoint with app_code and android_id query parameters.
     */
    public final void loadRecommendedApps() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting is also true while a connection is still being set up.
        Boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            historyLoader.setVisibility(View.VISIBLE);
            ApiRequest.Builder<?> requestBuilder = new ApiRequest.Builder<>(ApiEndpoints.buildUrl("/recommended"));
            requestBuilder.queryParameters.put("app_code", "YOUR_APP_CODE");
            requestBuilder.queryParameters.put("android_id", "1234");
            requestBuilder.priority = RequestPriority.MEDIUM;
            ApiRequest request = new ApiRequest<>(requestBuilder);
            request.fetchJsonObject(new JsonRequestListener() {
                @Override
                public void onError(RequestError anError) {
                    // Clearing the stored date makes the next onCreate treat the cache as missing
                    // and fetch again.
                    AppPrefs.putString("recommanded_date", "");
                    anError.getMessage();
                    historyLoader.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(JSONObject response) {
                    historyLoader.setVisibility(View.GONE);

                    // Both the body and today's date are stored, because onCreate reuses the cache
                    // only when neither is empty.
                    AppPrefs.putString("rec_data", response.toString());
                    AppPrefs.putString("recommanded_date", getCurrentDate());

                    populateRecommendedApps(response);
                }
            });
        }
    }

    /**
     * Facebook path for the main interstitial. The placement id comes from the "facebook_Full"
     * setting, and InterstitialAdHandler is given the holder so it can reach both the ad and the
     * AdDismissListener. loadAd returns at once, so showing the ad is left to later code.
     */
    public void loadInterstitialAd() {
        AdHolder adHolder = new AdHolder();
        interstitialAdHolder = adHolder;
        adHolder.listener = new AdDismissListener(this);
        final InterstitialAd interstitialAd = new InterstitialAd(this, AppPrefs.getString("facebook_Full", "YOUR_PLACEMENT_ID"));
        adHolder.interstitialAd = interstitialAd;
        InterstitialAdListener interstitialAdListener = new InterstitialAdHandler(adHolder);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener).build();

        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * Called by installStateListener once an update has downloaded. LENGTH_INDEFINITE keeps the
     * bar on screen until it is dismissed or its Install action, handled by
     * InstallUpdateClickListener, is pressed.
     */
    public final void showUpdateSnackbar() {
        Snackbar snackbarView = Snackbar.make(coordinatorLayoutView, "New app is ready!", Snackbar.LENGTH_INDEFINITE)
                .setAction("Install", new InstallUpdateClickListener(this));
        // Reaches the action button through the Material snackbar's view tree, taking its first
        // child as a SnackbarContentLayout, so that only the button text can be recoloured.
        TextView actionView = ((SnackbarContentLayout) ((ViewGroup) snackbarView.getView()).getChildAt(0)).getActionView();
        int color = getResources().getColor(R.color.install_color);
        actionView.setTextColor(color);
        snackbarView.show();
    }

    /**
     * Offline, only a toast is shown and api_key stays empty, so the next onCreate tries again.
     */
    public final void fetchFirebaseToken() {
        if (NetworkUtils.isOnline(getApplicationContext())) {
            new TokenFetchTask(this).execute();
        } else {
            Toast.makeText(getBaseContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used both for fresh responses and for the cached copy. A missing "App_Version" key throws
     * straight to the outer catch, so no list is shown and the stored date is cleared.
     */
    public final void populateRecommendedApps(JSONObject response) {
        try {
            AppPrefs.putString("app_version", response.getString("App_Version").toString());

            historyLoader.setVisibility(View.GONE);

            try {
                // Each entry needs all six keys. A missing key ends the loop at that entry, and
                // entries read before it are kept. Entries are appended to the recommendedApps
                // field.
                JSONArray array = response.getJSONArray("RecomendedApps");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    RecommendedApp app = new RecommendedApp();
                    app.app_name = object.getString("name");
                    app.app_logo = object.getString("icon");
                    app.app_logo2 = object.getString("icon2");
                    app.app_logo3 = object.getString("icon3");
                    app.app_link = object.getString("link");
                    app.app_type = object.getString("type");
                    recommendedApps.add(app);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ArrayList<RecommendedApp> typeOneApps = new ArrayList();
            ArrayList<RecommendedApp> typeThreeApps = new ArrayList();

            // Example: types "1", "3", "2", "1" put two apps in the new-update list, one in the
            // trading list, and drop the "2". Only types "1" and "3" are kept.
            for (int i = 0; i < recommendedApps.size(); i++) {
                if (recommendedApps.get(i).app_type.equals("1")) {
                    typeOneApps.add(recommendedApps.get(i));
                } else if (recommendedApps.get(i).app_type.equals("3")) {
                    typeThreeApps.add(recommendedApps.get(i));
                }
            }

            // Type "1" apps fill the recycler inside recyclerLayout2, and type "3" apps fill the
            // one inside recyclerLayout1. An empty group hides its whole section.
            if (typeOneApps.isEmpty()) {
                recyclerLayout2.setVisibility(View.GONE);
            } else {
                recyclerLayout2.setVisibility(View.VISIBLE);
                newUpdateAppsAdapter = new RecommendedAppsAdapter(this, typeOneApps, 8, "1");
                newUpdateAppsRecycler.setAdapter(newUpdateAppsAdapter);
            }

            if (typeThreeApps.isEmpty()) {
                recyclerLayout1.setVisibility(View.GONE);
            } else {
                recyclerLayout1.setVisibility(View.VISIBLE);
                tradingAppsAdapter = new RecommendedAppsAdapter(this, typeThreeApps, 9, "2");
                tradingAppsRecycler.setAdapter(tradingAppsAdapter);
            }

            if (!AppPrefs.getString("app_version", "1.4").isEmpty()) {
                if (Double.parseDouble(AppPrefs.getString("app_version", "1.4")) > Double.parseDouble("1.1")) {
                }
            }
        } catch (JSONException e) {
            AppPrefs.putString("recommanded_date", "");
            e.printStackTrace();
        }
    }

    /**
     * super.onBackPressed is never called, so back does not close this screen here. It shows the
     * loaded exit interstitial, or opens RecomendedAppsDialog while that ad is not ready yet.
     */
    @Override
    public void onBackPressed() {
        if (exitAdHolder instanceof InterstitialAdHelper) {
            InterstitialAdHelper holder = (InterstitialAdHelper) exitAdHolder;
            if (holder.isLoaded()) {
                holder.show();
            } else {
                Intent intent = new Intent(FirstActivity.this, RecomendedAppsDialog.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Registered in onCreate. DOWNLOADED brings up the install snackbar, INSTALLED unregisters
     * this listener, and every other status is ignored.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }
            } else {
                state.installStatus();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen_);
        // The "GCM" preferences file supplies the api_key that decides whether a token fetch is
        // needed.
        SharedPreferences preferences = getSharedPreferences("GCM", Activity.MODE_PRIVATE);
        appPreferences = new CityPreferences(FirstActivity.this);

        historyLoader = findViewById(R.id.progress_HistoryLoader);

        calendarCard = findViewById(R.id.btn_calender);
        festivalCard = findViewById(R.id.btn_festival);
        holidaysCard = findViewById(R.id.btn_holidays);
        horoscopeCard = findViewById(R.id.btn_horoscope);
        todayLayout = findViewById(R.id.linear_today);
        monthlyLayout = findViewById(R.id.linear_monthly);
        yearlyLayout = findViewById(R.id.linear_yearly);
        moreAppsLayout = findViewById(R.id.img_moreapp);
        rateAppLayout = findViewById(R.id.img_rateapp);
        shareAppLayout = findViewById(R.id.img_shareapp);
        privacyPolicyText = findViewById(R.id.text_privacy_policy);
        disclaimerText = findViewById(R.id.text_disclaimer);
        stateNameLayout = findViewById(R.id.ln_state_name_txt);
        fuelInfoRecycler = findViewById(R.id.recycler_fuel_info);
        // Fuel prices scroll horizontally, one card per fuel type.
        fuelInfoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fuelProgressBar = findViewById(R.id.progress_circular_fuel_price);
        stateNameText = findViewById(R.id.state_name_txt);
        comingSoonText = findViewById(R.id.text_coming_soon);

        // Initialize Near Me RecyclerView
        nearMeRecycler = findViewById(R.id.recycler_nearme);
        // Scrolling is left to the enclosing page rather than the grid itself.
        nearMeRecycler.setHasFixedSize(true);
        nearMeRecycler.setNestedScrollingEnabled(false);
// Grid span rakho 3  every card = 33 % width
        nearMeLayoutManager = new GridLayoutManager(this, 3);
        nearMeRecycler.setLayoutManager(nearMeLayoutManager);

        // The adapter is given the three parallel near-me arrays.
        nearMeAdapter = new NearMeAdapter(this, nearMeIcons, nearMeLabels, nearMeUris);
        nearMeRecycler.setAdapter(nearMeAdapter);


        ffApp1Frame = findViewById(R.id.ffApp1);
        ffApp2Frame = findViewById(R.id.ffApp2);
        ffApp3Frame = findViewById(R.id.ffApp3);
        recyclerLayout1 = findViewById(R.id.recycler_view_linear1);
        recyclerLayout2 = findViewById(R.id.recycler_view_linear2);
        coordinatorLayoutView = findViewById(R.id.coordinatorLayout);

        newUpdateAppsRecycler = findViewById(R.id.recycler_view_new_update_app);
        tradingAppsRecycler = findViewById(R.id.recycler_view_trading_app);
        newUpdateAppsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tradingAppsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mediationType = AppPrefs.getString("Mediation", "0");
        ImageView nativeFrameTop = findViewById(R.id.img_header);
        LinearLayout adContainerLayout = findViewById(R.id.hscrollContainer2);
        // Google path: the AdLoader hands a loaded unified native ad to
        // GoogleNativeAdLoadedListener, together with the holder, the tag "11" and the container.
        // Facebook path: FacebookNativeAdListener gets the holder, the container and the tag "21".
        // In both paths the header image view goes to the holder's callback.
        if (mediationType.equals("0")) {
            GoogleNativeAd holder = new GoogleNativeAd();
            AdLoader.Builder builder = new AdLoader.Builder(this, AppPrefs.getString("Google_native", "YOUR_AD_UNIT_ID"));
            builder.forUnifiedNativeAd(new GoogleNativeAdLoadedListener(holder, this, "11", adContainerLayout));
            builder.withAdListener(new GoogleNativeAdListener(holder)).build().loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
            holder.listener = new GoogleNativeAdCallback(this, nativeFrameTop);
        } else {
            FacebookNativeAd holder = new FacebookNativeAd();
            NativeAd nativeAd = new NativeAd(this, AppPrefs.getString("facebook_native", "YOUR_PLACEMENT_ID"));
            holder.nativeAd = nativeAd;
            NativeAdListener adListener = new FacebookNativeAdListener(holder, adContainerLayout, this, "21");
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
            holder.listener = new FacebookNativeAdCallback(this, nativeFrameTop);
        }

        // The main interstitial follows the same mediation choice as the native ad.
        if (mediationType.equals("0")) {
            InterstitialAdHelper holder = new InterstitialAdHelper();
            interstitialAdHolder = holder;
            holder.listener = new GoogleInterstitialAdListener(FirstActivity.this);
            holder.load(this);
        } else {
            loadInterstitialAd();
        }

        // Unlike the main interstitial, the exit interstitial is an InterstitialAdHelper whatever
        // the mediation value.
        InterstitialAdHelper holder = new InterstitialAdHelper();
        exitAdHolder = holder;
        holder.listener = new ExitAdListener(FirstActivity.this);
        holder.load(FirstActivity.this);

        calendarCard.setOnClickListener(new CalendarClickListener(this));
        festivalCard.setOnClickListener(new FestivalClickListener(this));
        holidaysCard.setOnClickListener(new HolidaysClickListener(this));
        horoscopeCard.setOnClickListener(new HoroscopeClickListener(this));
        todayLayout.setOnClickListener(new TodayClickListener(this));
        monthlyLayout.setOnClickListener(new MonthlyClickListener(this));
        yearlyLayout.setOnClickListener(new YearlyClickListener(this));
        stateNameLayout.setOnClickListener(new StateNameClickListener(this));
        moreAppsLayout.setOnClickListener(new MoreAppsClickListener(this));
        rateAppLayout.setOnClickListener(new RateAppClickListener(this));
        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));
        privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));
        disclaimerText.setOnClickListener(new DisclaimerClickListener(this));
        ffApp1Frame.setOnClickListener(new AppFrame1ClickListener(this));
        ffApp2Frame.setOnClickListener(new AppFrame2ClickListener(this));
        ffApp3Frame.setOnClickListener(new AppFrame3ClickListener(this));

        AppUpdaterComponent component;
        // Builds the updater component only once for the process, under the class lock, and later
        // activities reuse it and its AppUpdateManager. The application context is preferred, and
        // this activity is used only if that is null.
        synchronized (AppUpdaterFactory.class) {
            if (AppUpdaterFactory.component == null) {
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = this;
                }
                AppUpdaterModule provider = new AppUpdaterModule(applicationContext);
                AppUpdaterFactory.checkRequirement(provider, AppUpdaterModule.class);
                AppUpdaterFactory.component = new AppUpdaterComponent(provider);
            }
            component = AppUpdaterFactory.component;
        }

        appUpdateManager = component.appUpdaterProvider.get();
        // The listener is registered before update info is requested, so it is already in place
        // when the success callback runs.
        appUpdateManager.registerListener(installStateListener);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateCheckListener(this));

        apiKey = preferences.getString("api_key", "");
        if (apiKey.equals("")) {
            fetchFirebaseToken();
        }

        // The cache is used only when both the stored response and its fetch date are present;
        // otherwise a fresh fetch is made.
        String recData = AppPrefs.getString("rec_data", "");
        String strDate = AppPrefs.getString("recommanded_date", "");
        if (strDate.equals("") || recData.equals("")) {
            loadRecommendedApps();
        } else {
            // Starts at 1 (refetch) so that any path which does not prove the cache fresh leads to
            // loadRecommendedApps.
            int isDateExpired = 1;
            // Date objects
            Date date1 = null;
            try {
                date1 = dateFormat.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date date2 = null;
            try {
                date2 = dateFormat.parse(getCurrentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A stored day earlier than today gives compareTo < 0 and a refetch. The same day
            // gives 0, and the cache is used. If either parse failed, the null date throws here
            // and the catch refetches.
            try {
                if (date1.compareTo(date2) < 0) {
                    System.out.println("strCurrentDate is Greater than strDate");
                } else {
                    isDateExpired = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isDateExpired = 1;
            }
            // A stored date later than today, for example after the device clock was set back,
            // also counts as fresh.
            if (isDateExpired == 1) {
                loadRecommendedApps();
            } else {
                // If the cached text no longer parses as JSON, no list is filled and no fetch is
                // made on this launch.
                try {
                    JSONObject object = new JSONObject(recData);
                    populateRecommendedApps(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Defaults are city id "10" with its city and state names when nothing has been stored
        // yet.
        cityId = appPreferences.preferences.getString("cityid", "10");
        cityName = appPreferences.preferences.getString("cityname", "Ahmedabad");
        stateName = appPreferences.preferences.getString("statename", "Gujarat");
        // Started after cityId is assigned, because doInBackground reads it to build the address.
        new FuelPriceTask().execute();
    }

    /**
     * An inner class, so it reads the activity's city fields and views directly. Scraping runs in
     * doInBackground, and the views are updated in onPostExecute on the main thread.
     */
    public class FuelPriceTask extends AsyncTask<Void, Void, Void> {

        /**
         * Filled in the background and read in onPostExecute, which AsyncTask runs after
         * doInBackground has finished.
         */
        public ArrayList<FuelPriceStateCItyNameModel> models;

        public FuelPriceTask() {
            models = new ArrayList<>();
        }

        // This is run in a background thread
        public Void doInBackground(Void... params) {
            try {

                // Only cityId changes in this address; the site is the "fuel_price_url" setting.
                Connection connection = Jsoup.connect(ConfigHelper.getString("fuel_price_url", "https://www.mypetrolprice.com/") + cityId + "/Fuel-prices-in-Amreli");

                // Jsoup's get() downloads and parses the page, and the whole document is then
                // searched.
                Element body = connection.get();
                int i = 0;
                // First pass: one model per div whose class attribute is exactly "UCFuelName",
                // with the price set to "0" until the second pass fills it.
                for (Element element : body.select("div[class=UCFuelName]")) {
                    FuelPriceStateCItyNameModel model = new FuelPriceStateCItyNameModel();
                    // text of the div elements inside this element
                    model.setmFuelType(element.getElementsByTag("div").text());
                    model.setmFuelPrice("0");
                    models.add(model);
                }

                // Second pass: price divs are matched to the models by position. Example: names
                // Petrol then Diesel take the first and second "fnt27" texts in turn. A price div
                // with no model at its index throws, and the catch below keeps the prices already
                // set.
                for (Element element : body.select("div[class=fnt27]")) {
                    FuelPriceStateCItyNameModel model = models.get(i);
                    model.setmFuelType(model.getmFuelType());
                    model.setmFuelPrice(element.getElementsByTag("div").text());
                    models.set(i, model);
                    i++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The spinner is hidden whatever the scrape produced, and the city and state names are
            // shown even when the list is empty.
            fuelProgressBar.setVisibility(View.GONE);
            stateNameText.setText(cityName + " , " + stateName);
            // City id "0" shows the coming-soon text in place of the list. Any other id gets an
            // adapter, even with an empty models list.
            if (cityId.equals("0")) {
                comingSoonText.setVisibility(View.VISIBLE);
                fuelInfoRecycler.setVisibility(View.GONE);
            } else {
                comingSoonText.setVisibility(View.GONE);
                FuelPriceAdapter adapter = new FuelPriceAdapter(FirstActivity.this, models);
                fuelInfoRecycler.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // appUpdateManager is set in onCreate, which runs before every onResume, so update info is
        // checked again each time the screen comes back.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResumeUpdateCheckListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == updateRequestCode) {
        }
    }
}
