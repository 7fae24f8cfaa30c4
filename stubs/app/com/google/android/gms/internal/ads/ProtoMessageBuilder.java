// Stand-in for the ads SDK's internal ProtoMessageBuilder.
package com.google.android.gms.internal.ads;

public interface ProtoMessageBuilder {}
