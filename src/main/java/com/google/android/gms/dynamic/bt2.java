/*
 * Hides the activity's ad container when d is called and ignores the contents of the y40 result.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutSettingsActivity;

public class bt2 extends o40 {

  public final ShortcutSettingsActivity a;

  public bt2(ShortcutSettingsActivity activity) {
    this.a = activity;
  }

  @Override
  public void d(y40 result) {
    this.a.adContainer.setVisibility(View.GONE);
  }
}
