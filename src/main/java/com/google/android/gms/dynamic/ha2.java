package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorSettingsActivity;
import io.reactivex.functions.Function;

/**
 * An edge with no stored settings is edited from the defaults; other load errors pass on.
 */
public final class ha2 implements Function<Throwable, q03<rj2>> {
    public final CalculatorSettingsActivity a;

    public ha2(CalculatorSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public q03<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return new j33<>(new rj2(a.edgeModel.l));
        }
        return new h33<>(vo.w(error, "exception is null", error));
    }
}
