// Stand-in for the ads SDK's internal AdMetadata.
package m4;

public class AdMetadata {
    public String a;
    public String b;
}
