/*
 * Checks that a native ad load failure on the fire menu hides that screen's native_ad_container.
 */
package com.velnefen.brokenscreenprank;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.velnefen.brokenscreenprank.Activities.Fire_Activity;

import listeners.NativeAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native ad listener's failure branch, which the stand-in's always-filled ads never take. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {

    @Test
    public void failedNativeAdHidesItsContainer() {
        Fire_Activity menu = Robolectric.buildActivity(Fire_Activity.class).setup().get();
        // NativeAdListener ignores the code, so 3 is just a value to pass. The call is made
        // directly instead of through an ad load.
        new NativeAdListener(menu).onAdFailedToLoad(3);
        assertEquals(View.GONE, menu.findViewById(R.id.native_ad_container).getVisibility());
    }
}
