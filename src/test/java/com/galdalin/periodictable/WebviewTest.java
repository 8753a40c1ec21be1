/*
 * Robolectric tests for the Webview activity, each starting from a fresh activity that setUp
 * builds with the page address in its intent. The tests never reach the network: they call the
 * WebViewClient's callbacks by hand and check what the shadow WebView recorded and which dialogs
 * and toasts appeared.
 */
package com.galdalin.periodictable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {
    private static final String PAGE = "https://periodictable.example/privacy-policy/";

    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        // The address goes in the "value" extra; the first test expects it to be the first URL
        // loaded.
        Webview activity = Robolectric.buildActivity(Webview.class, new Intent().putExtra("value", PAGE)).setup().get();
        webView = activity.findViewById(R.id.webView);
        // The client is taken from the shadow so that tests can drive page events directly.
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void loadsThePageWithJavaScriptAndShowsProgressUntilItFinishes() {
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());
        client.onPageFinished(webView, PAGE);
        assertFalse(progress.isShowing());
        // A second finish must leave the dialog dismissed without failing.
        client.onPageFinished(webView, PAGE);
        assertFalse(progress.isShowing());
    }

    @Test
    public void linksOpenInTheSameView() {
        String link = "https://periodictable.example/terms-of-service/";
        // True means the client took the link itself, and the next line checks it went into this
        // same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void errorShowsAToastAndADialog() {
        // The description string is what both the toast and the dialog message are expected to
        // show.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view's id comes from appcompat because the dialog is an androidx AlertDialog.
        assertEquals("Error", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
