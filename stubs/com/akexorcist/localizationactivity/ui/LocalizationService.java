// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationService (localization-activity, not served
// here): a Service whose resources use the stored language.
package com.akexorcist.localizationactivity.ui;

import android.app.Service;
import android.content.res.Resources;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;

public abstract class LocalizationService extends Service {
    @Override
    public Resources getResources() {
        return LocalizationActivityDelegate.applyLanguage(super.getResources(), LocalizationActivityDelegate.getLanguage(this));
    }
}
