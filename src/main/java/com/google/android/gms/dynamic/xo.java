package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * com.bumptech.glide.Glide: d = with(context). Its RequestManager is held as xo.a (o and n =
 * load), a RequestBuilder as xo.b (L = apply, A = error, D = into).
 */
public final class xo {
    public static a d(Context context) {
        return new a(Glide.with(context));
    }

    public static final class a {
        public final RequestManager a;

        public a(RequestManager manager) {
            this.a = manager;
        }

        public b o(String path) {
            return new b(a.load(path));
        }

        public b n(Drawable drawable) {
            return new b(a.load(drawable));
        }
    }

    public static final class b {
        public final RequestBuilder<Drawable> a;

        public b(RequestBuilder<Drawable> builder) {
            this.a = builder;
        }

        public b L(ov options) {
            return new b(a.apply(options));
        }

        public b A(b error) {
            return new b(a.error(error.a));
        }

        public void D(ImageView view) {
            a.into(view);
        }
    }
}
