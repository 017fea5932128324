// Stand-in for com.akexorcist.localizationactivity.core.OnLocaleChangedListener (localization-activity, not served here).
package com.akexorcist.localizationactivity.core;

public interface OnLocaleChangedListener {
    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
