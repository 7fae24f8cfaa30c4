// Stand-in for the ads SDK's native ad loader builder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class AdLoaderBuilder {
    public NativeAdLoadedListenerWrapper nativeAdLoadedListener;
    public NativeAdOptionsWrapper nativeAdOptions;
    public AdListenerWrapper adListener;

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper x) throws RemoteException { nativeAdLoadedListener = x; }
    public void setNativeAdOptions(NativeAdOptionsWrapper x) throws RemoteException { nativeAdOptions = x; }
    public void setAdListener(AdListenerWrapper x) throws RemoteException { adListener = x; }
    public AdLoaderBuilder build() throws RemoteException { return this; }
}
