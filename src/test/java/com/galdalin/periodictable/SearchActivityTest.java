/*
 * Checks the search screen's list. It has all 36 slots in table order, hidden empty slots take no
 * height, and scrolling rebinds cells correctly. Typed text filters the list, and tapping a result
 * opens it. type() sets the text and runs the looper so the new query's results reach the list.
 * names() reads the element names through RecyclerViewAdapter.getItem, where an empty slot gives
 * null.
 */
package com.galdalin.periodictable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class SearchActivityTest {
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.searchText)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        // The list is looked up again after each query, so names() reads whatever view holds that
        // id now.
        list = activity.findViewById(R.id.recyclerView);
    }

    private List<String> names() {
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getElement());
        }
        return names;
    }

    @Test
    public void listsEveryElementInOrderWithHiddenCellsTakingNoRoom() {
        assertEquals(36, list.getAdapter().getItemCount());
        // Slot 1 is an empty cell, and its name is null.
        assertEquals(Arrays.asList("Hydrogen", null), names().subList(0, 2));
        assertEquals("Helium", names().get(17));
        View hydrogen = list.getLayoutManager().findViewByPosition(0);
        assertEquals("H", ((TextView) hydrogen.findViewById(R.id.showSymbol)).getText().toString());
        assertEquals("1", ((TextView) hydrogen.findViewById(R.id.showAtomicNumber)).getText().toString());
        View hidden = list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, hidden.getVisibility());
        // The hidden cell is GONE and also has height 0, so it leaves no gap in the list.
        assertEquals(0, hidden.getLayoutParams().height);
    }

    @Test
    public void scrollingKeepsEveryElementShown() {
        // Scrolling down, up and down again by 1000 pixels rebinds recycled cells. Position 35,
        // the last of the 36, must then be laid out and VISIBLE.
        for (int dy : new int[]{1000, -1000, 1000}) {
            list.scrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View neon = list.getLayoutManager().findViewByPosition(35);
        assertEquals("Neon", ((TextView) neon.findViewById(R.id.showName)).getText().toString());
        assertEquals(View.VISIBLE, neon.getVisibility());
    }

    @Test
    public void typedTextListsNamesFromItOnwardAndOpensTheTappedOne() {
        type("Ne");
        // "Ne" lists names from Neon onward in sorted order (Neon, Nitrogen, Oxygen), so the query
        // is a start-at range over names.
        assertEquals(Arrays.asList("Neon", "Nitrogen", "Oxygen"), names());
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Information.class.getName(), intent.getComponent().getClassName());
        assertEquals("nitrogen", intent.getStringExtra("value"));
        // Stopping empties the adapter, and starting again must bring back the same three results.
        Idle.stopAndStartAgain(controller, list);
        assertEquals(Arrays.asList("Neon", "Nitrogen", "Oxygen"), names());
    }

    @Test
    public void lowerCaseTextSortsAfterEveryCapitalisedName() {
        // Lower-case letters come after capitals in character order, so "ne" sorts past every name
        // and the list is empty.
        type("ne");
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
