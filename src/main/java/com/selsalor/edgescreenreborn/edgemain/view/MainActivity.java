/*
 * Wires the home screen. The notch switch stores its flag and announces it by local broadcast, and
 * each row opens its settings screen. The service switch stores ENABLE_SERVICE and starts or stops
 * EdgeScreenService. onResume resyncs the service switch from storage with its listener detached,
 * so showing the screen never starts or stops the service by itself.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.dynamic.CustomizePreference;
import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;
import com.selsalor.edgescreenreborn.lightingedge.view.EdgeLightingActivity;
import com.tools.reborn.edgescreen.R;

/**
 * The home screen: the edge service and notch switches and a row for each settings screen.
 */
public class MainActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    public CustomizePreference pref;
    public SwitchCompat swService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        pref = CustomizePreference.e(this);
        swService = findViewById(R.id.sw_enable_service);
        SwitchCompat swNotch = findViewById(R.id.sw_notch);
        swNotch.setChecked(pref.b("s9navigation.ENABLE_XNOTCH", false));
        swNotch.setOnCheckedChangeListener((button, checked) -> {
            pref.h("s9navigation.ENABLE_XNOTCH", checked);
            // The action name doubles as the extra's key, and the extra carries the new state, so
            // receivers learn whether to add or remove the notch without reading storage.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("s9navigation.ACTION_UPDATE_XNOTCH_ADD_REMOVE")
                    .putExtra("s9navigation.ACTION_UPDATE_XNOTCH_ADD_REMOVE", checked));
        });
        findViewById(R.id.row_edge_manager).setOnClickListener(v -> startActivity(new Intent(this, EdgeManagerActivity.class)));
        findViewById(R.id.row_gesture).setOnClickListener(v -> startActivity(new Intent(this, GestureSettingsActivity.class)));
        findViewById(R.id.row_background).setOnClickListener(v -> startActivity(new Intent(this, BackgroundSettingsActivity.class)));
        findViewById(R.id.row_waiting).setOnClickListener(v -> startActivity(new Intent(this, WaitingSettingsActivity.class)));
        findViewById(R.id.row_edge_lighting).setOnClickListener(v -> startActivity(new Intent(this, EdgeLightingActivity.class)));
    }

    /** Shows the stored state, which the notification's Stop may have changed meanwhile. */
    @Override
    public void onResume() {
        super.onResume();
        // Without detaching the listener, setChecked would reach onCheckedChanged and start or
        // stop the service just because the screen was shown again.
        swService.setOnCheckedChangeListener(null);
        swService.setChecked(pref.b("ENABLE_SERVICE", false));
        swService.setOnCheckedChangeListener(this);
    }

    /** Leaving the home screen asks for a rating, until its box says never again. */
    @Override
    public void onBackPressed() {
        if (!pref.b("NEVER_SHOW_RATTING", false)) {
            // The prompt is started before super finishes this activity, so it still opens while
            // home is closing.
            startActivity(new Intent(this, NoneActivity.class).setAction("ACTION_SHOW_RATTING"));
        }
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The flag is stored before the service call, so the next onResume shows the user's choice
        // whatever the service does.
        pref.h("ENABLE_SERVICE", checked);
        Intent intent = new Intent(this, EdgeScreenService.class);
        if (!checked) {
            stopService(intent);
        } else if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
}
