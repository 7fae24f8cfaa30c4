// Stand-in for the ads SDK's internal AdSizes.
package m4;

public final class AdSizes {
    public static final AdSize defaultSize = new AdSize();
}
