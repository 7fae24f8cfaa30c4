// Stand-in for the ads SDK's internal RenderViewState.
package m4;

import android.view.View;

public final class RenderViewState {
    public RenderViewState(View view, AdSize size, AdTarget target) {}
}
