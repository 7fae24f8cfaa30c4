// Stand-in for the ads SDK's internal CustomRenderInputs.
package m4;

public final class CustomRenderInputs {
    public final Object[] values;

    public CustomRenderInputs(Object... values) {
        this.values = values;
    }
}
