package com.selsalor.edgescreenreborn.edgemain.view;

import android.content.Intent;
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
import com.google.android.gms.dynamic.xh2;
import com.google.android.gms.dynamic.y40;
import com.google.android.gms.dynamic.yc0;
import com.google.android.gms.dynamic.zb0;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.tools.reborn.edgescreen.R;
import com.tools.reborn.edgescreen.databinding.ActivityBackgroundSettingsBinding;

/**
 * Settings of the background behind the edge panel: its type (0 default image, 1 wallpaper,
 * 2 colour, 3 blur, 4 gallery image), colour, opacity, blur, darkening and whether the panel is
 * shown with no background at all. Each change is stored and sent to the running service.
 */
public class BackgroundSettingsActivity extends t62 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, x42 {
    public ActivityBackgroundSettingsBinding binding;
    public ad2 pref;
    public String[] types;
    public i70 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBackgroundSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        pref = ad2.e(this);
        types = getResources().getStringArray(R.array.background_type);
        binding.toolbar.c.setText(R.string.background);
        binding.toolbar.b.setText(R.string.settings);
        binding.toolbar.b.setOnClickListener(v -> onBackPressed());
        setSupportActionBar(binding.toolbar.a);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.bgType.setItemContent(types[pref.f("BACKGROUND_TYPE", 0)]);
        binding.bgType.setOnClickListener(this);
        binding.bgColor.setColor(pref.f("BG_COLOR", -1481000519));
        binding.bgColor.setOnClickListener(this);
        binding.bgOpacity.setValue(Math.round(pref.d("BG_OPACITY", 1.0f) * 100));
        binding.bgOpacity.setOnEditableSeekBarChangeListener(value -> {
            pref.i("BG_OPACITY", value / 100f);
            rq2.V("ACTION_UPDATE_BG_OPACITY", this);
        });
        binding.bgBlur.setValue(pref.f("BACKGROUND_BLUR_VALUE", 15));
        binding.bgBlur.setOnEditableSeekBarChangeListener(value -> {
            pref.j("BACKGROUND_BLUR_VALUE", value);
            // the system blur's amount follows the radius: 15 gives its default 0.075
            pref.i("BACKGROUND_BLUR_VALUE_SPECIAL", value / 200f);
            rq2.V("ACTION_UPDATE_BG_BLUR", this);
        });
        binding.swBgDarker.setChecked(pref.b("BG_DARKER", false));
        binding.swBgDarker.setOnCheckedChangeListener(this);
        binding.swFullScreen.setChecked(pref.b("EDGE_FULL_SCREEN", false));
        binding.swFullScreen.setOnCheckedChangeListener(this);
        loadAd();
    }

    public void loadAd() {
        if (rq2.G(pref) || wl2.f.a()) {
            binding.adContainer.setVisibility(View.GONE);
            return;
        }
        md0 builder = new qc0(yc0.a.c, this, wl2.f.e(), new aj0()).d(this, false);
        builder.r0(new bl0(new xh2(this)));
        builder.y0(new rb0(new o40() {
            @Override
            public void d(y40 error) {
                binding.adContainer.setVisibility(View.GONE);
            }
        }));
        q40 loader = new q40(this, builder.b(), zb0.a);
        loader.c.B(loader.a.a(loader.b, new ve0(new ue0())));
    }

    public ActivityBackgroundSettingsBinding getBinding() {
        return binding;
    }

    /** Stores the type and has the service rebuild its background. */
    public void setType(int type) {
        pref.j("BACKGROUND_TYPE", type);
        binding.bgType.setItemContent(types[type]);
        rq2.V("ACTION_UPDATE_BG_TYPE", this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bg_type) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.background_type)
                    .setSingleChoiceItems(types, pref.f("BACKGROUND_TYPE", 0), (dialog, which) -> {
                        dialog.dismiss();
                        if (which == 4) {
                            // the gallery image is chosen first; the type is stored once there is one
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                        } else {
                            setType(which);
                        }
                    })
                    .show();
        } else {
            ColorPickerDialog.newBuilder().setColor(pref.f("BG_COLOR", -1481000519)).setShowAlphaSlider(true).show(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            setType(4);
            startActivity(new Intent(this, SetBackgroundActivity.class).putExtra("type", 1).putExtra("data", data.getData().toString()));
        }
    }

    @Override
    public void x(int dialogId, int color) {
        pref.j("BG_COLOR", color);
        binding.bgColor.setColor(color);
        rq2.V("ACTION_UPDATE_BG_COLOR", this);
    }

    @Override
    public void t(int dialogId) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (button == binding.swBgDarker) {
            pref.h("BG_DARKER", checked);
            rq2.V("ACTION_UPDATE_BG_DARKER", this);
        } else {
            pref.h("EDGE_FULL_SCREEN", checked);
            rq2.V("ACTION_UPDATE_SUPPORT_COLOR", this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.a();
        }
    }
}
