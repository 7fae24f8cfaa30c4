/*
 * Holds one shared static array of four integer resource identifiers.
 */
package app.resids;

public final class ResourceIds {
    public static final int[] ids;

    static {
        ids = new int[]{2130903203, 2130903204, 2130903205, 2130903206};
    }
}
