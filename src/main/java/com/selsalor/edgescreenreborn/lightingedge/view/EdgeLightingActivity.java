/*
 * Builds the screen in onCreate through the hand-written Binding. Each setting is read from
 * CustomizePreference, written back on every change, and its name is then passed to rq2.V. The app
 * rows are built off the main thread in loadApps and copied into items, which the list adapter
 * shares; the mm2.a callbacks e, h and c take row positions that index items. Picking a colour
 * spans two calls: e stores the row and opens the dialog, and onColorSelected updates that row.
 * Subscriptions go into disposables, which onDestroy disposes so a late load does not touch a
 * finished activity.
 */
package com.selsalor.edgescreenreborn.lightingedge.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.mm2;
import com.google.android.gms.dynamic.mn2;
import com.google.android.gms.dynamic.LightingAppItem;
import com.google.android.gms.dynamic.LayoutToolbarBinding;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.wl2;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.selsalor.edgescreenreborn.edgemain.widget.EditableSeekBar;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The edge lighting screen: the switch ENABLE_EDGE_LIGHTING, how long the lighting stays
 * (EDGE_LIGHTING_TIME, in 100 ms), whether the notification listener may read notifications, and
 * the apps whose notifications light the edge (EDGE_LIGHTING_APPS), each with its colours and a
 * demo. The service hears each change as a local broadcast of the same name.
 */
public class EdgeLightingActivity extends AppCompatActivity implements mm2.a, ColorPickerDialogListener {
    public Binding binding;
    public CustomizePreference pref;
    public mm2 adapter;
    public final List<LightingAppItem> items = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public u40 adView;
    // the row whose swatch is being picked; the dialog id is the swatch
    public int colorPosition;

