// Stand-in for the ads SDK's internal AdSize.
package m4;

public class AdSize {}
