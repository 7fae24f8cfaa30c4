// Stand-in for the ads SDK's internal AdTracker.
package m4;

public interface AdTracker {}
