/*
 * Hosts HeadlinesFragment and passes it the "from" intent extra as the "fromCat" argument. If any
 * network is connected, it also starts MoreAppsLoader. On a background thread, MoreAppsLoader
 * downloads a JSON feed from a configurable URL and fills moreAppList with MoreAppInfo entries.
 * When the download or parse fails, it posts an error toast to the UI thread. moreAppList is
 * written from that worker thread and belongs to the activity.
 */
package com.ralralin.calendar.panchang.horoscope.Calender;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ralralin.calendar.panchang.horoscope.Calender.model.Category;
import com.ralralin.calendar.panchang.horoscope.Calender.model.MoreAppInfo;
import com.ralralin.calendar.panchang.horoscope.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigHelper;
import unnamed.ErrorToastRunnable;
import unnamed.HeadlinesFragment;

public class CalenderActivity extends AppCompatActivity implements HeadlinesFragment.Listener {
    public List<MoreAppInfo> moreAppList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null skips restoring saved state, so the fragment below is always added fresh.
        super.onCreate(null);
        this.setContentView(R.layout.activity_main);
        this.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);

        //noinspection deprecation
        ConnectivityManager manager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean checknet = false;
        // The loop stops at the first connected network; if none is found, no loader starts and
        // moreAppList stays empty.
        for (Network network : manager.getAllNetworks()) {
            NetworkInfo networkInfo = manager.getNetworkInfo(network);

            if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                checknet = true;
                break;
            }
        }
        if (checknet) {
            new MoreAppsLoader().execute();
        }
        HeadlinesFragment headlinesFragment = new HeadlinesFragment();
        Intent intent = this.getIntent();
        String comefrom = intent.getStringExtra("from");
        FragmentManager manager1 = this.getFragmentManager();
        FragmentTransaction frtran = manager1.beginTransaction();
        Bundle b = new Bundle();
        // If the intent had no "from" extra, "fromCat" is stored as null.
        b.putString("fromCat", comefrom);
        frtran.replace(R.id.headlines_fragment, headlinesFragment);
        // The arguments must be attached before the fragment is added; commit() only schedules the
        // transaction, so setting them after replace is still in time.
        headlinesFragment.setArguments(b);
        frtran.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public class MoreAppsLoader extends AsyncTask<Void, Void, Void> {
        // To parse json and read more apps data
        public final void parseMoreApps(JSONObject jsonRootObject) throws JSONException {
            // Throws JSONException if the root has no "moreapps" array, which doInBackground
            // reports with the error toast.
            JSONArray jsonArray = jsonRootObject.getJSONArray("moreapps");
            //get the number of apps in the list
            int count = jsonArray.length();
            // Entries are added one at a time after the clear, so if item 3 fails, the list keeps
            // the first 2 items.
            moreAppList.clear();
            for (int i = 0; i < count; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Integer id = Integer.parseInt(object.getString("id"));
                String link = object.getString("url");
                String title = object.getString("name");
                // The feed's "url" becomes the link, "name" the title, and "link" the icon.
                String icon = object.getString("link");
                MoreAppInfo moreApp = new MoreAppInfo(id, link, title, icon);
                moreAppList.add(moreApp);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Starts null, so a failed download shows the error toast. A feed that fails to parse
            // shows it too, and the list keeps its earlier contents.
            String moreAppsJson = null;
            try {
                // The feed address comes from ConfigHelper under "more_apps_url", with the
                // fallback used when no value is configured.
                URL url = new URL(ConfigHelper.getString("more_apps_url", "http://apps-feed.example/calendar/2019_kannada.json"));

                // Wrapped by Firebase Performance so that this request is recorded.
                HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlConnection.setRequestMethod("GET");
                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                try {
                    while ((line = bufferedReader.readLine()) != null) {
                        // readLine strips line endings, so one "\n" is added back per line.
                        stringBuilder.append(line).append("\n");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only if the connection opened; a read error partway through still leaves
                // the text read so far here.
                moreAppsJson = stringBuilder.toString();
            } catch (MalformedURLException e) {
                // Each of these catches leaves moreAppsJson null, which leads to the error toast
                // below.
                e.getMessage();
            } catch (ProtocolException e) {
                e.getMessage();
            } catch (IOException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
            if (moreAppsJson != null) {
                try {
                    JSONObject jsonRootObject = new JSONObject(moreAppsJson);
                    Category[] cat_array = Category.values();

                    // Walks the Category constants and parses when it reaches MOREAPPS.
                    for (int i = 0; i < cat_array.length; i++) {
                        Category category = cat_array[i];
                        if (category == Category.MOREAPPS) {
                            parseMoreApps(jsonRootObject);
                        }
                    }
                } catch (JSONException e) {
                    // doInBackground runs on a worker thread, so the toast is posted to the UI
                    // thread.
                    runOnUiThread(new ErrorToastRunnable(this));
                }
            } else {
                runOnUiThread(new ErrorToastRunnable(this));
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
