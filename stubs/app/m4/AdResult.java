// Stand-in for the ads SDK's internal AdResult.
package m4;

public class AdResult {}
