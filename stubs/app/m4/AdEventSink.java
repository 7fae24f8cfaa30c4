// Stand-in for the ads SDK's internal AdEventSink.
package m4;

public interface AdEventSink {}
