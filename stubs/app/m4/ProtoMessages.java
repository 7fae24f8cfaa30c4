// Stand-in for the ads SDK's internal ProtoMessages.
package m4;

public abstract class ProtoMessages implements ProtoMessage, ProtoLite {
    /** Returns a message of this type holding this message's fields overlaid with other's. */
    protected abstract ProtoMessages mergeFrom(ProtoMessages other);

    @Override
    public ProtoMessageBuilder d() {
        return new ProtoBuilder(this);
    }

    public static final class ProtoBuilder implements ProtoMessageBuilder {
        public ProtoMessages b;

        ProtoBuilder(ProtoMessages b) {
            this.b = b;
        }

        public void l(ProtoMessages other) {
            b = b.mergeFrom(other);
        }

        public ProtoMessages i() {
            return b;
        }
    }
}
