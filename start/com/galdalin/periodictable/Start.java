package com.galdalin.periodictable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start here, with Robolectric as its host: plays the phone's part and nothing more. It
 * starts the manifest's launcher activity, lets the splash's time pass, opens the activity that the
 * splash started and prints the texts that its screen shows, one line a list item.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Robolectric creates none of the manifest's providers
        Robolectric.setupContentProvider(PicassoProvider.class, "com.galdalin.periodictable.com.squareup.picasso");
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity home = open(afterSplash(splash));
        System.out.println("== " + home.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        collect(home.getWindow().getDecorView(), texts);
        texts.forEach(System.out::println);
    }

    /** Lets the splash's 5.2 s pass, on its screen and on its timer thread; gives what it started. */
    static Intent afterSplash(Activity splash) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(50);
        }
        return next;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The texts of the shown TextViews, those of one list item joined into one. */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (view instanceof RecyclerView) {
                    List<String> item = new ArrayList<>();
                    collect(((ViewGroup) view).getChildAt(i), item);
                    if (!item.isEmpty()) {
                        texts.add(String.join(" | ", item));
                    }
                } else {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
