/*
 * Builds the style page shared by the grid editors. onCreateView finds the controls, reads the
 * edge from the EDGE_MODEL argument and seeds a fresh style for it. It then reads the stored style
 * on an io thread and shows it through a() on the main thread. Every control writes into the
 * object style() returns, then calls preview or reshapes page 0's grid or edge directly, so
 * nothing reaches the database until save. All RxJava work shares one CompositeDisposable, which
 * onDestroyView disposes so that late results are dropped once the view is gone.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.lh;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.tools.reborn.edgescreen.R;
import com.xw.repo.BubbleSeekBar;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Page 1 of the grid editors (apps, links, quick tools, contacts): how the edge looks (labels
 * shown, icon size, columns, text size, corner radius, label and edge colours). Changes show at
 * once on page 0; save stores them. Each editor keeps the style under the name its activity reads
 * (style), shows it on page 0 (preview) and hands page 0's grid and edge (grid, edge).
 */
public abstract class EdgeStyleFragment extends Fragment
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
    public EdgeModel edgeModel;
    /**
     * Created only when an edge model is present. It stays null on the missing path, which is why
     * onDestroyView checks it.
     */
    public CompositeDisposable disposables;

    public abstract rj2 style();

    public abstract void style(rj2 style);

    public abstract void preview(rj2 style);

    /** Page 0's grid, or null while that page is not made. */
    public abstract RecyclerView grid();

    /** Page 0's edge, or null while that page is not made. */
    public abstract RoundConstrainView edge();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings_app, container, false);
        swShowItemLabel = root.findViewById(R.id.sw_hide_label);
        seekIconSize = root.findViewById(R.id.seekIconSize);
        seekColNumber = root.findViewById(R.id.seekColNumber);
        seekTextSize = root.findViewById(R.id.seekTextSize);
        seekEdgeRadius = root.findViewById(R.id.seekEdgeRadius);
        tvLabelColor = root.findViewById(R.id.tv_label_color);
        tvEdgeColor = root.findViewById(R.id.tv_edge_color);
        tvSaveData = root.findViewById(R.id.tv_save_data);
        // This runs before the context field is set, so an editor's rows must not rely on that
        // field.
        rows(inflater, root);
        context = getContext();
        if (getArguments() != null) {
            edgeModel = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        }
        // Without a model no listeners are set and no database read starts, so the controls do
        // nothing.
        if (edgeModel == null) {
            missing();
            return root;
        }
        disposables = new CompositeDisposable();
        // A fresh style for this edge is in place before the stored one arrives. style() is
        // therefore never null while the read is pending, and early edits land on it.
        style(new rj2(edgeModel.l));
        seekIconSize.setOnProgressChangedListener(this);
        seekColNumber.setOnProgressChangedListener(this);
        seekTextSize.setOnProgressChangedListener(this);
        seekEdgeRadius.setOnProgressChangedListener(this);
        tvLabelColor.setOnClickListener(this);
        tvEdgeColor.setOnClickListener(this);
        tvSaveData.setOnClickListener(this);
        // The read is keyed by edgeModel.l. An lh error is replaced by a new style for the same
        // key, while any other error passes on.
        load(DatabaseHelper.a(context).b.u().b(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(e -> e instanceof lh ? Single.just(new rj2(edgeModel.l)) : Single.error(e))
                .observeOn(AndroidSchedulers.mainThread()));
        return root;
    }

    /** Rows an editor adds to the page. */
    public void rows(LayoutInflater inflater, View root) {
    }

    /** Without EDGE_MODEL the page stays inert. */
    public void missing() {
        Toast.makeText(context, R.string.err_when_load_db, Toast.LENGTH_LONG).show();
    }

    /** Shows the stored style when it is read (a new one when there is none). */
    public void load(Single<rj2> stored) {
        // The subscription joins disposables, so a read that ends after onDestroyView is dropped
        // instead of touching views that are gone.
        disposables.add(stored.subscribe(this::a));
    }

    /** Shows the stored settings. */
    public void a(rj2 settings) {
        style(settings);
        // The listener is detached while the stored value is set, so restoring the switch does not
        // run onCheckedChanged and its preview. It is attached again right after.
        swShowItemLabel.setOnCheckedChangeListener(null);
        swShowItemLabel.setChecked(settings.t);
        swShowItemLabel.setOnCheckedChangeListener(this);
        // These are the same fields getProgressOnActionUp writes, so a saved style comes back on
        // the same bars.
        seekIconSize.setProgress(settings.p);
        seekColNumber.setProgress(settings.s);
        seekTextSize.setProgress(settings.n);
        seekEdgeRadius.setProgress(settings.q);
        tvLabelColor.setColor(settings.o);
        tvEdgeColor.setColor(settings.r);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The change goes straight into the shared style object, so save later stores it without
        // any copy.
        style().t = checked;
        preview(style());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_label_color:
                // The view id goes into the dialog so the picked colour comes back tagged with its
                // row. The row's current colour is the starting colour.
                pickColor(this, R.id.tv_label_color, style().o, "LABEL_COLOR");
                break;
            case R.id.tv_edge_color:
                pickColor(this, R.id.tv_edge_color, style().r, "EDGE_COLOR");
                break;
            case R.id.tv_save_data:
                // This saves whatever style() holds at the moment of the click, including column
                // and radius changes that only reshaped page 0.
                save(context, tvSaveData, disposables, style());
                break;
        }
    }

    /**
     * Stores the style off the main thread; the button is off until the save ends either way, and
     * a toast tells how it ended.
     */
    public static void save(Context context, TextView button, CompositeDisposable disposables, rj2 style) {
        // The button is disabled first so a second tap cannot start a parallel save. Both
        // callbacks enable it again.
        button.setEnabled(false);
        Completable.fromCallable(() -> {
            // This runs on an io thread. The callable returns null because only completion or an
            // error matters to the observer.
            DatabaseHelper.a(context).b.u().a(style);
            return null;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                button.setEnabled(true);
                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                button.setEnabled(true);
                Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adding the save to disposables means that destroying the view cancels it, and
                // then neither callback runs.
                disposables.add(d);
            }
        });
    }

    /**
     * Opens the colour picker for the view id; the colour comes back to the activity's colour
     * callback under that id.
     */
    public static void pickColor(Fragment fragment, int id, int color, String tag) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = vo.b("id", id, "dialogType", 1);
        args.putInt("color", color);
        args.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
        // With alpha on, the user can pick a translucent colour as well as an opaque one.
        args.putBoolean("alpha", true);
        args.putBoolean("allowCustom", true);
        args.putBoolean("allowPresets", true);
        args.putInt("dialogTitle", c52.cpv_default_title);
        args.putBoolean("showColorShades", true);
        args.putInt("colorShape", 1);
        args.putInt("presetsButtonText", c52.cpv_presets);
        args.putInt("customButtonText", c52.cpv_custom);
        args.putInt("selectedButtonText", c52.cpv_select);
        dialog.setArguments(args);
        // The tag names the dialog in the activity's fragment manager, for example LABEL_COLOR or
        // EDGE_COLOR.
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), tag);
    }

    /** Applied when the thumb is released. */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float progressFloat) {
        // Releasing the thumb is the only point where a bar changes the style. onProgressChanged
        // and getProgressOnFinally are empty, so dragging alone changes nothing.
        switch (bar.getId()) {
            case R.id.seekIconSize:
                style().p = progress;
                preview(style());
                break;
            case R.id.seekColNumber:
                style().s = progress;
                // Columns skip preview: the grid gets a new GridLayoutManager with that span
                // count, so 5 gives five columns. While page 0 is not yet made, only the style
                // changes.
                RecyclerView grid = grid();
                if (grid != null) {
                    grid.setLayoutManager(new GridLayoutManager(context, progress));
                }
                break;
            case R.id.seekTextSize:
                style().n = progress;
                preview(style());
                break;
            case R.id.seekEdgeRadius:
                style().q = progress;
                // Only the left corners take the radius, so 12 rounds the top-left and bottom-left
                // corners by 12 dp and leaves the right side as it is. With no edge view yet, only
                // the style changes.
                RoundConstrainView edge = edge();
                if (edge != null) {
                    edge.setTopLeftRadiusDp(progress);
                    edge.setBottomLeftRadiusDp(progress);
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
