// Stand-in for the ads SDK's internal AdSession.
package m4;

public class AdSession {}
