package com.galdalin.periodictable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, letting its clock run as a phone's would, until work that other threads hand
 * back to it has arrived.
 */
final class Idle {
    private Idle() {
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Stops the screen, checks that its list has stopped listening, and starts the screen again. */
    static void stopAndStartAgain(ActivityController<?> controller, RecyclerView list) {
        controller.stop();
        assertEquals(0, list.getAdapter().getItemCount());
        // A phone lays the emptied list out again before the data come back; Robolectric needs asking.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
