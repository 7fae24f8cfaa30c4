// Stand-in for the ads SDK's internal ChainOutput.
package com.google.android.gms.internal.ads;

public final class ChainOutput extends CallbackFuture<CustomRenderAd> {}
