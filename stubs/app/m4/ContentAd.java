// Stand-in for the ads SDK's internal ContentAd.
package m4;

public interface ContentAd {}
