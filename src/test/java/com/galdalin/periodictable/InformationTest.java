/*
 * Opens the element detail screen with an element id in the "value" extra and checks it after the
 * main looper has delivered the data. For a known element, the text views are filled, every view
 * in CARDS is shown, the spinner becomes INVISIBLE and an image loads off the main thread.
 * Idle.until polls until that image arrives: a PNG arrives as a BitmapDrawable and an SVG as a
 * PictureDrawable. An unknown id leaves the cards GONE and the spinner showing. Tapping a property
 * card launches its screen and passes the same id under "key".
 */
package com.galdalin.periodictable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    /**
     * These views are all revealed when an element loads, and all stay GONE when none is found;
     * both outcome tests loop over this array.
     */
    private static final int[] CARDS = {R.id.cardLayout, R.id.cardView, R.id.cardView2, R.id.cardView3, R.id.cardView4,
            R.id.cardView5, R.id.cardView6, R.id.atomicProperty, R.id.dynamicProperty, R.id.physicalProperty,
            R.id.linearLayout, R.id.linearLayout2, R.id.linearLayout3};

    private Information activity;

    @Before
    public void setUp() {
        // Registers the image library's provider under the app's authority, because the images on
        // this screen load through it.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.galdalin.periodictable.com.squareup.picasso");
    }

    private void open(String id) {
        Intent intent = new Intent().putExtra("value", id);
        activity = Robolectric.buildActivity(Information.class, intent).setup().get();
        // Running the looper lets the loaded document reach the views before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheElementWithItsPngImageAndRevealsTheCards() throws Exception {
        open("lithium");
        assertEquals("Li", text(R.id.elementSymbol));
        assertEquals("3", text(R.id.atomicNumber));
        assertEquals("6.94", text(R.id.atomicMass));
        assertEquals("Lithium", text(R.id.name));
        assertEquals("Johan August Arfwedson", text(R.id.discoverer));
        assertEquals("1817", text(R.id.discoveryYear));
        assertEquals("1", text(R.id.group));
        assertEquals("2", text(R.id.period));
        assertEquals("0.534 g/cm3", text(R.id.density));
        assertEquals("3", text(R.id.electrons));
        assertEquals("3", text(R.id.protons));
        assertEquals("4", text(R.id.neutrons));
        for (int card : CARDS) {
            assertEquals(View.VISIBLE, activity.findViewById(card).getVisibility());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBarInformation).getVisibility());
        ImageView image = activity.findViewById(R.id.imageMain);
        // The image is decoded on another thread, so polling is needed; the test fails after ten
        // seconds.
        Idle.until(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void showsAnSvgImageThroughTheVectorLoader() throws Exception {
        open("carbon");
        ImageView image = activity.findViewById(R.id.imageMain);
        Idle.until(() -> image.getDrawable() instanceof PictureDrawable);
    }

    @Test
    public void propertyCardsOpenTheirScreensWithTheElementsId() {
        open("lithium");
        // screens and cards are parallel arrays: index i pairs a card with the screen it opens.
        Class<?>[] screens = {AtomicProperties.class, dynamicProperty.class, physicalProperty.class};
        int[] cards = {R.id.atomicProperty, R.id.dynamicProperty, R.id.physicalProperty};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // Each call takes the next recorded launch, so each loop iteration reads the intent
            // from its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("lithium", intent.getStringExtra("key"));
        }
    }

    @Test
    public void missingDocumentLeavesTheCardsHiddenAndTheSpinnerShown() {
        open("unobtainium");
        for (int card : CARDS) {
            assertEquals(View.GONE, activity.findViewById(card).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBarInformation).getVisibility());
    }
}
