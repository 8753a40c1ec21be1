/*
 * Builds the splash screen and passes it to Start.afterSplash, which returns the intent the screen
 * launched. The test checks that the intent targets MainActivity, that the splash is finishing,
 * and that the logo ended 1600 pixels down.
 */
package com.galdalin.periodictable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void opensMainActivityAfterTheLogoAndFinishes() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = Start.afterSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A tolerance of zero requires the exact final translation.
        assertEquals(1600f, splash.findViewById(R.id.logo).getTranslationY(), 0f);
    }
}
