/*
 * RxJava error-mapping function for a ShortcutFragment. An lh error is replaced by a Single of rj2
 * built from the fragment's edgeModel.l, and any other error is emitted again unchanged.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.Objects;

public final class ms2 implements Function {
    public final ShortcutFragment l;

    public ms2(ShortcutFragment shortcutFragment) {
        this.l = shortcutFragment;
    }

    @Override
    public final Object apply(Object obj) {
        Single result;
        ShortcutFragment shortcutFragment = this.l;
        Throwable error = (Throwable) obj;
        // Throws NullPointerException if the fragment is null, before the error type is checked.
        Objects.requireNonNull(shortcutFragment);
        if (error instanceof lh) {
            result = Single.just(new rj2(shortcutFragment.edgeModel.l));
        } else {
            // Single.error passes the original throwable on to downstream subscribers.
            result = Single.error(error);
        }
        return result;
    }
}
