/*
 * Shows one fixed web page in a WebView with a progress bar that follows the load.
 * ProgressChromeClient passes load progress to the bar, and WebPageClient shows the bar when a
 * page starts and hides it when the page finishes. WebPageClient also keeps followed links inside
 * the same view, and the back key walks that history before closing. The bar is looked up before
 * loadUrl because these callbacks use it. While the screen is in the foreground, the "check_ad"
 * preference is "1"; it is set back to "0" on pause.
 */
package com.ralralin.calendar.panchang.horoscope.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.ralralin.calendar.panchang.horoscope.R;

import unnamed.PrefManager;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public PrefManager prefManager;
    public String url;
    /**
     * Links followed inside the page build WebView history, so back undoes them one by one, and
     * the activity closes only when there is nothing left to go back to.
     */
    @Override
    //when back btn is pressed
    public void onBackPressed() {
        //if page has go back page
        if (this.webView.canGoBack())
            //go back
            this.webView.goBack();
        else
            //do default action
            super.onBackPressed();

    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_activity);

        //statusbar color
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Clearing fullscreen keeps the status bar visible, so the color set above shows.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // set preference manager
        prefManager = new PrefManager(PrivacyPolicyActivity.this);
        url = "https://privacy-policy.example/app";
        this.webView = this.findViewById(R.id.webView_BookingTab);
        WebSettings webSettings = webView.getSettings();

        //set web view client to app
        this.webView.setWebViewClient(new WebPageClient());

        //set chrome client to web view
        this.webView.setWebChromeClient(new ProgressChromeClient());

        //some settings for web
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // A wide viewport with an initial scale of 1 percent, below any fit level, opens the page
        // zoomed out to its full width.
        webSettings.setUseWideViewPort(true);
        this.webView.setInitialScale(1);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //get progress bar request id
        this.progressBar = this.findViewById(R.id.prgBar_BookingTab);
        //show progressbar
        this.progressBar.setVisibility(View.VISIBLE);
        // load the url
        this.webView.loadUrl(url );
    }

    // back btn icon selected so finish this activity
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up arrow, which closes the screen rather than
        // stepping back through web history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //chrome client for web view
    public class ProgressChromeClient extends WebChromeClient {
        @SuppressWarnings("deprecation")
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress is the load percentage from 0 to 100 and goes straight to the bar.
            PrivacyPolicyActivity.this.progressBar.setProgress(newProgress);
        }
    }

    //web page client
    public class WebPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //remove progressbar
            PrivacyPolicyActivity.this.progressBar.setVisibility(View.GONE);
            PrivacyPolicyActivity.this.progressBar.setProgress(100);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //add progressbar
            PrivacyPolicyActivity.this.progressBar.setVisibility(View.VISIBLE);
            // Each new page starts the bar empty, for example after a link is tapped, so an old
            // 100 is not shown.
            PrivacyPolicyActivity.this.progressBar.setProgress(0);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //add loading screen
            PrivacyPolicyActivity.this.progressBar.setVisibility(View.VISIBLE);
            // The link loads in this same view, and returning true marks the navigation as
            // handled, so no outside browser opens.
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        //disable the ads
        prefManager.editor.putString("check_ad", "0");
        prefManager.editor.commit();
    }
    @Override
    public void onResume() {
        super.onResume();
        //enable the ads
        prefManager.editor.putString("check_ad", "1");
        prefManager.editor.commit();

    }
}
