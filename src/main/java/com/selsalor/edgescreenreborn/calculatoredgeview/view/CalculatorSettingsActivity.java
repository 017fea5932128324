/*
 * Provides the screen for editing one calculator edge's text size, edge radius and three colors.
 * onCreate reads the EdgeModel from the launching intent, sets up the toolbar and listeners, then
 * loads stored values for edgeModel.l on an io thread and passes them to
 * CalculatorSettingsObserver on the main thread. Seek bar releases and color picker choices write
 * into the shared settings object. The save button runs CalculatorSettingsSaveTask off the main
 * thread, and onDestroy cancels the subscriptions added to disposables.
 */
package com.selsalor.edgescreenreborn.calculatoredgeview.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.ga2;
import com.google.android.gms.dynamic.CalculatorSettingsDefaultsFallback;
import com.google.android.gms.dynamic.CalculatorSettingsSaveTask;
import com.google.android.gms.dynamic.CalculatorSettingsScrollListener;
import com.google.android.gms.dynamic.CalculatorSettingsObserver;
import com.google.android.gms.dynamic.oa2;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.s40;
import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.wl2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.xw.repo.BubbleSeekBar;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves as the listener for both seek bars, every clickable settings row and the color picker
 * dialog, so each callback switches on the view or dialog id.
 */
