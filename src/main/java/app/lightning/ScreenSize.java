/*
 * Static screen size read by LightningView, defaulting to 480 by 800.
 */
package app.lightning;

public class ScreenSize {
    public static int screenWidth = 480;
    public static int screenHeight = 800;
}
