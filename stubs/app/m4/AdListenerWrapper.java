// Stand-in for the ads SDK's ad listener wrapper.
package m4;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) { this.listener = listener; }
}
