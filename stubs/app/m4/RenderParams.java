// Stand-in for the ads SDK's internal RenderParams.
package m4;

public final class RenderParams {
    public final CustomRenderInputs inputs;
    public final String b, a;

    public RenderParams(CustomRenderInputs inputs, String b, String a) {
        this.inputs = inputs;
        this.b = b;
        this.a = a;
    }
}
