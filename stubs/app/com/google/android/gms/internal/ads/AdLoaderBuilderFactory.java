// Stand-in for the ads SDK's native loader builder factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderFactory {
    public AdLoaderBuilderFactory(ClientFactory factory, Context context, String adUnitId, AdapterCreator creator) {}

    public AdLoaderBuilder create(Context context, boolean b) { return new AdLoaderBuilder(); }
}
