// Stand-in for the ads SDK's internal ProtoLite.
package m4;

public interface ProtoLite {}
