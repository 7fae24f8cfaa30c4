package m4;

/**
 * Final class with no members; it holds no state.
 */
public final class AdsUtilities {}
