// Stand-in for the ads SDK's internal AdModule.
package m4;

public class AdModule {}
