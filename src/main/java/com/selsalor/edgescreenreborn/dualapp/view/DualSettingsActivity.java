/*
 * A settings screen edits the style of one dual-app edge, identified by the EDGE_MODEL extra.
 * onCreate loads the stored settings for that edge through the database and wires the seek bars,
 * colour rows and save button. Each of those writes into one pending settings object,
 * tempSettings. Saving runs DualAppStyleSaveTask off the main thread. Its subscription goes into
 * the CompositeDisposable, which onDestroy disposes. The ad banner is set up at the end of
 * onCreate, whether or not an edge model was found, unless a preference check hides it.
 */
package com.selsalor.edgescreenreborn.dualapp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.ag2;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.DualSettingsScrollListener;
import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.DualSettingsLoadedObserver;
import com.google.android.gms.dynamic.dg2;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.s40;
import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.DualAppStyleSaveTask;
import com.google.android.gms.dynamic.wl2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.DualSettingsBackListener;
import com.google.android.gms.dynamic.DualSettingsDefaultsFallback;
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

public class DualSettingsActivity extends AppCompatActivity
        implements BubbleSeekBar.OnProgressChangedListener, View.OnClickListener, ColorPickerDialogListener {

    public Context context;

    public CompositeDisposable disposables;

    public CustomizePreference prefs;

    /**
     * Seek bars and colour picks write here, and the save task persists the result. The colour
     * dialogs also take their starting colours from this object.
     */
    public rj2 tempSettings;

    @BindView(R.id.scroll_container)
    public ScrollView scrollContainer;

    @BindView(R.id.seekIconSize)
    public BubbleSeekBar seekIconSize;

    @BindView(R.id.sw_hide_label)
    public SwitchCompat swShowItemLabel;

    @BindView(R.id.seekColNumber)
    public BubbleSeekBar seekColNumber;

    @BindView(R.id.seekTextSize)
    public BubbleSeekBar seekTextSize;

    @BindView(R.id.seekEdgeRadius)
    public BubbleSeekBar seekEdgeRadius;

    @BindView(R.id.tv_label_color)
    public SettingsItem6 tvLabelColor;

    @BindView(R.id.tv_edge_color)
    public SettingsItem6 tvEdgeColor;

    @BindView(R.id.tv_save_data)
    public TextView tvSaveData;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public EdgeModel edgeModel;

    public Bundle intentExtras;

    public static final int DEFAULT_ZERO = 0;

    public u40 adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras may return null when the activity was started without extras. In that case
        // edgeModel stays null and the screen closes.
        intentExtras = getIntent().getExtras();
        setContentView(R.layout.activity_recent_settings);

        prefs = CustomizePreference.e(this);
        ButterKnife.bind(this, getWindow().getDecorView());
        context = this;

        if (intentExtras != null) {
            edgeModel = (EdgeModel) intentExtras.getSerializable("EDGE_MODEL");
        }

        // Created first, so onDestroy can dispose it even when the screen finishes at once.
        disposables = new CompositeDisposable();
        // finish() only schedules the close. onCreate carries on, so the ad setup below still runs
        // for a screen that is about to go away.
        if (edgeModel == null) {
            Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // A failure anywhere in the toolbar setup is only logged. The rest of the screen is
            // still wired, just without a title or back label.
            try {
                Toolbar toolbar = findViewById(R.id.toolbar);
                TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
                TextView tvBackButton = toolbar.findViewById(R.id.toolbar_btn_back);
                // The toolbar shows the model's m value and falls back to the dual_app_edge string
                // when that value is null.
                String edgeTitle = edgeModel.m;
                if (edgeTitle != null) {
                    tvTitle.setText(edgeTitle);
                } else {
                    tvTitle.setText(R.string.dual_app_edge);
                }

                tvBackButton.setText(getResources().getString(R.string.settings));
                tvBackButton.setOnClickListener(new DualSettingsBackListener(this));

                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pending settings start as a new rj2. The load below uses edgeModel.l as its key and
            // hands the result to DualSettingsDefaultsFallback and DualSettingsLoadedObserver.
            tempSettings = new rj2();
            // All four bars report to this activity. Only getProgressOnActionUp stores a value, so
            // a change is recorded when the finger lifts, not while dragging.
            seekIconSize.setOnProgressChangedListener(this);
            seekColNumber.setOnProgressChangedListener(this);
            seekTextSize.setOnProgressChangedListener(this);
            seekEdgeRadius.setOnProgressChangedListener(this);

            tvLabelColor.setOnClickListener(this);
            tvEdgeColor.setOnClickListener(this);
            tvSaveData.setOnClickListener(this);

            scrollContainer.getViewTreeObserver().addOnScrollChangedListener(new DualSettingsScrollListener(this));
            // The query runs on the io scheduler and delivers on the main thread. If it fails,
            // onErrorResumeNext switches to the source built by DualSettingsDefaultsFallback, so
            // DualSettingsLoadedObserver receives data in either case.
            DatabaseHelper.a(context).b.u().b(edgeModel.l)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new DualSettingsDefaultsFallback(this))
                    .subscribe(new DualSettingsLoadedObserver(this));
        }

        adContainer = findViewById(R.id.ad_view_container);
        // When rq2.G returns true for the preferences, the container is hidden and no ad objects
        // are created.
        if (rq2.G(prefs)) { // hide the ads
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);

            b20.l0(this, ag2.a);

            adView = new u40(this);
            adView.setAdUnitId(wl2.f.d());
            r40.a createAdRequest = vo.v(adContainer, adView);
            final r40 oAdRequest = new r40(createAdRequest);

            DisplayMetrics displayMetrics = vo.u(this.getWindowManager().getDefaultDisplay());
            float density = displayMetrics.density;
            float widthPx = displayMetrics.widthPixels;
            float adWidthPixels = widthPx;
            // The banner width is the screen width converted from pixels to density-independent
            // units and truncated. For example, 1080 px at density 2.75 gives 392.7, which becomes
            // 392.
            int adWidth = (int) (adWidthPixels / density);

            // The dp width computed above is passed to s40.a, and the size it returns is given to
            // the ad view before the request is made.
            s40 adSize = s40.a(this, adWidth);
            adView.setAdSize(adSize);

            adView.a(oAdRequest);

            adView.setAdListener(new dg2(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The CompositeDisposable is created before the null-model check, so this call always has
        // an object to dispose.
        disposables.dispose();
    }

    /**
     * Stores the chosen seek bar value in the pending settings.
     *
     * @param seekBar       The BubbleSeekBar whose progress has changed
     * @param progress      The progress value currently.
     * @param progressFloat The progress value percent in float currently.
     */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
        // Each bar writes one field: icon size to p, column count to s, text size to n and edge
        // radius to q. Ids other than these four are ignored.
        switch (seekBar.getId()) {
            case R.id.seekIconSize:
                tempSettings.p = progress;
                break;
            case R.id.seekColNumber:
                tempSettings.s = progress;
                break;
            case R.id.seekTextSize:
                tempSettings.n = progress;
                break;
            case R.id.seekEdgeRadius:
                tempSettings.q = progress;
                break;
        }
    }

    @Override
    public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {

    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog dialog;
        Bundle args;
        // The two colour cases build the same dialog and differ only in the id and the starting
        // colour. onColorSelected switches on the same R.id values, so the id given here decides
        // which field the chosen colour returns to.
        switch (v.getId()) {
            case R.id.tv_label_color:
                dialog = new ColorPickerDialog();
                args = vo.b("id", R.id.tv_label_color, "dialogType", 1);
                // The dialog opens on the pending colour, so a colour picked but not yet saved is
                // shown again.
                args.putInt("color", tempSettings.o);
                args.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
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

                dialog.show(getSupportFragmentManager(), "color-picker-dialog");
                break;

            case R.id.tv_edge_color:
                dialog = new ColorPickerDialog();
                args = vo.b("id", R.id.tv_edge_color, "dialogType", 1);
                args.putInt("color", tempSettings.r);
                args.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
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

                dialog.show(getSupportFragmentManager(), "color-picker-dialog");
                break;

            case R.id.tv_save_data:
                // The button stays disabled until the save completes or fails, which keeps
                // repeated taps from starting overlapping saves. Both callbacks re-enable it.
                tvSaveData.setEnabled(false);
                // DualAppStyleSaveTask runs on the io scheduler, and the result callbacks run on
                // the main thread, where the button and the toast can be touched.
                Completable.fromCallable(new DualAppStyleSaveTask(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            /** Callback for rx java on complete the task. */
                            @Override
                            public void onComplete() {
                                tvSaveData.setEnabled(true);
                                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                            }

                            /**
                             * Calling this method when some on error occurred.
                             *
                             * @param e Type of Throwable.
                             */
                            @Override
                            public void onError(Throwable e) {
                                tvSaveData.setEnabled(true);
                                Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
                            }

                            /**
                             * Keeps the subscription so it is disposed with the activity.
                             *
                             * @param d Type of rx Disposable.
                             */
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }
                        });
                break;
        }
    }

    /**
     * Callback for get color data after done customize our color.
     *
     * @param dialogId  The dialog id value passed to when the color dialog was created.
     * @param color     Color data.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        // The pending field and the row's swatch are updated together, so the screen shows what
        // the next save will store.
        switch (dialogId) {
            case R.id.tv_label_color:
                tempSettings.o = color;
                tvLabelColor.setColor(color);
                break;
            case R.id.tv_edge_color:
                tempSettings.r = color;
                tvEdgeColor.setColor(color);
                break;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is treated as a back press; every other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
