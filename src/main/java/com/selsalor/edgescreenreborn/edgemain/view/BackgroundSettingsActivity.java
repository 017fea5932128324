/*
 * Binds each background control to its key through the base class helpers, so a change is written
 * and its update action goes out at once. The type row and the colour row send their clicks to
 * onClick. A gallery choice goes first through the system picker and onActivityResult, and only
 * then is the type saved and SetBackgroundActivity opened on the chosen image. setUp must run
 * before any binding because it creates pref and types.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.xh2;
import com.tools.reborn.edgescreen.R;
import com.tools.reborn.edgescreen.databinding.ActivityBackgroundSettingsBinding;

/**
 * Settings of the background behind the edge panel: its type (0 default image, 1 wallpaper,
 * 2 colour, 3 blur, 4 gallery image), colour, opacity, blur, darkening and whether the panel is
 * shown with no background at all. Each change is stored and sent to the running service.
 */
public class BackgroundSettingsActivity extends ServiceSettingsActivity {
    public ActivityBackgroundSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBackgroundSettingsBinding.inflate(getLayoutInflater());
        setUp(binding.root, binding.toolbar, R.string.background, R.array.background_type);
        // The stored type is used as an index into the background_type array, so the order of that
        // array must match the type numbers.
        binding.bgType.setItemContent(types[pref.f("BACKGROUND_TYPE", 0)]);
        binding.bgType.setOnClickListener(this);
        // The same default colour is passed in onClick. The two must stay equal so the picker
        // opens on the colour the row shows.
        binding.bgColor.setColor(pref.f("BG_COLOR", -1481000519));
        binding.bgColor.setOnClickListener(this);
        bindPercent(binding.bgOpacity, "BG_OPACITY", 1.0f, "ACTION_UPDATE_BG_OPACITY");
        binding.bgBlur.setValue(pref.f("BACKGROUND_BLUR_VALUE", 15));
        binding.bgBlur.setOnEditableSeekBarChangeListener(value -> {
            pref.j("BACKGROUND_BLUR_VALUE", value);
            // the system blur's amount follows the radius: 15 gives its default 0.075
            pref.i("BACKGROUND_BLUR_VALUE_SPECIAL", value / 200f);
            rq2.V("ACTION_UPDATE_BG_BLUR", this);
        });
        bindSwitch(binding.swBgDarker, "BG_DARKER", "ACTION_UPDATE_BG_DARKER");
        bindSwitch(binding.swFullScreen, "EDGE_FULL_SCREEN", "ACTION_UPDATE_SUPPORT_COLOR");
        loadAd(binding.adContainer, new xh2(this));
    }

    public ActivityBackgroundSettingsBinding getBinding() {
        return binding;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bg_type) {
            chooseType(R.string.background_type, pref.f("BACKGROUND_TYPE", 0), (dialog, which) -> {
                if (which == 4) {
                    // the gallery image is chosen first; the type is stored once there is one
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                } else {
                    setType(binding.bgType, "BACKGROUND_TYPE", which, "ACTION_UPDATE_BG_TYPE");
                }
            });
        } else {
            // Only the type row and the colour row use this listener, so any other view here is
            // the colour row.
            pickColor("BG_COLOR", -1481000519);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Uri, leaves the stored type as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            setType(binding.bgType, "BACKGROUND_TYPE", 4, "ACTION_UPDATE_BG_TYPE");
            // Type 1 tells SetBackgroundActivity that data holds a Uri string rather than a
            // wallpaper position.
            startActivity(new Intent(this, SetBackgroundActivity.class).putExtra("type", 1).putExtra("data", data.getData().toString()));
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // dialogId is ignored because this screen has only one colour row.
        setColor(binding.bgColor, "BG_COLOR", color, "ACTION_UPDATE_BG_COLOR");
    }
}
