/*
 * Shared protobuf helpers. They provide a UTF-8 charset and an empty byte array, merge one message
 * into a builder copy of another, and compute Java-style hash codes for booleans and longs.
 */
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class ProtoHelpers {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY;

    static {
        // These lookups and wraps run at class load, so a failure here fails class initialisation.
        Charset.forName("ISO-8859-1");
        EMPTY = new byte[0];
        ByteBuffer.wrap(EMPTY);
        ByteStrings.copyFrom(EMPTY, 0, EMPTY.length, false);
    }

    public static Object mergeMessages(Object builder, Object message) {
        ProtoMessageBuilder newBuilder = ((ProtoMessage) builder).toBuilder();
        ProtoMessage msg = (ProtoMessage) message;
        Objects.requireNonNull(newBuilder);
        ProtoMessages.ProtoBuilder b = (ProtoMessages.ProtoBuilder) newBuilder;
        // The merged message must be an instance of the builder's message class, and any other
        // type throws IllegalArgumentException before merging.
        if (!b.message.getClass().isInstance(msg)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        b.mergeFrom((ProtoMessages) msg);
        // buildPartial returns the merged result without the required-field check that build would
        // run.
        return b.buildPartial();
    }

    public static int hashBoolean(boolean b) {
        // Uses the same constants as Boolean.hashCode.
        return b ? 1231 : 1237;
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits into the low 32, as Long.hashCode does. For example, 1L<<32 gives
        // (2^32 ^ 1) cast to int, which is 1.
        return (int) (j ^ (j >>> 32));
    }
}
