/*
 * Low-rating callback that inherits all of nh2: it saves the don't-show flag and finishes
 * NoneActivity.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.view.NoneActivity;

/**
 * A low rating: closes, as the cancel button does.
 */
public final class si2 extends nh2 {
    public si2(NoneActivity activity) {
        super(activity);
    }
}
