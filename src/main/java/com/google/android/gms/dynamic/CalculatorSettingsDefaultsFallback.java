/*
 * Used as an RxJava resume function. An lh error becomes a new rj2 built from the edge's id, so
 * the screen still receives a value; any other Throwable is re-emitted unchanged.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorSettingsActivity;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * An edge with no stored settings is edited from the defaults; other load errors pass on.
 */
public final class CalculatorSettingsDefaultsFallback implements Function<Throwable, Single<rj2>> {
    public final CalculatorSettingsActivity a;

    public CalculatorSettingsDefaultsFallback(CalculatorSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return Single.just(new rj2(a.edgeModel.l));
        }
        return Single.error(error);
    }
}
