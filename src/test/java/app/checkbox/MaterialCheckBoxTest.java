/*
 * Checks under Robolectric how MaterialCheckBox picks its button tint. The guide screen's box
 * takes the theme colours until they are switched off, and an explicit buttonTint attribute beats
 * the theme colours. CHECKED and UNCHECKED are state sets in which a negated attribute id means
 * that state is absent.
 */
package app.checkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.velnefen.brokenscreenprank.Activities.RemoveActivtiy;
import com.velnefen.brokenscreenprank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Where the box's button tint comes from. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCheckBoxTest {
    public static final int[] CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};
    public static final int[] UNCHECKED = {android.R.attr.state_enabled, -android.R.attr.state_checked};

    @Test
    public void guideBoxTakesTheThemeColoursUntilTurnedOff() {
        RemoveActivtiy guide = Robolectric.buildActivity(RemoveActivtiy.class).setup().get();
        MaterialCheckBox box = guide.findViewById(R.id.dont_show_again);
        ColorStateList tint = box.getButtonTintList();
        assertEquals(Color.parseColor("#FF5722"), tint.getColorForState(CHECKED, 0));
        int unchecked = tint.getColorForState(UNCHECKED, 0);
        // Black at 54% alpha over white gives 255 × 0.46 ≈ 117, which is 0x75. The delta of 1
        // allows for rounding, and equal red and blue show the colour is grey.
        assertEquals("black at 54% over white", 0x75, Color.red(unchecked), 1);
        assertEquals(Color.red(unchecked), Color.blue(unchecked));

        // Switching the theme colours off clears the tint instead of keeping the old one.
        box.setUseMaterialThemeColors(false);
        assertNull(box.getButtonTintList());
    }

    @Test
    public void tintFromTheLayoutWinsOverTheThemeColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialCheckBox box = new MaterialCheckBox(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTint, "#00FF00").addAttribute(R.attr.useMaterialThemeColors, "true").build());
        activity.setContentView(box);
        assertEquals(Color.GREEN, box.getButtonTintList().getColorForState(CHECKED, 0));
    }
}
