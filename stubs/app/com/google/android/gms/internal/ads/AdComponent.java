// Stand-in for the ads SDK's internal AdComponent.
package com.google.android.gms.internal.ads;

public final class AdComponent implements AdRenderResult {
    public final Provider<?> K, W, a0, S0, o;

    public AdComponent(Provider<?> K, Provider<?> W, Provider<?> a0, Provider<?> S0, Provider<?> o) {
        this.K = K;
        this.W = W;
        this.a0 = a0;
        this.S0 = S0;
        this.o = o;
    }
}
