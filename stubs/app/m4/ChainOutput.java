// Stand-in for the ads SDK's internal ChainOutput.
package m4;

public final class ChainOutput extends CallbackFuture<CustomRenderAd> {}
