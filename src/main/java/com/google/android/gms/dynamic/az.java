/*
 * Glide LruCache whose item size and eviction go through b and c. By default each item counts as
 * 1, so the size limit is an item count, and an eviction does nothing.
 */
package com.google.android.gms.dynamic;

import com.bumptech.glide.util.LruCache;

// com.bumptech.glide.util.LruCache: b = getSize, c = onItemEvicted.
public class az<K, V> extends LruCache<K, V> {
    public az(long size) {
        super(size);
    }

    @Override
    protected int getSize(V item) {
        // Subclasses override b to weigh items differently.
        return b(item);
    }

    @Override
    protected void onItemEvicted(K key, V item) {
        c(key, item);
    }

    public int b(V item) {
        return 1;
    }

    public void c(K key, V item) {
    }
}
