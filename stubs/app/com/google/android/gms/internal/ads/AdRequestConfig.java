// Stand-in for the ads SDK's internal AdRequestConfig.
package com.google.android.gms.internal.ads;

import java.util.List;

public class AdRequestConfig {
    public AdMetadata metadata;
    public List<AdTarget> targets;
}
