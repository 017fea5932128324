/*
 * Interface holding the nested final class b, the source that su.a reads, built from a
 * ParcelFileDescriptor and two further objects.
 */
package com.google.android.gms.dynamic;

import android.os.ParcelFileDescriptor;

// Stands in for Glide's ImageReader (package-private there), as bv uses it.
public interface yu {
    // Glide's ImageReader.ParcelFileDescriptorImageReader.
    final class b {
        public b(ParcelFileDescriptor source, Object parsers, Object byteArrayPool) {
        }
    }
}
