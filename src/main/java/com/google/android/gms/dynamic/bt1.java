/*
 * Reads up to length bytes from a stream into the shared buffer a, starting at the offset held in
 * b[0], then advances b[0] by the number of bytes read.
 */
package com.google.android.gms.dynamic;

import java.io.IOException;
import java.io.InputStream;

public class bt1  implements at1.d {
    public final int[] b;
    public final byte[] a;

    public bt1(ct1 parent, byte[] buffer, int[] offset) {
      this.a = buffer;
      this.b = offset;
    }

    @Override
    public void a(InputStream stream, int length) throws IOException {
      try {
        int read = 0;
        while (read < length) {
          int count = stream.read(a, b[0] + read, length - read);
          // A negative count means end of stream, and the loop stops early. For example, if 60 of
          // 100 bytes arrive, b[0] moves by 60.
          if (count < 0) break;
          read += count;
        }
        b[0] += read;
      } finally {
        // Closes the stream even when a read throws.
        stream.close();
      }
    }
  }
