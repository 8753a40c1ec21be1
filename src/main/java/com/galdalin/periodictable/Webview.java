/*
 * Shows the web page whose URL arrives in the "value" extra, with JavaScript enabled. A progress
 * dialog opens before loading and closes when the first page finishes. Link taps load inside the
 * same WebView. Load errors are logged, shown in a toast and shown in one reused alert dialog.
 * onDestroy dismisses the progress dialog.
 */
package com.galdalin.periodictable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class Webview extends Activity {
    private final static String TAG = "Main";
    private ProgressDialog progressDialog;
    String url;

    private WebView webview;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        webview=findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The dialog is created once and reused: each error overwrites its title and message and
        // shows it again.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        progressDialog = ProgressDialog.show(Webview.this, "Loading Page..", "Loading...");

        webview.setWebViewClient(new WebViewClient() {
            // Keep link navigation inside this WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                // Returning true after loadUrl tells the WebView that this method has already
                // handled the navigation.
                view.loadUrl(url);
                return true;
            }

            // Dismiss the progress dialog once the page has loaded
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " +url);
                // onPageFinished fires for every page, later link loads included, so this check
                // makes the dismiss happen only while the dialog is still up.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Toast and dialog upon error
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);
                Toast.makeText(Webview.this, "Oh no! " + description,Toast.LENGTH_SHORT).show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.show();
            }
        });
        url = getIntent().getStringExtra("value");

        // Loading starts only after the client is set, so the first page reaches these callbacks.
        webview.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The loading dialog goes with the screen, even before the page has finished.
        progressDialog.dismiss();
        super.onDestroy();
    }
    }
