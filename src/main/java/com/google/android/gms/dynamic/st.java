/*
 * Loads data for an Integer Android resource id by rebuilding it as an android.resource Uri and
 * handing that Uri to a Uri-keyed loader for the same data type. Each nested factory binds a
 * Resources instance to the result of its b method. Factories a, c and b ask the registry for the
 * Uri loader that yields AssetFileDescriptor, InputStream or ParcelFileDescriptor, while d wraps
 * vt.a directly. b(model) accepts every model, so an id that cannot be resolved only shows up as a
 * null result from a().
 */
package com.google.android.gms.dynamic;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

public class st<Data> implements nt {
    public final Resources b;
    public final nt<Uri, Data> a;

    public static final class a implements ot<Integer, AssetFileDescriptor> {
        public final Resources a;

        public a(Resources resources) {
            this.a = resources;
        }

        @Override
        public nt<Integer, AssetFileDescriptor> b(rt registry) {
            return new st<>(this.a, registry.b(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class c implements ot<Integer, InputStream> {
        public final Resources a;

        public c(Resources resources) {
            this.a = resources;
        }

        @Override
        public nt<Integer, InputStream> b(rt registry) {
            return new st<>(this.a, registry.b(Uri.class, InputStream.class));
        }
    }

    public static class b implements ot<Integer, ParcelFileDescriptor> {
        public final Resources a;

        public b(Resources resources) {
            this.a = resources;
        }

        @Override
        public nt<Integer, ParcelFileDescriptor> b(rt registry) {
            return new st<>(this.a, registry.b(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class d implements ot<Integer, Uri> {
        public final Resources a;

        public d(Resources resources) {
            this.a = resources;
        }

        @Override
        public nt<Integer, Uri> b(rt registry) {
            return new st<>(this.a, (nt) vt.a);
        }
    }

    /**
     * uriLoader receives every Uri built in a(); this class never loads data itself.
     */
    public st(Resources resources, nt<Uri, Data> uriLoader) {
        this.b = resources;
        this.a = uriLoader;
    }

    @Override
    public nt.a a(Object model, int width, int height, cq options) {
        Integer num = (Integer) model;
        Uri uri = null;
        try {
            uri = Uri.parse("android.resource://" + this.b.getResourcePackageName(num) + '/' + this.b.getResourceTypeName(num) + '/' + this.b.getResourceEntryName(num));
        } catch (Resources.NotFoundException e) {
            // Level 5 is Log.WARN, so the bad id is only logged when warnings are enabled for the
            // ResourceLoader tag.
            if (Log.isLoggable("ResourceLoader", 5)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Received invalid resource id: ");
                sb.append(num);
                Log.w("ResourceLoader", sb.toString(), e);
            }
        }
        // uri stays null only when the lookup above threw, and in that case no load data is
        // produced.
        if (uri != null) {
            return this.a.a(uri, width, height, options);
        }
        return null;
    }

    @Override
    public boolean b(Object model) {
        return true;
    }
}