    public Binding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as the content view; Binding finds every view in
        // this root.
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_edge_lighting, null));
        setContentView(binding.a);
        pref = CustomizePreference.e(this);
        binding.f.c.setText(R.string.edge_lighting);
        binding.f.b.setText(R.string.settings);
        binding.f.b.setOnClickListener(v -> onBackPressed());
        // The saved state is set before the listener is attached, so restoring it neither writes
        // it back nor sends an action.
        binding.b.setChecked(pref.b("ENABLE_EDGE_LIGHTING", false));
        binding.b.setOnCheckedChangeListener((button, checked) -> {
            pref.h("ENABLE_EDGE_LIGHTING", checked);
            // Turned on, the service shows the lighting once.
            rq2.V(checked ? "ENABLE_EDGE_LIGHTING" : "EDGE_LIGHTING_CANCEL", this);
        });
        // The seek bar follows the same order. setValue never calls the listener, so the saved
        // value, 30 by default (3 s in 100 ms units), is not echoed.
        binding.d.setValue(pref.f("EDGE_LIGHTING_TIME", 30));
        binding.d.setOnEditableSeekBarChangeListener(value -> {
            pref.j("EDGE_LIGHTING_TIME", value);
            rq2.V("EDGE_LIGHTING_TIME", this);
        });
        // Opens the system page for notification access. onResume refreshes this row's text when
        // the user comes back.
        binding.e.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        adapter = new mm2(items, this, this);
        binding.g.setLayoutManager(new LinearLayoutManager(this));
        binding.g.setAdapter(adapter);
        // loadApps runs on the io thread, and items changes only on the main thread, after the
        // load.
        disposables.add(Single.fromCallable(this::loadApps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(apps -> {
            items.addAll(apps);
            adapter.notifyDataSetChanged();
        }));
        loadAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the row reflects a change made in the settings page opened
        // above.
        binding.e.setText(rq2.B(this) ? R.string.notification_access_on : R.string.notification_access_off);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** A banner in the ad slot; mn2 hides the slot when none loads. */
    public void loadAd() {
        if (rq2.G(pref) || wl2.f.a()) {
            binding.c.setVisibility(View.GONE);
            return;
        }
        adView = new u40(this);
        adView.setAdUnitId(wl2.f.d());
        r40 request = new r40(vo.v(binding.c, adView));
        adView.a(request);
        adView.setAdListener(new mn2(this));
    }

    /** The ringing phone, then the launcher's apps by name. */
    public List<LightingAppItem> loadApps() {
        PackageManager pm = getPackageManager();
        // When nothing is saved, the empty default marks every row off.
        Set<String> on = pref.a.getStringSet("EDGE_LIGHTING_APPS", Collections.emptySet());
        List<LightingAppItem> apps = new ArrayList<>();
        // The incoming call row has a fixed key instead of a package name and is always at
        // position 0.
        LightingAppItem call = new LightingAppItem(pref, "incoming.call");
        call.b = getString(R.string.incoming_call);
        call.n = ContextCompat.getDrawable(this, android.R.drawable.sym_action_call);
        apps.add(call);
        List<ResolveInfo> infos = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // Sorted by label before the duplicate check, so each package keeps its first label in
        // that order.
        Collections.sort(infos, new ResolveInfo.DisplayNameComparator(pm));
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : infos) {
            // A package with several launcher activities gets one row, because seen.add returns
            // false for a repeat.
            if (!seen.add(info.activityInfo.packageName)) continue;
            LightingAppItem app = new LightingAppItem(pref, info.activityInfo.packageName);
            app.b = String.valueOf(info.loadLabel(pm));
            app.n = info.loadIcon(pm);
            apps.add(app);
        }
        // Numbered only after the list is complete, so each item's a equals its index in items;
        // the saved set is matched against c, the key given to the constructor.
        for (int i = 0; i < apps.size(); i++) {
            apps.get(i).a = i;
            apps.get(i).l = on.contains(apps.get(i).c);
        }
        return apps;
    }

    @Override
    public void e(int position, LightingAppItem item, int index) {
        colorPosition = position;
        // The dialog reports back only its id, so the row is kept in colorPosition. For example,
        // swatch 1 of row 4 gives dialog id 1 and colorPosition 4.
        ColorPickerDialog.newBuilder().setDialogId(index).setColor(item.a()[index]).show(this);
    }

    @Override
    public void onColorSelected(int index, int color) {
        // The item is shared with the adapter, so updating it and notifying that position redraws
        // its swatch.
        LightingAppItem item = items.get(colorPosition);
        item.b(index, color);
        item.c(pref);
        adapter.notifyItemChanged(colorPosition);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void h(LightingAppItem item) {
        item.c(pref);
        // Edits a copy, because the set returned by getStringSet must not be modified in place.
        Set<String> on = new HashSet<>(pref.a.getStringSet("EDGE_LIGHTING_APPS", Collections.emptySet()));
        if (item.l) {
            on.add(item.c);
        } else {
            on.remove(item.c);
        }
        // Adding and removing are idempotent, so repeated toggles leave at most one entry per key.
        pref.a.edit().putStringSet("EDGE_LIGHTING_APPS", on).apply();
    }

    @Override
    public void c(int position) {
        // Unless ENABLE_SERVICE is saved true, no demo is sent and a toast asks the user to enable
        // the service first.
        if (!pref.b("ENABLE_SERVICE", false)) {
            Toast.makeText(this, R.string.enable_service_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The row's key goes out as PACKAGE_NAME with DEMO_LIGHTING true; for the incoming call
        // row that key is "incoming.call".
        Intent intent = new Intent("EDGE_LIGHTING_NEW_NOTIFICATION");
        intent.putExtra("PACKAGE_NAME", items.get(position).c);
        intent.putExtra("DEMO_LIGHTING", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * View binding of activity_edge_lighting: a the root, b the lighting switch, c the ad slot,
     * d the duration, e the notification access row, f the toolbar, g the app list.
     */
    public static final class Binding {
        public final View a;
        public final SwitchCompat b;
        public final FrameLayout c;
        public final EditableSeekBar d;
        public final TextView e;
        public final LayoutToolbarBinding f;
        public final RecyclerView g;

        public Binding(View root) {
            this.a = root;
            this.b = root.findViewById(R.id.sw_edge_lighting);
            this.c = root.findViewById(R.id.fl_adplaceholder);
            this.d = root.findViewById(R.id.seek_lighting_time);
            this.e = root.findViewById(R.id.tv_notification_access);
            // The toolbar has its own binding, built from the included toolbar view.
            this.f = LayoutToolbarBinding.a(root.findViewById(R.id.toolbar));
            this.g = root.findViewById(R.id.rv_lighting_apps);
        }
    }
}
