/*
 * Handles byte arrays. a(...) pairs new ty(model) with a fetcher c, and c converts the bytes
 * through a pluggable decoder b. Width, height and options are ignored, and b(...) accepts every
 * array. Nested factory a supplies a decoder that yields a ByteBuffer, and factory d supplies one
 * that yields a ByteArrayInputStream.
 */
package com.google.android.gms.dynamic;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class bt<Data> implements nt<byte[], Data> {
  public final b<Data> a;

  public interface b<Data> {
    Class<Data> a();

    Data b(byte[] bytes);
  }

  public bt(b<Data> decoder) {
    a = decoder;
  }

  @Override
  public nt.a<Data> a(byte[] model, int width, int height, cq options) {
    return new nt.a<>(new ty(model), new c<>(model, a));
  }

  @Override
  public boolean b(byte[] model) {
    return true;
  }

  public static class c<Data> implements kq<Data> {
    public final byte[] l;
    public final b<Data> m;

    public c(byte[] bytes, b<Data> decoder) {
      l = bytes;
      m = decoder;
    }

    @Override
    public void e(bp priority, kq.a<? super Data> callback) {
      // Decoding runs synchronously on the calling thread, and the decoder's result goes straight
      // to callback.f. An exception from m.b propagates to the caller, with no callback.
      callback.f(m.b(l));
    }

    /**
     * b() and cancel() are empty because the whole conversion finishes inside e, so nothing is
     * left to release or interrupt.
     */
    @Override
    public void b() {}

    @Override
    public void cancel() {}

    @Override
    public Class<Data> a() {
      return m.a();
    }

    @Override
    public pp c() {
      // Reports LOCAL because the bytes are already held in memory.
      return pp.LOCAL;
    }
  }

  public static class a implements ot<byte[], ByteBuffer> {
    @Override
    public nt<byte[], ByteBuffer> b(rt factory) {
      return new bt<>(
              new b<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> a() {
                  return ByteBuffer.class;
                }

                @Override
                public ByteBuffer b(byte[] bytes) {
                  // wrap shares the array instead of copying it, so later writes to the array
                  // appear in the buffer.
                  return ByteBuffer.wrap(bytes);
                }
              });
    }
  }

  public static class d implements ot<byte[], InputStream> {
    @Override
    public nt<byte[], InputStream> b(rt factory) {
      return new bt<>(
              new b<InputStream>() {
                @Override
                public Class<InputStream> a() {
                  return InputStream.class;
                }

                @Override
                public InputStream b(byte[] bytes) {
                  return new ByteArrayInputStream(bytes);
                }
              });
    }
  }
}
