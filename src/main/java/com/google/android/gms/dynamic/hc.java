/*
 * ExifInterface read from a stream. e wraps a tag's string attribute in c, and c.f parses that
 * string as a decimal int.
 */
package com.google.android.gms.dynamic;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

// androidx.exifinterface.media.ExifInterface: e = a tag's attribute, c.f = its int value (the
// attribute class and the byte order V are private there).
public class hc extends ExifInterface {
    public ByteOrder V;

    public hc(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public c e(String tag) {
        String value = getAttribute(tag);
        // A tag with no attribute gives null rather than an empty c.
        return value == null ? null : new c(value);
    }

    public static class c {
        public final String a;

        public c(String value) {
            this.a = value;
        }

        public int f(ByteOrder order) {
            // parseInt throws NumberFormatException for a value that is not a whole decimal
            // number, such as "72/1".
            return Integer.parseInt(a);
        }
    }
}
