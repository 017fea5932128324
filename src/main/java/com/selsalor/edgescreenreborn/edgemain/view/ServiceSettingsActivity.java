/*
 * Gives its screens shared helpers. setUp installs the layout, the toolbar and pref, and must run
 * first. Each bind method then shows the stored value on a control and, on every change, writes it
 * back and fires that control's action through rq2.V. The type and colour rows use chooseType with
 * setType and pickColor with setColor, while subclasses choose the key and action. loadAd either
 * fills the ad slot or hides it.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.aj0;
import com.google.android.gms.dynamic.bl0;
import com.google.android.gms.dynamic.i70;
import com.google.android.gms.dynamic.md0;
import com.google.android.gms.dynamic.o40;
import com.google.android.gms.dynamic.LayoutToolbarBinding;
import com.google.android.gms.dynamic.q40;
import com.google.android.gms.dynamic.qc0;
import com.google.android.gms.dynamic.rb0;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.ue0;
import com.google.android.gms.dynamic.ve0;
import com.google.android.gms.dynamic.wl2;
import com.google.android.gms.dynamic.y40;
import com.google.android.gms.dynamic.yc0;
import com.google.android.gms.dynamic.zb0;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem5;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.selsalor.edgescreenreborn.edgemain.widget.EditableSeekBar;
import com.tools.reborn.edgescreen.R;

/**
 * A settings screen of the running service (background, waiting edge): each change is stored and
 * sent to the service. The toolbar leads back to the settings; a native ad sits at the foot.
 */
public abstract class ServiceSettingsActivity extends AppCompatActivity implements View.OnClickListener, ColorPickerDialogListener {
    public CustomizePreference pref;
    /** The choices of the screen's type row. */
    public String[] types;
    public i70 nativeAd;

    /** Shows the screen under its toolbar's title, with the choices of its type row. */
    public void setUp(View root, LayoutToolbarBinding toolbar, int title, int typeArray) {
        // pref and types are created here, so subclasses must call setUp before any bind, type or
        // colour helper.
        setContentView(root);
        pref = CustomizePreference.e(this);
        types = getResources().getStringArray(typeArray);
        toolbar.c.setText(title);
        toolbar.b.setText(R.string.settings);
        // Tapping the label that reads settings goes back the same way the system back key would.
        toolbar.b.setOnClickListener(v -> onBackPressed());
        setSupportActionBar(toolbar.a);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /** Loads a native ad for the container (shown) unless ads are off; without one it hides. */
    public void loadAd(FrameLayout adContainer, i70.c shown) {
        // Either check hides the container and returns before any loader is built, so no ad is
        // requested.
        if (rq2.G(pref) || wl2.f.a()) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        md0 builder = new qc0(yc0.a.c, this, wl2.f.e(), new aj0()).d(this, false);
        builder.r0(new bl0(shown));
        builder.y0(new rb0(new o40() {
            @Override
            public void d(y40 error) {
                // A failed load also hides the slot, so an empty frame never stays on screen.
                adContainer.setVisibility(View.GONE);
            }
        }));
        q40 loader = new q40(this, builder.b(), zb0.a);
        loader.c.B(loader.a.a(loader.b, new ve0(new ue0())));
    }

    public void bindSeekBar(EditableSeekBar seekBar, String key, int def, String action) {
        // def is what the bar shows when nothing is stored under key; for example, WAITING_HEIGHT
        // starts at 350.
        seekBar.setValue(pref.f(key, def));
        seekBar.setOnEditableSeekBarChangeListener(value -> {
            // The value is stored before the action goes out, so the service finds the new value
            // when it reacts.
            pref.j(key, value);
            rq2.V(action, this);
        });
    }

    /** A bar in percent over a fraction stored under key. */
    public void bindPercent(EditableSeekBar seekBar, String key, float def, String action) {
        // Fractions show as whole percents, rounded: a stored 0.456 shows 46, and moving the bar
        // to 30 stores 0.30.
        seekBar.setValue(Math.round(pref.d(key, def) * 100));
        seekBar.setOnEditableSeekBarChangeListener(value -> {
            pref.i(key, value / 100f);
            rq2.V(action, this);
        });
    }

    public void bindSwitch(CompoundButton button, String key, String action) {
        button.setChecked(pref.b(key, false));
        button.setOnCheckedChangeListener((b, checked) -> {
            pref.h(key, checked);
            rq2.V(action, this);
        });
    }

    /** The type row's choices, the stored one checked; a choice closes the list and goes to chosen. */
    public void chooseType(int title, int checked, DialogInterface.OnClickListener chosen) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setSingleChoiceItems(types, checked, (dialog, which) -> {
                    // Tapping a choice closes the list first and then passes the choice's index to
                    // chosen. Callers use that index both as the stored type and as a position in
                    // types.
                    dialog.dismiss();
                    chosen.onClick(dialog, which);
                })
                .show();
    }

    /** Stores the type, shows it on its row and tells the service. */
    public void setType(SettingsItem5 row, String key, int type, String action) {
        pref.j(key, type);
        // type must be a valid index of types, or this line throws ArrayIndexOutOfBoundsException.
        row.setItemContent(types[type]);
        rq2.V(action, this);
    }

    /** Opens the colour picker at the colour stored under key; x gets the pick. */
    public void pickColor(String key, int def) {
        // The alpha slider is shown, so the picked colour may be translucent. The pick arrives in
        // the subclass's onColorSelected.
        ColorPickerDialog.newBuilder().setColor(pref.f(key, def)).setShowAlphaSlider(true).show(this);
    }

    /** Stores the picked colour, shows it on its row and tells the service. */
    public void setColor(SettingsItem6 row, String key, int color, String action) {
        // This follows the same order as the bind helpers: store, show, then send the action, so
        // the service reads the new colour.
        pref.j(key, color);
        row.setColor(color);
        rq2.V(action, this);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.a();
        }
    }
}
