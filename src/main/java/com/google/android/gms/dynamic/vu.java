/*
 * Glide image header parser that only reports EXIF orientation, which it reads with hc from a
 * stream; both type queries return UNKNOWN. The byte-buffer form turns the buffer into a stream
 * and reuses the stream form.
 */
package com.google.android.gms.dynamic;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class vu implements ImageHeaderParser {
    public vu() {
    }

    @Override
    public int getOrientation(InputStream inputStream, ArrayPool pool) throws IOException {
        hc exif = new hc(inputStream);
        hc.c orientationTag = exif.e("Orientation");
        // Defaults to 1, normal orientation, when the tag is absent or its value cannot be parsed
        // as a number.
        int i = 1;
        if (orientationTag != null) {
            try {
                i = orientationTag.f(exif.V);
            } catch (NumberFormatException unused) {
            }
        }
        if (i == 0) {
            // Glide's ImageHeaderParser uses -1 for unknown orientation, so a stored value of 0 is
            // reported as unknown rather than as an orientation.
            return -1;
        }
        return i;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool pool) throws IOException {
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), pool);
    }
}
