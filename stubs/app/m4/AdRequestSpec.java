// Stand-in for the ads SDK's internal AdRequestSpec.
package m4;

public interface AdRequestSpec {}
