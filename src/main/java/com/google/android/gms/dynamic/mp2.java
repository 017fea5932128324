package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.musicedgeview.view.ChooseAudioDefaultActivity;

/**
 * Shared z50 instance whose a method reads ChooseAudioDefaultActivity.TAB_SETTINGS and does
 * nothing else with the result.
 */
public final class mp2 implements z50 {
    public static final mp2 a = new mp2();

    @Override // com.google.android.gms.dynamic.z50
    public final void a(y50 result) {
        int i = ChooseAudioDefaultActivity.TAB_SETTINGS;
    }
}
