// Stand-in for the ads SDK's internal AdFormatter.
package m4;

public interface AdFormatter {}
