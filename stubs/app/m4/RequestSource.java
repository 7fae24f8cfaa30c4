// Stand-in for the ads SDK's internal RequestSource.
package m4;

public interface RequestSource {}
