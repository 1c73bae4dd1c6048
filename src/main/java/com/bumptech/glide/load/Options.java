/*
 * Holds a map from Option to value and acts as a cache key. It compares and hashes by that map and
 * feeds each entry into a digest through that option's own updater.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

import collection.ArrayBackedMap;

import utils.OptionValueMap;

public final class Options implements Key {
    public final OptionValueMap values = new OptionValueMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the entries by index from 0 to size-1, so an empty map leaves the digest
        // untouched.
        int i = 0;
        while (true) {
            ArrayBackedMap map = this.values;
            if (i >= map.size) {
                return;
            }
            Option option = (Option) map.keyAt(i);
            Object value = this.values.valueAt(i);
            Option$CacheKeyUpdater cacheKeyUpdater = option.b;
            // The key's bytes are computed once per Option and kept in its d field, and later
            // digests reuse them.
            if (option.d == null) {
                option.d = option.key.getBytes(Key.a);
            }
            cacheKeyUpdater.update(option.d, value, messageDigest);
            i++;
        }
    }

    /**
     * Returns the stored value whenever the option is present, even if that value is null.
     * Otherwise it returns the option's default.
     */
    public final Object c(Option option) {
        ArrayBackedMap map = this.values;
        return map.containsKey(option) ? map.get(option) : option.a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
