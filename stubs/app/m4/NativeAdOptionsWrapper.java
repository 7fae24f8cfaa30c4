// Stand-in for the ads SDK's native ad options wrapper.
package m4;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdOptionsWrapper {
    public NativeAdOptionsWrapper(NativeAdOptions options) {}
}
