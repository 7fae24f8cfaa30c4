// Stand-in for the ads SDK's internal AdMetadata.
package m4;

public class AdMetadata {
    public String adUnitId;
    public String b;
}
