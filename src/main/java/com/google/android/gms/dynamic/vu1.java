/*
 * File name filter that accepts only names starting with "event"; the directory argument is not
 * used.
 */
package com.google.android.gms.dynamic;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class vu1 implements FilenameFilter {
    public static final vu1 a = new vu1();

    @Override
    public final boolean accept(File file, String str) {
        Charset charset = wu1.a;
        return str.startsWith("event");
    }
}
