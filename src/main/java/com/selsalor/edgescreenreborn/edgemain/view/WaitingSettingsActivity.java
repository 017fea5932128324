/*
 * Binds each waiting control to its key through the base class helpers, so a change is stored and
 * its update action sent at once. The type and colour rows send their clicks to onClick, which
 * opens the side list or the colour picker. The picked colour comes back through onColorSelected.
 * setUp runs first because the helpers need pref and types.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.dynamic.xi2;
import com.tools.reborn.edgescreen.R;
import com.tools.reborn.edgescreen.databinding.ActivityWaitingSettingsBinding;

/**
 * Settings of what waits on screen for a gesture: the edge strip (side, size, position, colour,
 * invisible, vibration, hidden in landscape) or, with assistive touch, the floating button (size,
 * corner radius, idle opacity). Each change is stored and sent to the running service; the strip
 * and the button read the same keys and defaults.
 */
public class WaitingSettingsActivity extends ServiceSettingsActivity {
    public ActivityWaitingSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWaitingSettingsBinding.inflate(getLayoutInflater());
        setUp(binding.root, binding.toolbar, R.string.waiting_edge, R.array.waiting_type);
        // WAITING_TYPE defaults to 1 both here and in onClick. The two must match so the list
        // checks the choice the row shows.
        binding.waitingType.setItemContent(types[pref.f("WAITING_TYPE", 1)]);
        binding.waitingType.setOnClickListener(this);
        // The default colour is repeated in onClick and must stay the same in both places.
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
        // The opacity is stored as a fraction and shown in percent, so the 0.45 default shows as
        // 45.
        bindPercent(binding.floatingIdleOpacity, "FLOATING_IDLE_OPACITY", 0.45f, "ACTION_UPDATE_IDLE_OPACITY");
        loadAd(binding.adContainer, new xi2(this));
    }

    public ActivityWaitingSettingsBinding getBinding() {
        return binding;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.waiting_type) {
            chooseType(R.string.waiting_side, pref.f("WAITING_TYPE", 1),
                    (dialog, which) -> setType(binding.waitingType, "WAITING_TYPE", which, "ACTION_UPDATE_TYPE"));
        } else {
            // The only other row with this listener is the colour row.
            pickColor("WAITING_COLOR", -436076288);
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // dialogId is ignored because this screen has only one colour row.
        setColor(binding.waitingColor, "WAITING_COLOR", color, "ACTION_UPDATE_COLOR");
    }
}
