/*
 * A cache-key updater that adds nothing to the digest for any value.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

public class b_2 implements Option$CacheKeyUpdater {
    @Override
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }
}
