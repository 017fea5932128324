package com.selsalor.edgescreenreborn.contactsedge.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.dynamic.c23;
import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.f03;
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

import io.reactivex.Single;

/**
 * The contacts edge's appearance: labels shown, photo size, columns, text size, corner radius,
 * label and edge colours. Changes show at once in the contacts page's preview; the save button
 * stores them. Without EDGE_MODEL it stays inert (the activity still asks for its permissions).
 */
public class ContactsSettingsFragment extends xc implements BubbleSeekBar.OnProgressChangedListener,
        View.OnClickListener {
    public Context context;
    public SwitchCompat swShowItemLabel;
    public BubbleSeekBar seekIconSize;
    public BubbleSeekBar seekColNumber;
    public BubbleSeekBar seekTextSize;
    public BubbleSeekBar seekEdgeRadius;
    public SettingsItem6 tvLabelColor;
    public SettingsItem6 tvEdgeColor;
    public TextView tvSaveData;
    public rj2 colorModel;
    public qj2 edgeModel;
    public y03 disposables;
    public ContactSettingsActivity activity;

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_app, container, false);
        swShowItemLabel = view.findViewById(R.id.sw_hide_label);
        seekIconSize = view.findViewById(R.id.seekIconSize);
        seekColNumber = view.findViewById(R.id.seekColNumber);
        seekTextSize = view.findViewById(R.id.seekTextSize);
        seekEdgeRadius = view.findViewById(R.id.seekEdgeRadius);
        tvLabelColor = view.findViewById(R.id.tv_label_color);
        tvEdgeColor = view.findViewById(R.id.tv_edge_color);
        tvSaveData = view.findViewById(R.id.tv_save_data);
        activity = (ContactSettingsActivity) g();
        context = k();
        if (s != null) {
            edgeModel = (qj2) s.getSerializable("EDGE_MODEL");
        }
        if (edgeModel == null) {
            return view;
        }
        disposables = new y03();
        colorModel = new rj2(edgeModel.l);
        disposables.c(yd2.a(context).b.u().b(edgeModel.l).g(r43.c)
                .d(e -> e instanceof lh ? new j33<>(new rj2(edgeModel.l)) : Single.<rj2>error(e))
                .c(v03.a()).e(this::show, q13.d));
        return view;
    }

    /** Shows the stored settings, then listens for changes. */
    public void show(rj2 settings) {
        colorModel = settings;
        swShowItemLabel.setChecked(settings.t);
        seekIconSize.setProgress(settings.p);
        seekColNumber.setProgress(settings.s);
        seekTextSize.setProgress(settings.n);
        seekEdgeRadius.setProgress(settings.q);
        tvLabelColor.setColor(settings.o);
        tvEdgeColor.setColor(settings.r);
        swShowItemLabel.setOnCheckedChangeListener((button, checked) -> {
            colorModel.t = checked;
            activity.applyColorModel(colorModel);
        });
        seekIconSize.setOnProgressChangedListener(this);
        seekColNumber.setOnProgressChangedListener(this);
        seekTextSize.setOnProgressChangedListener(this);
        seekEdgeRadius.setOnProgressChangedListener(this);
        tvLabelColor.setOnClickListener(this);
        tvEdgeColor.setOnClickListener(this);
        tvSaveData.setOnClickListener(this);
    }

    @Override
    public void W() {
        super.W();
        if (disposables != null) {
            disposables.f();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_label_color) {
            pickColor(R.id.tv_label_color, colorModel.o, "LABEL_COLOR");
        } else if (v.getId() == R.id.tv_edge_color) {
            pickColor(R.id.tv_edge_color, colorModel.r, "EDGE_COLOR");
        } else if (v.getId() == R.id.tv_save_data) {
            tvSaveData.setEnabled(false);
            new c23(() -> {
                yd2.a(context).b.u().a(colorModel);
                return colorModel;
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
        }
    }

    /** Opens the colour picker; the colour reaches the activity's x with this id. */
    public void pickColor(int id, int color, String tag) {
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

    /** A bar applies its value when the thumb is let go. */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float progressFloat) {
        ContactsFragment contacts = activity.contactsFragment;
        if (bar.getId() == R.id.seekIconSize) {
            colorModel.p = progress;
        } else if (bar.getId() == R.id.seekTextSize) {
            colorModel.n = progress;
        } else if (bar.getId() == R.id.seekColNumber) {
            colorModel.s = Math.max(1, progress);
            if (contacts != null && contacts.rvSelectedApp != null) {
                contacts.rvSelectedApp.setLayoutManager(new GridLayoutManager(contacts.context, colorModel.s));
            }
            return;
        } else if (bar.getId() == R.id.seekEdgeRadius) {
            colorModel.q = progress;
            if (contacts != null && contacts.edgeView != null) {
                contacts.edgeView.setTopLeftRadiusDp(progress);
                contacts.edgeView.setBottomLeftRadiusDp(progress);
            }
            return;
        }
        activity.applyColorModel(colorModel);
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
    }
}
