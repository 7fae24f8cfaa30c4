// Stand-in for the ads SDK's internal AdConfig.
package m4;

public interface AdConfig {}
