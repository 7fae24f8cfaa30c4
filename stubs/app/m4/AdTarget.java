// Stand-in for the ads SDK's internal AdTarget.
package m4;

public interface AdTarget {}
