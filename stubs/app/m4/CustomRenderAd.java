// Stand-in for the ads SDK's internal CustomRenderAd.
package m4;

public final class CustomRenderAd {
    public final RenderParams params;

    public CustomRenderAd(RenderParams params) {
        this.params = params;
    }
}
