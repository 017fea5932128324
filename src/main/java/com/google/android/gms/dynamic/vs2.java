/*
 * RxJava error-recovery function for the shortcut settings fragment. An lh error is replaced by a
 * Single holding a new rj2 built from the fragment's edgeModel.l. Any other error is passed on
 * unchanged as a failed Single.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutSettingsFragment;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.Objects;

public final class vs2 implements Function {
    public final ShortcutSettingsFragment l;

    public vs2(ShortcutSettingsFragment shortcutSettingsFragment) {
        this.l = shortcutSettingsFragment;
    }

    @Override
    public final Object apply(Object obj) {
        ShortcutSettingsFragment shortcutSettingsFragment = this.l;
        Throwable th = (Throwable) obj;
        // Throws NullPointerException if the fragment is null, before the error type is checked.
        Objects.requireNonNull(shortcutSettingsFragment);
        if (th instanceof lh) {
            return Single.just(new rj2(shortcutSettingsFragment.edgeModel.l));
        }
        return Single.error(th);
    }
}
