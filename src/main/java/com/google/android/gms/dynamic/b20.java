/*
 * Static helpers of several kinds. One group reads a Parcel whose headers carry a size in their
 * upper 16 bits, or all ones there followed by a separate int size. W0 reads the object header and
 * gives the end position, each reader consumes one field, P0 skips one, and G checks that reading
 * stopped exactly at the end. Other helpers combine yf1 tasks and turn content or document Uris
 * into file paths through the _data column. The rest release wrapped adapters, check for null and
 * log under the "Ads" tag.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.Collection;
import java.util.List;

public class b20 {
    // A method call on a function value other than toString: none is supported.
    public static so0 i1(oo0 object, so0 name, nt0 scope, List<so0> args) {
        throw new IllegalArgumentException(String.format("Object has no function %s", name.c()));
    }

    // Reads a parcelable's header and returns the position where its fields end.
    public static int W0(Parcel parcel) {
        int header = parcel.readInt();
        // Example: header 0x00100000 gives size 16 from its top bits. The end is counted from the
        // position after the header and any extended size.
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
        return parcel.dataPosition() + size;
    }

    // A field's size sits in the header's high 16 bits, or in the next int when those are all set.
    public static long E0(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            // The extended size int is read and dropped, because a long's size is fixed.
            parcel.readInt();
        }
        return parcel.readLong();
    }

    public static boolean B0(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            parcel.readInt();
        }
        // Any nonzero int counts as true.
        return parcel.readInt() != 0;
    }

    public static String w(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
        // start is taken after the size, so skipping lands exactly size bytes past the field's
        // data.
        int start = parcel.dataPosition();
        // A size of 0 means the field holds null, and nothing more is read.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Moving to start + size skips any padding left after the string, so the next header is
        // read in the right place.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle r(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    // Skips a field this reader does not know.
    public static void P0(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void G(Parcel parcel, int end) {
        // Meant to run after all fields with W0's result. Stopping before the end throws just as
        // reading past it does.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    // A task that completes when all have: the first failed one, else a success.
    public static yf1 X0(Collection<yf1> tasks) {
        for (yf1 task : tasks) {
            // Tasks are checked in collection order, so with several failures the earliest is
            // returned. An empty collection gives the success.
            if (!task.l()) {
                return task;
            }
        }
        return P(null);
    }

    public static yf1 P(Object result) {
        return new yf1(result, null);
    }

    // The app's own helpers (the file browser's FileViewState holds the rest).

    /**
     * The file path of a picked content Uri, from its _data column. Throws when it has none.
     */
    public static String f0(Context context, Uri uri) {
        // A file Uri carries the path directly; every other scheme is looked up through the
        // content resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return data(context, uri, null, null);
    }

    /**
     * The file path of a document Uri ("primary:DCIM/a.jpg", "raw:/path" or "image:42"). Throws
     * when unknown.
     */
    public static String e0(Context context, Uri uri) {
        // The limit of 2 keeps later colons in the path, e.g. "raw:/a:b" gives "raw" and "/a:b".
        // An id without a colon has no second part, and id[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] id = DocumentsContract.getDocumentId(uri).split(":", 2);
        if ("primary".equalsIgnoreCase(id[0])) {
            // "primary" matches in any case. Example: "primary:DCIM/a.jpg" gives the external
            // storage directory plus "/DCIM/a.jpg".
            return Environment.getExternalStorageDirectory() + "/" + id[1];
        }
        if ("raw".equals(id[0])) {
            return id[1];
        }
        // Any type other than video or audio uses the Images table. The part after the colon is
        // the row's _id, e.g. "image:42" queries _id=42.
        Uri media = "video".equals(id[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : "audio".equals(id[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return data(context, media, "_id=?", new String[]{id[1]});
    }

    private static String data(Context context, Uri uri, String selection, String[] args) {
        // try-with-resources closes the cursor on every path and skips the close when the query
        // returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new IllegalArgumentException("No path for " + uri);
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if the result has no _data
            // column.
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        }
    }

    // Releases a wrapped (drag and drop) adapter and the adapters it wraps.
    public static void G0(RecyclerView.Adapter adapter) {
        WrapperAdapterUtils.releaseAll(adapter);
    }

    // Mobile Ads initialisation: no ads load here, so there is nothing to start.
    public static void l0(Context context, z50 listener) {
    }

    public static <T> T m(T object, Object message) {
        if (object == null) {
            // String.valueOf turns a null message into "null". The message is only turned into
            // text on failure, and the same object is returned so the call can be used inline.
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static void j2(String message, Throwable error) {
        // Warning level; b2 below logs the same way at error level.
        Log.w("Ads", message, error);
    }

    public static void b2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
