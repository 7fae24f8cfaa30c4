// Stand-in for the ads SDK's internal RenderStep.
package m4;

public enum RenderStep { CUSTOM_RENDER_SYN, CUSTOM_RENDER_ACK }
