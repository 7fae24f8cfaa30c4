// Stand-in for the ads SDK's internal AdServiceImpl.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdServiceImpl {
    public final Context context;
    public final AppRuntime runtime;
    public final AdRequestConfig config;
    public final AdFormatter formatter;

    public AdServiceImpl(Context context, AppRuntime runtime, AdRequestConfig config, AdFormatter formatter) {
        this.context = context;
        this.runtime = runtime;
        this.config = config;
        this.formatter = formatter;
    }
}
