// Stand-in for the ads SDK's initialization status.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class SdkInitializationStatus extends InitializationStatus {
    public SdkInitializationStatus(AdsManager manager) {}
}
