// Stand-in for the ads SDK's internal ProtoMessages.
package com.google.android.gms.internal.ads;

public abstract class ProtoMessages implements ProtoMessage, ProtoLite {
    /** Returns a message of this type holding this message's fields overlaid with other's. */
    protected abstract ProtoMessages mergeFrom(ProtoMessages other);

    @Override
    public ProtoMessageBuilder toBuilder() {
        return new ProtoBuilder(this);
    }

    public static final class ProtoBuilder implements ProtoMessageBuilder {
        public ProtoMessages message;

        ProtoBuilder(ProtoMessages message) {
            this.message = message;
        }

        public void mergeFrom(ProtoMessages other) {
            message = message.mergeFrom(other);
        }

        public ProtoMessages buildPartial() {
            return message;
        }
    }
}
