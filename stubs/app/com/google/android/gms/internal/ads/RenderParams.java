// Stand-in for the ads SDK's internal RenderParams.
package com.google.android.gms.internal.ads;

public final class RenderParams {
    public final CustomRenderInputs inputs;
    public final String b, adUnitId;

    public RenderParams(CustomRenderInputs inputs, String b, String adUnitId) {
        this.inputs = inputs;
        this.b = b;
        this.adUnitId = adUnitId;
    }
}
