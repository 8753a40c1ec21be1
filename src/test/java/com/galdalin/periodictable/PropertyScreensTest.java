/*
 * Opens each of the three property screens for oxygen, passing the id in the "key" extra, and runs
 * the looper until the data arrive. It checks every value text, then checks that the content
 * layout is shown and the spinner hidden. All three tests go through the same two helpers, so a
 * new field needs its view id and expected text added at the same index.
 */
package com.galdalin.periodictable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyScreensTest {
    private Activity activity;

    private void open(Class<? extends Activity> screen, String key) {
        activity = Robolectric.buildActivity(screen, new Intent().putExtra("key", key)).setup().get();
        // Running the looper lets the loaded values reach the text views before the test checks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ids and texts are matched by index, for example atomicRadii with "48 pm". If there are fewer
     * texts than ids, ArrayIndexOutOfBoundsException is thrown; extra texts are ignored.
     */
    private void assertTexts(int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
    }

    private void assertRevealed(int layout, int spinner) {
        assertEquals(View.VISIBLE, activity.findViewById(layout).getVisibility());
        // The spinner is INVISIBLE, not GONE, once loading has finished.
        assertEquals(View.INVISIBLE, activity.findViewById(spinner).getVisibility());
    }

    @Test
    public void atomicPropertiesShowTheElementsValues() {
        open(AtomicProperties.class, "oxygen");
        assertTexts(new int[]{R.id.atomicRadii, R.id.atomicPropertyAtomicMass, R.id.electronicConfig, R.id.valency,
                        R.id.vanDerWaalsRadius, R.id.numberOfCells, R.id.ionicRadii, R.id.oxidisationState,
                        R.id.electtroNegativity, R.id.bondingType},
                "48 pm", "15.999", "[He] 2s2 2p4", "6", "152 pm", "2", "140 pm", "-2", "3.44", "Covalent");
        assertRevealed(R.id.atomicRelative, R.id.progressAtomicProperty);
    }

    @Test
    public void dynamicPropertiesShowTheElementsValues() {
        open(dynamicProperty.class, "oxygen");
        assertTexts(new int[]{R.id.boilingPoint, R.id.meltingPoint, R.id.specificHeat, R.id.firstIonization,
                        R.id.ionizationEnergy, R.id.electronAffinity, R.id.radioActive, R.id.numberOfIsotopes},
                "90.19 K", "54.36 K", "0.918 J/(g K)", "13.618 eV", "1313.9 kJ/mol", "141.0 kJ/mol", "No", "3");
        assertRevealed(R.id.dynamicPropertyRelative, R.id.progressDynamicProperty);
    }

    @Test
    public void physicalPropertiesShowTheElementsValues() {
        open(physicalProperty.class, "oxygen");
        assertTexts(new int[]{R.id.color, R.id.type, R.id.density, R.id.nonMetal, R.id.metalNonMetal, R.id.natural,
                        R.id.phase},
                "Colorless", "Nonmetal", "0.001429 g/cm3", "Yes", "No", "Yes", "Gas");
        assertRevealed(R.id.physicalPropertyRelative, R.id.progressPhysicalProperty);
    }
}
