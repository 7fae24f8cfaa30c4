// Stand-in for the ads SDK's internal ProtoMessageBuilder.
package m4;

public interface ProtoMessageBuilder {}
