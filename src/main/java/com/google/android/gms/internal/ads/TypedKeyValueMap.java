/*
 * Generic final class over key and value types, with no members or behaviour.
 */
package com.google.android.gms.internal.ads;

public final class TypedKeyValueMap<K, V> {}
