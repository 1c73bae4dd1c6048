/*
 * Defines a named option whose identity rests only on its non-empty key. It carries a default
 * value, an updater that folds a value into a digest, and a byte form of the key (d) that Options
 * fills on first use.
 */
package com.bumptech.glide.load;

import android.text.TextUtils;

import strings.KeyValueFormatter;

import utils.Preconditions;

public final class Option {
    public static final b_2 e = new b_2();
    public final Option$CacheKeyUpdater b;
    /**
     * Marked volatile so a byte array written by one thread is visible to readers on other
     * threads.
     */
    public volatile byte[] d;
    public final String key;
    public final Object a;

    public Option(String str, Object obj, Option$CacheKeyUpdater cacheKeyUpdater) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.a = obj;
        Preconditions.checkNotNull(cacheKeyUpdater, "Argument must not be null");
        this.b = cacheKeyUpdater;
    }

    public static Option a(Object obj, String str) {
        return new Option(str, obj, e);
    }

    @Override
    public final boolean equals(Object obj) {
        // The default value and the updater are ignored here, so two options that share a key
        // compare equal.
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return KeyValueFormatter.appendAndBuild(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
