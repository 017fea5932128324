package com.selsalor.edgescreenreborn.appedge.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.dynamic.c23;
import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.f03;
import com.google.android.gms.dynamic.h33;
import com.google.android.gms.dynamic.j33;
import com.google.android.gms.dynamic.lh;
import com.google.android.gms.dynamic.q13;
import com.google.android.gms.dynamic.qj2;
import com.google.android.gms.dynamic.r43;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.v03;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.w42;
import com.google.android.gms.dynamic.xc;
import com.google.android.gms.dynamic.y03;
import com.google.android.gms.dynamic.yd2;
import com.google.android.gms.dynamic.z03;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.tools.reborn.edgescreen.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Page 1 of the app edge editor: how the app edge looks (labels shown, icon size, columns, text
 * size, corner radius, label and edge colours). Changes show at once on the apps page; save
 * stores them.
 */
public class AppSettingsFragment extends xc
        implements BubbleSeekBar.OnProgressChangedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public Context context;
    public SwitchCompat swShowItemLabel;
    public BubbleSeekBar seekIconSize;
    public BubbleSeekBar seekColNumber;
    public BubbleSeekBar seekTextSize;
    public BubbleSeekBar seekEdgeRadius;
    public SettingsItem6 tvLabelColor;
    public SettingsItem6 tvEdgeColor;
    public TextView tvSaveData;
    public rj2 edgeSettings;
    public qj2 edgeModel;
    public y03 disposables;
    public AppSettingsActivity activity;

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings_app, container, false);
        swShowItemLabel = root.findViewById(R.id.sw_hide_label);
        seekIconSize = root.findViewById(R.id.seekIconSize);
        seekColNumber = root.findViewById(R.id.seekColNumber);
        seekTextSize = root.findViewById(R.id.seekTextSize);
        seekEdgeRadius = root.findViewById(R.id.seekEdgeRadius);
        tvLabelColor = root.findViewById(R.id.tv_label_color);
        tvEdgeColor = root.findViewById(R.id.tv_edge_color);
        tvSaveData = root.findViewById(R.id.tv_save_data);
        activity = (AppSettingsActivity) g();
        context = k();
        if (s != null) {
            edgeModel = (qj2) s.getSerializable("EDGE_MODEL");
        }
        if (edgeModel == null) {
            Toast.makeText(context, R.string.err_when_load_db, Toast.LENGTH_LONG).show();
            return root;
        }
        disposables = new y03();
        edgeSettings = new rj2(edgeModel.l);
        seekIconSize.setOnProgressChangedListener(this);
        seekColNumber.setOnProgressChangedListener(this);
        seekTextSize.setOnProgressChangedListener(this);
        seekEdgeRadius.setOnProgressChangedListener(this);
        tvLabelColor.setOnClickListener(this);
        tvEdgeColor.setOnClickListener(this);
        tvSaveData.setOnClickListener(this);
        disposables.c(yd2.a(context).b.u().b(edgeModel.l)
                .g(r43.c)
                .d(e -> e instanceof lh ? new j33<>(new rj2(edgeModel.l)) : new h33<rj2>(vo.w(e, "exception is null", e)))
                .c(v03.a())
                .e(this::a, q13.d));
        return root;
    }

    /** Shows the stored settings. */
    public void a(rj2 settings) {
        edgeSettings = settings;
        swShowItemLabel.setOnCheckedChangeListener(null);
        swShowItemLabel.setChecked(settings.t);
        swShowItemLabel.setOnCheckedChangeListener(this);
        seekIconSize.setProgress(settings.p);
        seekColNumber.setProgress(settings.s);
        seekTextSize.setProgress(settings.n);
        seekEdgeRadius.setProgress(settings.q);
        tvLabelColor.setColor(settings.o);
        tvEdgeColor.setColor(settings.r);
    }

    @Override
    public void W() {
        super.W();
        if (disposables != null) {
            disposables.f();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        edgeSettings.t = checked;
        activity.updatePreview(edgeSettings);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_label_color:
                b(R.id.tv_label_color, edgeSettings.o, "LABEL_COLOR");
                break;
            case R.id.tv_edge_color:
                b(R.id.tv_edge_color, edgeSettings.r, "EDGE_COLOR");
                break;
            case R.id.tv_save_data:
                // Enabled again when the save ends either way.
                tvSaveData.setEnabled(false);
                rj2 settings = edgeSettings;
                new c23(() -> {
                    yd2.a(context).b.u().a(settings);
                    return null;
                }).f(r43.c).b(v03.a()).d(new f03() {
                    @Override
                    public void a() {
                        tvSaveData.setEnabled(true);
                        Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void b(Throwable e) {
                        tvSaveData.setEnabled(true);
                        Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void c(z03 d) {
                        disposables.c(d);
                    }
                });
                break;
        }
    }

    /**
     * Opens the colour picker for the view id; the colour comes back to the activity's x under
     * that id.
     */
    public void b(int id, int color, String tag) {
        w42 dialog = new w42();
        Bundle args = vo.b("id", id, "dialogType", 1);
        args.putInt("color", color);
        args.putIntArray("presets", w42.x0);
        args.putBoolean("alpha", true);
        args.putBoolean("allowCustom", true);
        args.putBoolean("allowPresets", true);
        args.putInt("dialogTitle", c52.cpv_default_title);
        args.putBoolean("showColorShades", true);
        args.putInt("colorShape", 1);
        args.putInt("presetsButtonText", c52.cpv_presets);
        args.putInt("customButtonText", c52.cpv_custom);
        args.putInt("selectedButtonText", c52.cpv_select);
        dialog.D0(args);
        dialog.Q0(x0().getSupportFragmentManager(), tag);
    }

    /** Applied when the thumb is released. */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float progressFloat) {
        AppFragment apps = activity.appFragment;
        switch (bar.getId()) {
            case R.id.seekIconSize:
                edgeSettings.p = progress;
                activity.updatePreview(edgeSettings);
                break;
            case R.id.seekColNumber:
                edgeSettings.s = progress;
                if (apps != null) {
                    apps.rvSelectedApp.setLayoutManager(new GridLayoutManager(apps.context, progress));
                }
                break;
            case R.id.seekTextSize:
                edgeSettings.n = progress;
                activity.updatePreview(edgeSettings);
                break;
            case R.id.seekEdgeRadius:
                edgeSettings.q = progress;
                if (apps != null) {
                    apps.edgeView.setTopLeftRadiusDp(progress);
                    apps.edgeView.setBottomLeftRadiusDp(progress);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
    }
}
