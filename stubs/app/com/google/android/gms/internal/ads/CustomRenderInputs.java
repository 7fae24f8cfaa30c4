// Stand-in for the ads SDK's internal CustomRenderInputs.
package com.google.android.gms.internal.ads;

public final class CustomRenderInputs {
    public final Object[] values;

    public CustomRenderInputs(Object... values) {
        this.values = values;
    }
}
