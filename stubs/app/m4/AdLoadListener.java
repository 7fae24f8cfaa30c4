// Stand-in for the ads SDK's internal AdLoadListener.
package m4;

public interface AdLoadListener {}
