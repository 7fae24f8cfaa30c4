// Stand-in for the ads SDK's internal AdRenderResult.
package m4;

public interface AdRenderResult {
    /** The value the render acknowledgement waits on. */
    default Object ackValue() {
        return this;
    }
}
