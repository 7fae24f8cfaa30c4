// Stand-in for the activity library's back dispatcher: runs the activity's default back.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /**
     * Always runs the fallback; the library first tries enabled registered callbacks.
     */
    public void onBackPressed() {
        fallbackOnBackPressed.run();
    }
}
