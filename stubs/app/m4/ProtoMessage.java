// Stand-in for the ads SDK's internal ProtoMessage.
package m4;

public interface ProtoMessage {
    ProtoMessageBuilder toBuilder();
}
