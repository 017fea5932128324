/*
 * Filename filter, shared through INSTANCE, that accepts names beginning with "event" and not
 * ending with "_", so "event1" passes and "event1_" does not.
 */
package com.google.android.gms.dynamic;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class ru1 implements FilenameFilter {
    public static final ru1 INSTANCE = new ru1();

    @Override
    public final boolean accept(File file, String str) {
        Charset charset = wu1.a;
        return str.startsWith("event") && !str.endsWith("_");
    }
}
