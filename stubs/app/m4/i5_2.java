// Stand-in for the ads SDK's native-ad-loaded listener wrapper.
package m4;

public class i5_2 {
    public final o3.NativeAd.OnNativeAdLoadedListener a;

    public i5_2(o3.NativeAd.OnNativeAdLoadedListener a) { this.a = a; }
}
