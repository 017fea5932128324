package com.google.android.gms.dynamic;

import android.view.View;

import butterknife.internal.Utils;

/**
 * butterknife.internal.Utils, which is final: forwarded.
 */
public final class vn {

    public static <T> T b(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }
}
