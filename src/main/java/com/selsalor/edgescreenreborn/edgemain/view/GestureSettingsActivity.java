/*
 * Shows four settings rows, one per gesture (swipe, click, double click, long click), each
 * labelled with the entry of the action_value string array at the index pref.f returns for that
 * gesture's key, and requests one native ad. onCreate inflates the binding, gets the
 * CustomizePreference instance, sets up the toolbar, makes the activity the click listener of the
 * four rows, fills their labels and then calls loadAd. A row click opens ActionChooserDialog
 * through showActionDialog. ActionSelectedListener passes the chosen index to pref.j under the
 * gesture's key, relabels the row and calls rq2.V with GESTURE_ACTION_UPDATE. binding, pref and
 * actionValues must all be set by onCreate before any of this runs.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.aj0;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.bl0;
import com.google.android.gms.dynamic.f50;
import com.google.android.gms.dynamic.gf0;
import com.google.android.gms.dynamic.gi2;
import com.google.android.gms.dynamic.hf0;
import com.google.android.gms.dynamic.hi2;
import androidx.appcompat.app.ActionBar;
import com.google.android.gms.dynamic.i70;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.ActionChooserDialog;
import com.google.android.gms.dynamic.md0;
import com.google.android.gms.dynamic.LayoutToolbarBinding;
import com.google.android.gms.dynamic.q40;
import com.google.android.gms.dynamic.qc0;
import com.google.android.gms.dynamic.rb0;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.ue0;
import com.google.android.gms.dynamic.uf0;
import com.google.android.gms.dynamic.ve0;
import com.google.android.gms.dynamic.vg0;
import com.google.android.gms.dynamic.wc0;
import com.google.android.gms.dynamic.wl2;
import com.google.android.gms.dynamic.yc0;
import com.google.android.gms.dynamic.ActivityGestureSettingsBinding;
import com.google.android.gms.dynamic.zb0;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem5;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class GestureSettingsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate. getBinding and the inline checks throw an
     * UninitializedPropertyAccessException while it is still null.
     */
    public ActivityGestureSettingsBinding binding;
    /**
     * Set in onCreate from CustomizePreference.e(this). Every gesture key is read through it, and
     * ActionSelectedListener reaches it through getPref.
     */
    public CustomizePreference pref;
    /**
     * Labels from R.array.action_value. A gesture's stored index is used directly as a position
     * here, so index 0 shows the first entry and index 1 the second.
     */
    public String[] actionValues;
    /**
     * Read only in onDestroy, which calls a() on it when it is non-null.
     */
    public i70 disposable;
    /**
     * Holds the loader built in loadAd, made either from builder.b() or, when that throws
     * RemoteException, from the hf0 fallback.
     */
    public q40 adLoader;

    /**
     * Builds the request in a fixed order: options, the gi2 native listener, the hi2 ad listener,
     * the loader, then the load call. A RemoteException at any step goes to b20.j2 or b20.b2 with
     * its message, and the following steps still run. Any other exception ends the method through
     * the outer catch, which only prints it.
     */
    public final void loadAd() {
        // b20.l0 gets this activity and the shared NoOpListener, whose callback does nothing,
        // before any request is built.
        b20.l0(this, NoOpListener.instance);
        try {
            // pref is checked before anything else. If onCreate has not set it yet, the throw
            // lands in the outer catch and only a stack trace is printed.
            CustomizePreference pref = this.pref;
            if (pref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            // Either check alone skips the request. The placeholder is set to GONE so it takes no
            // layout space.
            if (rq2.G(pref) || wl2.f.a()) {
                ActivityGestureSettingsBinding currentBinding = this.binding;
                if (currentBinding != null) {
                    FrameLayout frameLayout = currentBinding.b;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flAdplaceholder");
                    frameLayout.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String adUnit = wl2.f.e();
            b20.m(this, "context cannot be null");
            wc0 provider = yc0.a.c;
            aj0 callback = new aj0();
            Objects.requireNonNull(provider);
            // qc0 gets the provider, this activity, the string from wl2.f.e() and a fresh aj0. The
            // md0 cast of its d(this, false) result receives every configuration call below.
            md0 builder = (md0) new qc0(provider, this, adUnit, callback).d(this, false);
            f50.a optionsBuilder = new f50.a();
            optionsBuilder.a = true;
            f50 options = new f50(optionsBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.w1(new vg0(4, false, -1, false, 1, new uf0(options), false, 0));
            } catch (RemoteException e) {
                b20.j2("Failed to specify native ad options", e);
            }
            gi2 nativeListener = new gi2(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.r0(new bl0(nativeListener));
            } catch (RemoteException e2) {
                b20.j2("Failed to add google native ad listener", e2);
            }
            hi2 adListener = new hi2(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.y0(new rb0(adListener));
            } catch (RemoteException e3) {
                b20.j2("Failed to set AdListener.", e3);
            }
            q40 loader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // If building throws, a loader around a gf0 wrapping a new hf0 is used instead, so
                // adLoader is still assigned and the load call below still runs.
                loader = new q40(this, builder.b(), zb0.a);
            } catch (RemoteException e4) {
                b20.b2("Failed to build AdLoader.", e4);
                hf0 fallback = new hf0();
                loader = new q40(this, new gf0(fallback), zb0.a);
            }
            this.adLoader = loader;
            ue0 requestBuilder = new ue0();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            ve0 request = new ve0(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The load goes through loader.c.B, given the value loader.a.a makes from loader.b
                // and the request. A RemoteException here goes to b20.b2 and the method ends.
                loader.c.B(loader.a.a(loader.b, request));
            } catch (RemoteException e5) {
                b20.b2("Failed to load ad.", e5);
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }

    /**
     * Sets the toolbar title to R.string.gesture and the back button text to R.string.settings,
     * and makes the back button call onBackPressed. It then installs the toolbar as the support
     * action bar. Each of its four reads of binding throws while binding is null and is caught and
     * printed, so an early call changes nothing.
     */
    public final void setupToolbar() {
        try {
            ActivityGestureSettingsBinding binding1 = this.binding;
            if (binding1 != null) {
                TextView textView = binding1.g.c;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.toolbar.toolbarTitle");
                textView.setText(getResources().getString(R.string.gesture));
                ActivityGestureSettingsBinding binding2 = this.binding;
                if (binding2 != null) {
                    TextView textView2 = binding2.g.b;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.toolbar.toolbarBtnBack");
                    textView2.setText(getResources().getString(R.string.settings));
                    ActivityGestureSettingsBinding binding3 = this.binding;
                    if (binding3 != null) {
                        binding3.g.b.setOnClickListener(new View.OnClickListener() {
                            @Override // android.view.View.OnClickListener
                            public final void onClick(View view) {
                                GestureSettingsActivity.this.onBackPressed();
                            }
                        });
                        ActivityGestureSettingsBinding binding4 = this.binding;
                        if (binding4 != null) {
                            LayoutToolbarBinding toolbar = binding4.g;
                            Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                            setSupportActionBar(toolbar.a);
                            // getSupportActionBar can return null. In that case the title display
                            // flag is left as it is and the method returns.
                            ActionBar supportActionBar = getSupportActionBar();
                            if (supportActionBar != null) {
                                supportActionBar.setDisplayShowTitleEnabled(false);
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ActionChooserDialog for one gesture. currentAction is the stored action index, passed as
     * "position_action". gestureType is the gesture code (1 swipe, 2 click, 3 double click, 4 long
     * click) that ActionSelectedListener uses to pick the key and the row.
     */
    public final void showActionDialog(int currentAction, int gestureType) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ActionChooserDialog dialog = new ActionChooserDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("position_action", currentAction);
        dialog.setArguments(bundle);
        // The listener captures currentAction, so picking the already stored action writes nothing.
        dialog.x0 = new ActionSelectedListener(currentAction, this, gestureType);
        dialog.show(supportFragmentManager, "Local_dialog");
    }

    /**
     * Everything runs inside one try: binding and content view, pref, toolbar, the four row
     * listeners, actionValues, the four indices, the four labels and then loadAd. A failure at any
     * step prints the exception and skips all later steps, loadAd included.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            ActivityGestureSettingsBinding inflate = ActivityGestureSettingsBinding.a(getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflate, "ActivityGestureSettingsB\u2026g.inflate(layoutInflater)");
            this.binding = inflate;
            setContentView(inflate.a);
            CustomizePreference preference = CustomizePreference.e(this);
            Intrinsics.checkNotNullExpressionValue(preference, "CustomizePreference.getInstance(this)");
            this.pref = preference;
            // setupToolbar reads the binding field, not the local, so it must run after the
            // assignment above.
            setupToolbar();
            ActivityGestureSettingsBinding binding1 = this.binding;
            if (binding1 != null) {
                // All four rows share the activity as listener, and onClick tells them apart by
                // view id.
                binding1.c.setOnClickListener(this);
                ActivityGestureSettingsBinding binding2 = this.binding;
                if (binding2 != null) {
                    binding2.d.setOnClickListener(this);
                    ActivityGestureSettingsBinding binding3 = this.binding;
                    if (binding3 != null) {
                        binding3.e.setOnClickListener(this);
                        ActivityGestureSettingsBinding binding4 = this.binding;
                        if (binding4 != null) {
                            binding4.f.setOnClickListener(this);
                            String[] stringArray = getResources().getStringArray(R.array.action_value);
                            Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.action_value)");
                            this.actionValues = stringArray;
                            CustomizePreference customizePreference = this.pref;
                            if (customizePreference != null) {
                                // The second arguments, 1 for SWIPE_ACTION and 0 for the others,
                                // match the ones onClick passes for the same keys.
                                int swipeAction = customizePreference.f("SWIPE_ACTION", 1);
                                CustomizePreference customizePreference2 = this.pref;
                                if (customizePreference2 != null) {
                                    int clickAction = customizePreference2.f("CLICK_ACTION", 0);
                                    CustomizePreference customizePreference3 = this.pref;
                                    if (customizePreference3 != null) {
                                        int doubleClickAction = customizePreference3.f("DOUBLE_CLICK_ACTION", 0);
                                        CustomizePreference customizePreference4 = this.pref;
                                        if (customizePreference4 != null) {
                                            int longClickAction = customizePreference4.f("LONG_CLICK_ACTION", 0);
                                            ActivityGestureSettingsBinding binding5 = this.binding;
                                            if (binding5 != null) {
                                                SettingsItem5 settingsItem5 = binding5.c;
                                                String[] strArr = this.actionValues;
                                                if (strArr != null) {
                                                    // Each index goes straight into actionValues. If f
                                                    // returns 1 for SWIPE_ACTION, the swipe row shows
                                                    // actionValues[1]. An index at or past the array
                                                    // length throws ArrayIndexOutOfBoundsException,
                                                    // which the outer catch prints, leaving the later
                                                    // rows unlabelled and loadAd not called.
                                                    settingsItem5.setItemContent(strArr[swipeAction]);
                                                    ActivityGestureSettingsBinding binding6 = this.binding;
                                                    if (binding6 != null) {
                                                        SettingsItem5 settingsItem52 = binding6.d;
                                                        String[] strArr2 = this.actionValues;
                                                        if (strArr2 != null) {
                                                            settingsItem52.setItemContent(strArr2[clickAction]);
                                                            ActivityGestureSettingsBinding binding7 = this.binding;
                                                            if (binding7 != null) {
                                                                SettingsItem5 settingsItem53 = binding7.e;
                                                                String[] strArr3 = this.actionValues;
                                                                if (strArr3 != null) {
                                                                    settingsItem53.setItemContent(strArr3[doubleClickAction]);
                                                                    ActivityGestureSettingsBinding binding8 = this.binding;
                                                                    if (binding8 != null) {
                                                                        SettingsItem5 settingsItem54 = binding8.f;
                                                                        String[] strArr4 = this.actionValues;
                                                                        if (strArr4 != null) {
                                                                            settingsItem54.setItemContent(strArr4[longClickAction]);
                                                                            // loadAd runs last, and only after all four labels
                                                                            // are set.
                                                                            loadAd();
                                                                            return;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("actionVal");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("actionVal");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("actionVal");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("actionVal");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("pref");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("pref");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("pref");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        i70 nativeAd = this.disposable;
        // The null check covers the case where disposable was never assigned.
        if (nativeAd != null) {
            nativeAd.a();
        }
    }

    /**
     * Maps each row id to a key and gesture code: gesture_1 to SWIPE_ACTION and 1, gesture_2 to
     * CLICK_ACTION and 2, gesture_3 to DOUBLE_CLICK_ACTION and 3, gesture_4 to LONG_CLICK_ACTION
     * and 4. Any other id does nothing. The index is read again at each click rather than taken
     * from onCreate, and the code must agree with the branches in ActionSelectedListener.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            case R.id.gesture_1:
                CustomizePreference customizePreference = this.pref;
                if (customizePreference != null) {
                    showActionDialog(customizePreference.f("SWIPE_ACTION", 1), 1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
            case R.id.gesture_2:
                CustomizePreference customizePreference2 = this.pref;
                if (customizePreference2 != null) {
                    showActionDialog(customizePreference2.f("CLICK_ACTION", 0), 2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
            case R.id.gesture_3:
                CustomizePreference customizePreference3 = this.pref;
                if (customizePreference3 != null) {
                    showActionDialog(customizePreference3.f("DOUBLE_CLICK_ACTION", 0), 3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
            case R.id.gesture_4:
                CustomizePreference customizePreference4 = this.pref;
                if (customizePreference4 != null) {
                    showActionDialog(customizePreference4.f("LONG_CLICK_ACTION", 0), 4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
            default:
                return;
        }
    }

    /**
     * Dialog callback for one gesture. It keeps the index that was passed as position_action, the
     * activity whose pref and rows it updates, and the gesture code.
     */
    static final class ActionSelectedListener implements DialogInterface.OnClickListener {
        final int currentAction;
        final GestureSettingsActivity activity;
        final int gestureType;

        ActionSelectedListener(int currentAction, GestureSettingsActivity activity, int gestureType) {
            this.currentAction = currentAction;
            this.activity = activity;
            this.gestureType = gestureType;
        }

        /**
         * i, the which argument the dialog passes, is both the value given to pref.j and the index
         * into actionValues. If i equals currentAction, the method returns at once. Otherwise the
         * code picks the key and row: 1 swipe, 2 click, 3 double click, 4 long click. Any other
         * code returns with nothing written.
         */
        public final void onClick(DialogInterface dialogInterface, int i) {
            if (this.currentAction != i) {
                int gestureType = this.gestureType;
                if (gestureType != 1) {
                    if (gestureType != 2) {
                        if (gestureType != 3) {
                            if (gestureType == 4) {
                                this.activity.getPref().j("LONG_CLICK_ACTION", i);
                                SettingsItem5 settingsItem5 = this.activity.getBinding().f;
                                // pref.j has already run when actionValues[i] is read, so an i
                                // past the array end throws after the key was passed on.
                                String[] actionValues = GestureSettingsActivity.getActionValues(this.activity);
                                settingsItem5.setItemContent(actionValues[i]);
                            } else {
                                return;
                            }
                        } else {
                            this.activity.getPref().j("DOUBLE_CLICK_ACTION", i);
                            SettingsItem5 settingsItem52 = this.activity.getBinding().e;
                            String[] actionValues2 = GestureSettingsActivity.getActionValues(this.activity);
                            settingsItem52.setItemContent(actionValues2[i]);
                        }
                    } else {
                        this.activity.getPref().j("CLICK_ACTION", i);
                        SettingsItem5 settingsItem53 = this.activity.getBinding().d;
                        String[] actionValues3 = GestureSettingsActivity.getActionValues(this.activity);
                        settingsItem53.setItemContent(actionValues3[i]);
                    }
                } else {
                    this.activity.getPref().j("SWIPE_ACTION", i);
                    SettingsItem5 settingsItem54 = this.activity.getBinding().c;
                    String[] actionValues4 = GestureSettingsActivity.getActionValues(this.activity);
                    settingsItem54.setItemContent(actionValues4[i]);
                }
                // Reached only after one of the four keys was written, so codes outside 1 to 4
                // never send GESTURE_ACTION_UPDATE.
                rq2.V("GESTURE_ACTION_UPDATE", this.activity);
            }
        }
    }

    /**
     * Static accessor used by ActionSelectedListener. Throws an
     * UninitializedPropertyAccessException if actionValues has not
     * been loaded.
     */
    public static final String[] getActionValues(GestureSettingsActivity gestureSettingsActivity) {
        String[] strArr = gestureSettingsActivity.actionValues;
        if (strArr != null) {
            return strArr;
        }
        Intrinsics.throwUninitializedPropertyAccessException("actionVal");
        throw null;
    }

    /**
     * Throws an UninitializedPropertyAccessException instead of returning null when called before
     * onCreate has set binding.
     */
    public final ActivityGestureSettingsBinding getBinding() {
        ActivityGestureSettingsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws an UninitializedPropertyAccessException instead of returning null when called before
     * onCreate has set pref.
     */
    public final CustomizePreference getPref() {
        CustomizePreference customizePreference = this.pref;
        if (customizePreference != null) {
            return customizePreference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
    }
}
