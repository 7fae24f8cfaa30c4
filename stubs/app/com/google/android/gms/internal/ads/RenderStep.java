// Stand-in for the ads SDK's internal RenderStep.
package com.google.android.gms.internal.ads;

public enum RenderStep { CUSTOM_RENDER_SYN, CUSTOM_RENDER_ACK }
