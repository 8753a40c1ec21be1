/*
 * Hosts the home screen: a grid of elements from the showElements Firestore collection, ordered by
 * their "Order" field, plus a side drawer and a bottom bar that launch other screens. show()
 * builds the GridAdapter once in onCreate, and onStart and onStop start and stop its Firestore
 * listener, so the grid updates only while the activity is visible. The drawer items share the
 * app, open the store page for rating, or open Webview with a page address in the "value" extra.
 * In landscape the bottom bar is hidden.
 */
package com.galdalin.periodictable;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

public class MainActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigationView;

    private RecyclerView gridView;
    private GridAdapter gridAdapter;

    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * This reference is built once with the activity, and show() derives its ordered query from
     * it.
     */
    private CollectionReference collectionReference = db.collection("showElements");

    ImageButton imageButton;
    NavigationView navigationView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // It is final so that the anonymous click listener below can capture it.
        final DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);

        imageButton = findViewById(R.id.appMenuButton);
        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        navigationView = findViewById(R.id.navigationView);
        navigationView.getMenu().getItem(0).setChecked(true);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                // The listener returns true for every id, which tells the drawer the tap was
                // handled and lets it show the item as selected. An id without a case does nothing
                // but is still accepted.
                switch (menuItem.getItemId()) {
                    case R.id.action_invite:
                        // ACTION_SEND with text/plain offers the link to any app that accepts
                        // shared text. Wrapping it in a chooser shows the picker each time instead
                        // of a remembered default.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareMessage = "Download the app to learn and play with the elements.";
                        String shareLink = "https://play.google.com/store/apps/details?id=com.galdalin.periodictable";
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        break;
                    case R.id.action_Rate:
                        rateApp();
                        break;
                    case R.id.action_privacy:
                        // Webview receives the page address under "value", the same extra name
                        // Information uses for an element id. What that key means therefore
                        // depends on the target activity.
                        Intent intent1 = new Intent(MainActivity.this, Webview.class);
                        intent1.putExtra("value", "https://periodictable.example/privacy-policy/");
                        startActivity(intent1);
                        break;
                    case R.id.action_terms:
                        Intent intent2 = new Intent(MainActivity.this, Webview.class);
                        intent2.putExtra("value", "https://periodictable.example/terms-of-service/");
                        startActivity(intent2);
                        break;

                }
                return true;
            }
        });

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                                                                     @Override
                                                                     public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                                                                         // Each case opens a separate activity on top of this
                                                                         // one. Returning true also moves the bar's selection
                                                                         // to the tapped item.
                                                                         switch (item.getItemId()) {
                                                                             case R.id.action_search:
                                                                                 Intent intent1 = new Intent(MainActivity.this, SearchActivity.class);
                                                                                 startActivity(intent1);
                                                                                 break;
                                                                             case R.id.action_book:
                                                                                 Intent intent = new Intent(MainActivity.this, Theory.class);
                                                                                 startActivity(intent);
                                                                                 break;
                                                                             case R.id.action_game:
                                                                                 Intent intent2 = new Intent(MainActivity.this, GameActivity1.class);
                                                                                 startActivity(intent2);
                                                                                 break;
                                                                         }
                                                                         return true;
                                                                     }
                                                                 }

        );
        // This must run after setContentView, because show() looks up the grid view. It must also
        // run before onStart, which starts gridAdapter.
        show();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Only the orientation is checked. The bar is GONE in landscape and restored in every
        // other orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomNavigationView.setVisibility(View.GONE);
        } else {
            bottomNavigationView.setVisibility(View.VISIBLE);
        }

        super.onConfigurationChanged(newConfig);

    }

    /**
     * The store app is tried first through the market: scheme. If no installed app handles it,
     * startActivity throws ActivityNotFoundException and the web page opens instead.
     */
    public void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store screen out of the back stack once it is left. On API 21 and
        // later, MULTIPLE_TASK combined with NEW_DOCUMENT opens it as a separate task, while older
        // versions get CLEAR_WHEN_TASK_RESET instead.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            //noinspection deprecation
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    public void show() {

        // Ascending "Order" fixes the cell sequence, and documents fill the grid left to right,
        // row by row.
        Query query = collectionReference.orderBy("Order", Query.Direction.ASCENDING);

        FirestoreRecyclerOptions<Element> options = new FirestoreRecyclerOptions.Builder<Element>()
                .setQuery(query, Element.class)
                .build();


        gridAdapter = new GridAdapter(options, this);

        gridView = findViewById(R.id.gridView);
        // The grid has 18 spans per row and one cell per item. So the item at 0-based position 18
        // starts the second row, and position 36 starts the third.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 18,
                LinearLayoutManager.VERTICAL, false);
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
        gridView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startListening attaches the Firestore snapshot listener. It is paired with stopListening
        // in onStop, so no updates arrive while the screen is stopped.
        if (gridAdapter != null)
            gridAdapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (gridAdapter != null)
            gridAdapter.stopListening();
    }

}
