/*
 * Checks the home screen: the periodic-table grid fed by GridAdapter, the navigation drawer and
 * its menu actions, the bottom bar and its response to orientation changes. setUp builds a resumed
 * activity and runs the looper. Tests then act and read launched intents from the shadow activity,
 * one per call to started(). Grid checks reach cells through the layout manager, so only positions
 * that are laid out can be read. The scrolling test shortens the screen so that cells are
 * recycled.
 */
package com.galdalin.periodictable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // Takes the next launch the shadow activity recorded; a second call after one launch sees
        // the following one, not the same intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    /**
     * This runs the menu item's action as a tap would, without opening the drawer first.
     */
    private void drawerItem(int id) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(id, 0);
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsTheElementsInOrderAndOpensTheTappedOne() {
        RecyclerView grid = activity.findViewById(R.id.gridView);
        GridAdapter adapter = (GridAdapter) grid.getAdapter();
        // There are 36 slots, and slot i holds order i+1, so the adapter keeps the table order,
        // with empty slots included.
        assertEquals(36, adapter.getItemCount());
        for (int i = 0; i < 36; i++) {
            assertEquals(i + 1, adapter.getItem(i).getOrder());
        }
        View hydrogen = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("H", text(hydrogen, R.id.gridelement));
        assertEquals("Hydrogen", text(hydrogen, R.id.gridname));
        assertEquals("1", text(hydrogen, R.id.gridatomicnumber));
        assertEquals("1.008", text(hydrogen, R.id.gridatomicmass));
        assertEquals(Color.parseColor("#A5D6A7"), ((ColorDrawable) hydrogen.getBackground()).getColor());
        // Slot 1 is an empty cell, hidden with GONE; helium is at position 17.
        assertEquals(View.GONE, grid.getLayoutManager().findViewByPosition(1).getVisibility());
        View helium = grid.getLayoutManager().findViewByPosition(17);
        assertEquals("He", text(helium, R.id.gridelement));
        assertEquals(Color.parseColor("#CE93D8"), ((ColorDrawable) helium.getBackground()).getColor());

        helium.performClick();
        Intent intent = started();
        assertEquals(Information.class.getName(), intent.getComponent().getClassName());
        // The id passed on is the element's name in lower case.
        assertEquals("helium", intent.getStringExtra("value"));
    }

    @Test
    @Config(qualifiers = "h160dp")
    public void gridScrolledDownAndBackKeepsEachCellsVisibilityAndMargin() {
        RecyclerView grid = activity.findViewById(R.id.gridView);
        GridAdapter adapter = (GridAdapter) grid.getAdapter();
        // Scroll to the bottom in 50-pixel steps and then back to the top, checking each attached
        // child after every step.
        for (int dy : new int[] {50, -50}) {
            while (grid.canScrollVertically(dy)) {
                grid.scrollBy(0, dy);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    View cell = grid.getChildAt(i);
                    Element model = adapter.getItem(grid.getChildAdapterPosition(cell));
                    // A colorNumber of 800 marks a hidden cell; every other cell must be VISIBLE,
                    // even if its recycled view was GONE before.
                    assertEquals(model.getColorNumber() == 800 ? View.GONE : View.VISIBLE, cell.getVisibility());
                    int topMargin = ((ViewGroup.MarginLayoutParams) cell.getLayoutParams()).topMargin;
                    // Only orders 127 to 144 get a top margin of 200, so the margin must be
                    // cleared when a recycled view goes to any other order.
                    assertEquals(model.getOrder() >= 127 && model.getOrder() <= 144, topMargin == 200);
                }
            }
        }
    }

    @Test
    public void menuButtonOpensTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.appMenuButton).performClick();
        // the drawer slides as frames are drawn, which Robolectric leaves to the test
        View screen = activity.getWindow().getDecorView();
        // A bitmap as large as the window gives the decor view somewhere to draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms is close to one second of animation, which is enough for the slide to
        // finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void inviteSharesTheMessageAndTheLinkThroughAChooser() {
        drawerItem(R.id.action_invite);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Download the app to learn and play with the elements.", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.galdalin.periodictable",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        drawerItem(R.id.action_Rate);
        // By default Robolectric records any launch, so the first try is the store app link.
        assertEquals(Uri.parse("market://details?id=com.galdalin.periodictable"), started().getData());

        // with no app for market:, the browser takes the https page
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=com.galdalin.periodictable");
        // A fake browser registered for the https page is the only handler that can resolve it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the market: launch fails and the screen falls back to the
        // web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        drawerItem(R.id.action_Rate);
        assertEquals(page, started().getData());
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        drawerItem(R.id.action_privacy);
        Intent privacy = started();
        // Both legal pages go through Webview, with the URL in the "value" extra.
        assertEquals(Webview.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://periodictable.example/privacy-policy/", privacy.getStringExtra("value"));
        drawerItem(R.id.action_terms);
        assertEquals("https://periodictable.example/terms-of-service/", started().getStringExtra("value"));
    }

    @Test
    public void bottomBarOpensSearchTheoryAndGame() {
        activity.findViewById(R.id.action_search).performClick();
        assertStarted(SearchActivity.class);
        activity.findViewById(R.id.action_book).performClick();
        assertStarted(Theory.class);
        activity.findViewById(R.id.action_game).performClick();
        assertStarted(GameActivity1.class);
    }

    @Test
    public void landscapeHidesTheBottomBarAndPortraitShowsIt() {
        // The configuration is copied so the activity's current one is not changed until
        // configurationChange applies the copy.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(configuration);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_navigation).getVisibility());
        configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(configuration);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_navigation).getVisibility());
    }
}
