// Stand-in for the ads SDK's internal ProtoMessage.
package com.google.android.gms.internal.ads;

public interface ProtoMessage {
    ProtoMessageBuilder toBuilder();
}
