// Stand-in for com.akexorcist.localizationactivity.core.LocalizationActivityDelegate (localization-activity,
// not served here). The chosen language is kept in SharedPreferences; with none stored the device locale stays.
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LocalizationActivityDelegate {
    public final Activity activity;
    public final List<OnLocaleChangedListener> listeners = new ArrayList<>();
    /** The language in use by the activity, null for the device locale. */
    public Locale locale;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public static Locale getLanguage(Context context) {
        String tag = context.getSharedPreferences("localization", Context.MODE_PRIVATE).getString("language", null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    /** A context whose resources use the stored language (the context itself when none is stored). */
    public static Context applyLanguage(Context context) {
        Locale stored = getLanguage(context);
        if (stored == null) return context;
        Configuration config = new Configuration();
        config.setLocale(stored);
        return context.createConfigurationContext(config);
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        listeners.add(listener);
    }

    public void onCreate() {
        locale = getLanguage(activity);
    }

    /** Stores the language and recreates the activity in it. */
    public void setLanguage(Context context, Locale newLocale) {
        context.getSharedPreferences("localization", Context.MODE_PRIVATE).edit()
                .putString("language", newLocale.toLanguageTag()).apply();
        onResume(context);
    }

    /** An override configuration carrying only the stored language (empty when none is stored). */
    public Configuration updateConfigurationLocale(Context context) {
        locale = getLanguage(context);
        Configuration config = new Configuration();
        if (locale != null) config.setLocale(locale);
        return config;
    }

    /** Recreates the activity when the language was changed elsewhere since it was created. */
    public void onResume(Context context) {
        Locale stored = getLanguage(context);
        if (Objects.equals(stored, locale)) return;
        locale = stored;
        for (OnLocaleChangedListener l : listeners) l.onBeforeLocaleChanged();
        activity.recreate();
        for (OnLocaleChangedListener l : listeners) l.onAfterLocaleChanged();
    }

    public Context getApplicationContext(Context applicationContext) {
        return locale == null ? applicationContext : applyLanguage(applicationContext);
    }

    public Resources getResources(Resources resources) {
        return applyLanguage(resources, locale);
    }

    /** The resources with the language set, when one is given and differs. */
    public static Resources applyLanguage(Resources resources, Locale language) {
        if (language == null || language.equals(resources.getConfiguration().getLocales().get(0))) return resources;
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(language);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }
}
