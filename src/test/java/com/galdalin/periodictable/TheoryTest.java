/*
 * Covers the theory list screen and the single theory page. setUp registers the image library's
 * provider, because card and page images load through it. Those images load off the main thread,
 * so Idle.until polls until a BitmapDrawable arrives. The search test checks that each query
 * installs a new adapter, that the replaced adapter empties, and that a stop and start keeps the
 * filtered list. The page tests cover a found theory and a missing one.
 */
package com.galdalin.periodictable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TheoryTest {
    @Before
    public void setUp() {
        // This is the same authority registration the element screen tests use.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.galdalin.periodictable.com.squareup.picasso");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads names through TheoryAdapter.getItem; the cast fails if the list holds any other
     * adapter type.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TheoryAdapter) list.getAdapter()).getItem(i).getTheoryName());
        }
        return names;
    }

    @Test
    public void listShowsTheTheoriesByNameAndOpensTheTappedOne() throws Exception {
        Theory activity = Robolectric.buildActivity(Theory.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewTheory);
        // The three theories arrive sorted by name.
        assertEquals(Arrays.asList("Atomic Theory", "Kinetic Theory of Gases", "Periodic Law"), names(list));
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Atomic Theory", text(card, R.id.theoryName));
        assertEquals("All matter is made of atoms.", text(card, R.id.description));
        // The card image loads on another thread; the test fails if it has not arrived within ten
        // seconds.
        Idle.until(() -> ((ImageView) card.findViewById(R.id.theoryImage)).getDrawable() instanceof BitmapDrawable);

        card.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TheoryMain.class.getName(), intent.getComponent().getClassName());
        // The id passed on is a lower-case, hyphen-joined form of the theory's name.
        assertEquals("atomic-theory", intent.getStringExtra("value"));
    }

    @Test
    public void typedTextListsNamesFromItOnwardAndOnlyTheShownListListensWhileStarted() {
        ActivityController<Theory> controller = Robolectric.buildActivity(Theory.class).setup();
        EditText search = controller.get().findViewById(R.id.searchTextTheory);
        RecyclerView list = controller.get().findViewById(R.id.recyclerViewTheory);
        search.setText("A");
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter from the "A" query is kept so it can be checked after the "K" query replaces
        // it.
        RecyclerView.Adapter<?> replaced = list.getAdapter();
        search.setText("K");
        shadowOf(Looper.getMainLooper()).idle();
        // The replaced adapter reports 0 items, showing that it stopped listening once it was
        // swapped out.
        assertEquals(0, replaced.getItemCount());
        // "K" lists names from Kinetic onward, so Atomic Theory drops out.
        assertEquals(Arrays.asList("Kinetic Theory of Gases", "Periodic Law"), names(list));
        // A stop and start must bring back the same two results for the query that is still typed.
        Idle.stopAndStartAgain(controller, list);
        assertEquals(Arrays.asList("Kinetic Theory of Gases", "Periodic Law"), names(list));
    }

    private static TheoryMain openTheory(String id) {
        // setup runs create through resume, and running the looper delivers the loaded document.
        TheoryMain activity = Robolectric.buildActivity(TheoryMain.class, new Intent().putExtra("value", id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theoryPageShowsEveryTextAndTheImage() throws Exception {
        TheoryMain activity = openTheory("periodic-law");
        // The decor view reaches every text view on the page.
        View page = activity.getWindow().getDecorView();
        assertEquals("Periodic Law", text(page, R.id.theoryName));
        assertEquals("By -Dmitri Mendeleev", text(page, R.id.scientist));
        assertEquals("Introduction", text(page, R.id.heading1));
        assertEquals("In 1869 Dmitri Mendeleev arranged the known elements in a table by atomic mass and left gaps "
                + "for undiscovered ones.", text(page, R.id.content1));
        assertEquals("Main ideas", text(page, R.id.heading2));
        assertEquals("The periodic law states that:", text(page, R.id.pointsIntroLine));
        assertEquals("The properties of elements are a periodic function of their atomic numbers.", text(page, R.id.point1));
        assertEquals("Elements in the same group have similar chemical properties.", text(page, R.id.point2));
        assertEquals("Properties change gradually across a period.", text(page, R.id.point3));
        assertEquals("Gaps in the table predicted new elements such as gallium and germanium.", text(page, R.id.point4));
        assertEquals("Henry Moseley later showed that atomic number, not mass, orders the table.", text(page, R.id.point5));
        assertEquals("The modern periodic table has 18 groups and 7 periods.", text(page, R.id.content2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.conlayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.allText).getVisibility());
        // The spinner is INVISIBLE rather than GONE once the page has loaded.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBarTheory).getVisibility());
        Idle.until(() -> ((ImageView) activity.findViewById(R.id.imageViewTheoryShow)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void missingTheoryLeavesThePageHiddenAndTheSpinnerShown() {
        TheoryMain activity = openTheory("alchemy");
        // An unknown id leaves both layouts GONE and the spinner visible, with nothing else shown
        // in their place.
        assertEquals(View.GONE, activity.findViewById(R.id.conlayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.allText).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBarTheory).getVisibility());
    }
}
