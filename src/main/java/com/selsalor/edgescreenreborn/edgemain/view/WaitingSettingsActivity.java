package com.selsalor.edgescreenreborn.edgemain.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.ad2;
import com.google.android.gms.dynamic.aj0;
import com.google.android.gms.dynamic.bl0;
import com.google.android.gms.dynamic.i70;
import com.google.android.gms.dynamic.md0;
import com.google.android.gms.dynamic.o40;
import com.google.android.gms.dynamic.q40;
import com.google.android.gms.dynamic.qc0;
import com.google.android.gms.dynamic.rb0;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.t62;
import com.google.android.gms.dynamic.ue0;
import com.google.android.gms.dynamic.ve0;
import com.google.android.gms.dynamic.wl2;
import com.google.android.gms.dynamic.x42;
import com.google.android.gms.dynamic.xi2;
import com.google.android.gms.dynamic.y40;
import com.google.android.gms.dynamic.yc0;
import com.google.android.gms.dynamic.zb0;
import com.selsalor.edgescreenreborn.edgemain.widget.EditableSeekBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.tools.reborn.edgescreen.R;
import com.tools.reborn.edgescreen.databinding.ActivityWaitingSettingsBinding;

/**
 * Settings of what waits on screen for a gesture: the edge strip (side, size, position, colour,
 * invisible, vibration, hidden in landscape) or, with assistive touch, the floating button (size,
 * corner radius, idle opacity). Each change is stored and sent to the running service; the strip
 * and the button read the same keys and defaults.
 */
public class WaitingSettingsActivity extends t62 implements View.OnClickListener, x42 {
    public ActivityWaitingSettingsBinding binding;
    public ad2 pref;
    public String[] types;
    public i70 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWaitingSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        pref = ad2.e(this);
        types = getResources().getStringArray(R.array.waiting_type);
        binding.toolbar.c.setText(R.string.waiting_edge);
        binding.toolbar.b.setText(R.string.settings);
        binding.toolbar.b.setOnClickListener(v -> onBackPressed());
        setSupportActionBar(binding.toolbar.a);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.waitingType.setItemContent(types[pref.f("WAITING_TYPE", 1)]);
        binding.waitingType.setOnClickListener(this);
        binding.waitingColor.setColor(pref.f("WAITING_COLOR", -436076288));
        binding.waitingColor.setOnClickListener(this);
        bindSeekBar(binding.waitingWidth, "WAITING_WIDTH", 40, "ACTION_UPDATE_WIDTH");
        bindSeekBar(binding.waitingHeight, "WAITING_HEIGHT", 350, "ACTION_UPDATE_HEIGHT");
        bindSeekBar(binding.waitingPosition, "WAITING_POSITION", 0, "ACTION_UPDATE_POSITION");
        bindSwitch(binding.swWaitingInvisible, "WAITING_INVISIBLE", "ACTION_UPDATE_INVISIBLE");
        bindSwitch(binding.swWaitingVibration, "WAITING_VIBRATION", "ACTION_UPDATE_VIBRATION");
        bindSwitch(binding.swFullScreenCheck, "FULL_SCREEN_CHECK", "ACTION_UPDATE_FULL_SCREEN_CHECK");
        bindSwitch(binding.swAssistiveTouch, "ENABLE_ASSISTIVE_TOUCH", "ACTION_UPDATE_ENABLE_ASSITIVE");
        // the button's size goes with the strip's width: the service has both reread it
        bindSeekBar(binding.floatingSize, "FLOATING_SIZE", 120, "ACTION_UPDATE_WIDTH");
        bindSeekBar(binding.floatingRadius, "FLOATING_RADIUS", 10, "ACTION_UPDATE_ASSITIVE_RADIUS");
        binding.floatingIdleOpacity.setValue(Math.round(pref.d("FLOATING_IDLE_OPACITY", 0.45f) * 100));
        binding.floatingIdleOpacity.setOnEditableSeekBarChangeListener(value -> {
            pref.i("FLOATING_IDLE_OPACITY", value / 100f);
            rq2.V("ACTION_UPDATE_IDLE_OPACITY", this);
        });
        loadAd();
    }

    public void bindSeekBar(EditableSeekBar seekBar, String key, int def, String action) {
        seekBar.setValue(pref.f(key, def));
        seekBar.setOnEditableSeekBarChangeListener(value -> {
            pref.j(key, value);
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

    public void loadAd() {
        if (rq2.G(pref) || wl2.f.a()) {
            binding.adContainer.setVisibility(View.GONE);
            return;
        }
        md0 builder = new qc0(yc0.a.c, this, wl2.f.e(), new aj0()).d(this, false);
        builder.r0(new bl0(new xi2(this)));
        builder.y0(new rb0(new o40() {
            @Override
            public void d(y40 error) {
                binding.adContainer.setVisibility(View.GONE);
            }
        }));
        q40 loader = new q40(this, builder.b(), zb0.a);
        loader.c.B(loader.a.a(loader.b, new ve0(new ue0())));
    }

    public ActivityWaitingSettingsBinding getBinding() {
        return binding;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.waiting_type) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.waiting_side)
                    .setSingleChoiceItems(types, pref.f("WAITING_TYPE", 1), (dialog, which) -> {
                        dialog.dismiss();
                        pref.j("WAITING_TYPE", which);
                        binding.waitingType.setItemContent(types[which]);
                        rq2.V("ACTION_UPDATE_TYPE", this);
                    })
                    .show();
        } else {
            ColorPickerDialog.newBuilder().setColor(pref.f("WAITING_COLOR", -436076288)).setShowAlphaSlider(true).show(this);
        }
    }

    @Override
    public void x(int dialogId, int color) {
        pref.j("WAITING_COLOR", color);
        binding.waitingColor.setColor(color);
        rq2.V("ACTION_UPDATE_COLOR", this);
    }

    @Override
    public void t(int dialogId) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.a();
        }
    }
}
