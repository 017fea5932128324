// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationService (localization-activity, not served
// here): a Service whose resources use the stored language.
package com.akexorcist.localizationactivity.ui;

import android.app.Service;
import android.content.Context;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;

public abstract class LocalizationService extends Service {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocalizationActivityDelegate.applyLanguage(base));
    }
}
