// Stand-in for the ads SDK's internal ProtoLite.
package com.google.android.gms.internal.ads;

public interface ProtoLite {}
