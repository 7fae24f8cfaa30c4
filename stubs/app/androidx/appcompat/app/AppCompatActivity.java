// Stand-in for the compat library's base activity: a plain Activity whose back dispatcher runs the default back.
package androidx.appcompat.app;

import androidx.activity.OnBackPressedDispatcher;

public class AppCompatActivity extends android.app.Activity {
    /**
     * Falls back to finish(), not to the platform's default back handling as the library does.
     */
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::finish);

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }
}
