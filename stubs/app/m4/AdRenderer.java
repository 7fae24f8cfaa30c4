// Stand-in for the ads SDK's internal AdRenderer.
package m4;

public interface AdRenderer {
    AdRenderResult render(AdRequest request, RenderViewState viewState);
}
