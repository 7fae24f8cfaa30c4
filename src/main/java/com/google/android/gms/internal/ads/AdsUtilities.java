/*
 * Empty final class with no members or behaviour.
 */
package com.google.android.gms.internal.ads;

public final class AdsUtilities {}
