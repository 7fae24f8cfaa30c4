/*
 * Factory that builds a new AdServiceImpl on each get call from four injected providers: context,
 * app runtime, request config and formatter. No instance is cached between calls.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdServiceProvider implements Factory {
    public final Provider<Context> context;
    public final Provider<AppRuntime> appConfig;
    public final Provider<AdRequestConfig> requestProvider;
    public final Provider<AdFormatter> formatterProvider;

    public AdServiceProvider(Provider<Context> context, Provider<AppRuntime> appConfig, Provider<AdRequestConfig> requestProvider, Provider<AdFormatter> formatterProvider) {
        this.context = context;
        this.appConfig = appConfig;
        this.requestProvider = requestProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public final Object get() {
        // Each provider is queried on every call, in constructor-argument order, so two get calls
        // share instances only if those providers return the same ones.
        return new AdServiceImpl(this.context.get(), this.appConfig.get(), this.requestProvider.get(), this.formatterProvider.get());
    }
}