public class CalculatorSettingsActivity extends AppCompatActivity implements BubbleSeekBar.OnProgressChangedListener, View.OnClickListener, ColorPickerDialogListener {
    public CustomizePreference adManager;
    @BindView(R.id.seekTextSize)
    public BubbleSeekBar seekTextSize;
    @BindView(R.id.seekEdgeRadius)
    public BubbleSeekBar seekEdgeRadius;
    @BindView(R.id.tv_label_color)
    public SettingsItem6 tvLabelColor;
    @BindView(R.id.tv_edge_color)
    public SettingsItem6 tvEdgeColor;
    @BindView(R.id.tv_extra_color)
    public SettingsItem6 tvColorBg;
    @BindView(R.id.tv_save_data)
    public TextView tvSaveData;
    @BindView(R.id.scroll_container)
    public ScrollView scrollContainer;
    public CompositeDisposable disposables;
    /**
     * Holds the values edited on this screen: n from the text size bar, q from the radius bar, o
     * the label color, r the edge color and v the extra color.
     */
    public rj2 settings;
    public Context context;
    public Bundle extras = null;
    public EdgeModel edgeModel;
    public u40 adView;
    /**
     * Holds the ad view; onCreate hides or shows it.
     */
    public FrameLayout adContainer;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = this.getIntent().getExtras();
        setContentView(R.layout.activity_calculator_settings);
        adManager = CustomizePreference.e(this);
        ButterKnife.bind(this, getWindow().getDecorView());
        context = this;
        // With no extras, or no EdgeModel under "EDGE_MODEL", edgeModel stays null and the screen
        // reports an error and finishes.
        if (this.extras != null) {
            edgeModel = (EdgeModel) this.extras.getSerializable("EDGE_MODEL");
        }
        if (edgeModel == null) {
            Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
            // finish() does not return, so the ad section after this if/else still runs for a
            // finishing activity.
            finish();
        } else {
            // Toolbar failures are only printed, so the settings below are still set up without a
            // working toolbar.
            try {
                Toolbar toolbar = findViewById(R.id.toolbar);
                TextView title = toolbar.findViewById(R.id.toolbar_title);
                TextView btnBack = toolbar.findViewById(R.id.toolbar_btn_back);
                // The generic calculator edge title is used when edgeModel.m is null.
                if (edgeModel.m != null)
                    title.setText(edgeModel.m);
                else title.setText(R.string.calculator_edge);
                btnBack.setText(getResources().getString(R.string.settings));
                btnBack.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            disposables = new CompositeDisposable();
            settings = new rj2();
            seekTextSize.setOnProgressChangedListener(this);
            seekEdgeRadius.setOnProgressChangedListener(this);
            tvLabelColor.setOnClickListener(this);
            tvEdgeColor.setOnClickListener(this);
            tvColorBg.setOnClickListener(this);
            tvSaveData.setOnClickListener(this);

            scrollContainer.getViewTreeObserver()
                    .addOnScrollChangedListener(new CalculatorSettingsScrollListener(this));
            // Loads the stored entry keyed by edgeModel.l on an io thread. If that stream fails,
            // CalculatorSettingsDefaultsFallback supplies a replacement.
            // CalculatorSettingsObserver receives the result on the main thread, where it may
            // touch views.
            DatabaseHelper.a(context).b.u()
                    .b(edgeModel.l)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(new CalculatorSettingsDefaultsFallback(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CalculatorSettingsObserver(this));
        }

        adContainer = findViewById(R.id.ad_view_container);
        // When rq2.G returns true for adManager, the container is hidden and no ad view is
        // created; otherwise one is built to the screen width.
        if (rq2.G(adManager)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            b20.l0(this, ga2.a);
            adView = new u40(this);
            adView.setAdUnitId(wl2.f.d());
            r40.a builder = vo.v(adContainer, adView);

            r40 adRequest = new r40(builder);
            DisplayMetrics outMetrics = vo
                    .u(getWindowManager()
                            .getDefaultDisplay());
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts pixels to density-independent units: 1080 px at density 2.75 gives 392.7,
            // which is truncated to 392.
            int adWidth = (int) (widthPixels / density);
            s40 adSize =
                    s40.a(this, adWidth);
            adView.setAdSize(adSize);
            adView.a(adRequest);
            adView.setAdListener(new oa2(this));
        }
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        switch (bubbleSeekBar.getId()) {
            case R.id.seekTextSize:
                settings.n = progress;
                break;

            case R.id.seekEdgeRadius:
                settings.q = progress;
                break;

        }
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {

    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        Log.d("hdjhsakj", "" + color);
        switch (dialogId) {
            case R.id.tv_label_color:
                settings.o = color;
                tvLabelColor.setColor(color);
                break;

            case R.id.tv_edge_color:
                settings.r = color;
                tvEdgeColor.setColor(color);
                break;

            case R.id.tv_extra_color:
                settings.v = color;
                tvColorBg.setColor(color);
                break;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    // Builds the color picker dialog; the dialog id is the id of the clicked view.
    private static ColorPickerDialog newColorPicker(int dialogId, int color) {
        ColorPickerDialog colorPicker = new ColorPickerDialog();
        Bundle args = vo.b("id", dialogId, "dialogType", 1);
        args.putInt("color", color);
        args.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
        // With alpha enabled, a chosen color may carry transparency in its top byte, and it is
        // stored as given.
        args.putBoolean("alpha", true);
        args.putBoolean("allowCustom", true);
        args.putBoolean("allowPresets", true);
        args.putInt("dialogTitle", c52.cpv_default_title);
        args.putBoolean("showColorShades", true);
        args.putInt("colorShape", 1);
        args.putInt("presetsButtonText", c52.cpv_presets);
        args.putInt("customButtonText", c52.cpv_custom);
        args.putInt("selectedButtonText", c52.cpv_select);
        colorPicker.setArguments(args);
        return colorPicker;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_extra_color: {
                ColorPickerDialog colorPicker = newColorPicker(
                        R.id.tv_extra_color, settings.v);
                colorPicker.show(getSupportFragmentManager(), "color-picker-dialog");
            }
            break;

            case R.id.tv_edge_color: {
                ColorPickerDialog colorPicker = newColorPicker(
                        R.id.tv_edge_color, settings.r);
                colorPicker.show(getSupportFragmentManager(), "color-picker-dialog");
            }
            break;

            case R.id.tv_label_color: {
                ColorPickerDialog colorPicker = newColorPicker(
                        R.id.tv_label_color, settings.o);
                colorPicker.show(getSupportFragmentManager(), "color-picker-dialog");
            }
            break;

            case R.id.tv_save_data: {
                // The button stays disabled until the save ends either way, so repeated taps
                // cannot start overlapping saves.
                tvSaveData.setEnabled(false);
                // The task runs on an io thread. Success and error both re-enable the button on
                // the main thread and show a matching toast.
                Completable.fromCallable(new CalculatorSettingsSaveTask(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onComplete() {
                                tvSaveData.setEnabled(true);
                                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT)
                                        .show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                tvSaveData.setEnabled(true);
                                Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT)
                                        .show();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so that onDestroy can cancel a save still in progress; once
                                // disposed, neither callback runs, so no toast is shown for a
                                // destroyed screen.
                                disposables.add(d);
                            }
                        });
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here also covers save subscriptions added in onSubscribe.
        super.onDestroy();
        // Not created when the activity finished early for a missing edge model.
        if (disposables != null) {
            disposables.dispose();
        }
    }

}
