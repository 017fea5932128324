/*
 * Provides one shared comparator instance that sorts File objects by name in reverse order.
 */
package com.google.android.gms.dynamic;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

// Orders files by name, descending.
public final class qu1 implements Comparator {
    public static final qu1 l = new qu1();

    @Override
    public final int compare(Object first, Object second) {
        Charset charset = wu1.a;
        // The arguments are swapped, so "b.txt" sorts before "a.txt".
        return ((File) second).getName().compareTo(((File) first).getName());
    }
}
