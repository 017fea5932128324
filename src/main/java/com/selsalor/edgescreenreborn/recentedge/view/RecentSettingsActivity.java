/*
 * Shows and edits the stored display settings of one edge, which arrives in the intent as a
 * serialized EdgeModel under "EDGE_MODEL". onCreate binds the views and sets up the toolbar. It
 * registers the activity as listener on four seek bars and three clickable items, then loads the
 * stored values on an io thread and hands them to RecentSettingsLoadedObserver, with
 * RecentSettingsDefaultsFallback taking over on error. Seek bar releases and colour dialog results
 * write only into the in-memory settings object, which is persisted when the save item runs
 * RecentSettingsSaveTask. The save subscription is kept in presenter so onDestroy can dispose it.
 */
package com.selsalor.edgescreenreborn.recentedge.view;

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
import com.google.android.gms.dynamic.RecentSettingsSaveTask;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.RecentSettingsScrollListener;
import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.RecentSettingsDefaultsFallback;
import com.google.android.gms.dynamic.dr2;
import com.google.android.gms.dynamic.RecentSettingsBackClickListener;
import com.google.android.gms.dynamic.RecentSettingsLoadedObserver;
import com.google.android.gms.dynamic.gr2;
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

public class RecentSettingsActivity extends AppCompatActivity
    implements BubbleSeekBar.OnProgressChangedListener, View.OnClickListener, ColorPickerDialogListener {
  /**
   * Intent extras read at the start of onCreate; null when the intent carries none, which leads to
   * the error path below.
   */
  public Bundle extras;

  @BindView(R.id.sw_hide_label)
  public SwitchCompat swShowItemLabel;
  @BindView(R.id.seekIconSize)
  public BubbleSeekBar seekIconSize;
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
  @BindView(R.id.scroll_container)
  public ScrollView scrollContainer;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  /**
   * Holds the save subscriptions. Stays null when onCreate finishes early without a model, so
   * onDestroy checks it first.
   */
  public CompositeDisposable presenter;
  /**
   * Edited values. p, s, n and q are set from the four seek bars, o is the label colour and r is
   * the edge colour.
   */
  public rj2 settings;
  public EdgeModel edgeModel;
  public Context context;
  public CustomizePreference adHelper;

  public static final int unsetValue = 0;
  public u40 adView;
  public FrameLayout adViewContainer;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    extras = getIntent().getExtras();
    setContentView(R.layout.activity_recent_settings);
      adHelper  = CustomizePreference.e(this);
    // Must follow setContentView, because the bound views are looked up in the inflated layout.
    // The lookup is done by RecentSettingsActivity_ViewBinding, which throws if any required view
    // is missing.
    ButterKnife.bind(this, getWindow().getDecorView());
    context = this;
    if (extras != null) {
      edgeModel = (EdgeModel) extras.getSerializable("EDGE_MODEL");
    }
    // With no model this shows save_err and calls finish(). finish() does not end onCreate, so the
    // container setup after the else block still runs, while presenter and settings stay null.
    if (edgeModel == null) {
      Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
      finish();
    } else {
        // Any exception from the toolbar lookups or a null support action bar is printed and
        // skipped, so the rest of the screen still gets set up.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            TextView textViewOptionTitle = toolbar.findViewById(R.id.toolbar_title);
            TextView backBtn = toolbar.findViewById(R.id.toolbar_btn_back);
            // Uses the model's own m as the title when present, and falls back to the generic
            // recent edge string otherwise.
            if (edgeModel.m != null) textViewOptionTitle.setText(edgeModel.m);
            else textViewOptionTitle.setText(R.string.recent_edge);
            backBtn.setText(getResources().getString(R.string.settings));
            backBtn.setOnClickListener(new RecentSettingsBackClickListener(this));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }


      presenter = new CompositeDisposable();
      settings = new rj2();
      // Listeners are registered only after settings exists, so the callbacks below never write
      // into a null object.
      seekIconSize.setOnProgressChangedListener(this);
      seekColNumber.setOnProgressChangedListener(this);
      seekTextSize.setOnProgressChangedListener(this);
      seekEdgeRadius.setOnProgressChangedListener(this);
      tvLabelColor.setOnClickListener(this);
      tvEdgeColor.setOnClickListener(this);
      tvSaveData.setOnClickListener(this);

        scrollContainer
                .getViewTreeObserver()
                .addOnScrollChangedListener(new RecentSettingsScrollListener(this));
      // load the stored settings of this edge and show them
      DatabaseHelper.a(context).b.u()
          .b(edgeModel.l)
          .subscribeOn(Schedulers.io())
          .onErrorResumeNext(new RecentSettingsDefaultsFallback(this))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new RecentSettingsLoadedObserver(this));
    } // end if valid edgeModel
      // Runs for both branches above, including the one that has already called finish().
      adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        // When rq2.G(adHelper) is true the container is hidden and no u40 is created, so adView
        // stays null.
        if (rq2.G(adHelper)) {
            adViewContainer.setVisibility(View.GONE);
        } else {
            adViewContainer.setVisibility(View.VISIBLE);
            b20.l0(this, dr2.a);
            adView = new u40(this);
            adView.setAdUnitId(wl2.f.d());
            r40.a builder = vo.v(adViewContainer, adView);
            r40 adRequest = new r40(builder);


            // Determine the screen width to use for the ad width.
            DisplayMetrics metrics = vo.u(getWindowManager().getDefaultDisplay());
            float widthPixels = metrics.widthPixels;
            float density = metrics.density;
            // Converts pixels to density-independent units, and the int cast truncates. For
            // example, 1080 px at density 2.75 gives 392.7, which becomes 392.
            int adWidth = (int) (widthPixels / density);
            // Get the adaptive ad size and apply it to the ad view.
             s40 adSize =
                    s40.a(this, adWidth);
            adView.setAdSize(adSize);
            adView.a(adRequest);

            adView.setAdListener(new gr2(this));
        }
  }

  /**
   * Stores a value only when the finger is lifted, since onProgressChanged and
   * getProgressOnFinally do nothing. Ids not in the switch are ignored.
   */
  @Override
  public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
    switch (seekBar.getId()) {
      case R.id.seekIconSize:
        settings.p = progress;
        break;
      case R.id.seekColNumber:
        settings.s = progress;
        break;
      case R.id.seekTextSize:
        settings.n = progress;
        break;
      case R.id.seekEdgeRadius:
        settings.q = progress;
        break;
    }
  }

  @Override
  public void onDialogDismissed(int dialogId) {}

  @Override
  public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {}

  @Override
  public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {}

  @Override
  public void onClick(View view) {
    int dialogId;
    switch (view.getId()) {
      case R.id.tv_save_data:
        // Disabled until the save completes or fails, so repeated taps cannot start overlapping
        // saves. Both callbacks re-enable it.
        tvSaveData.setEnabled(false);
        // The save task runs on an io thread. Its result is delivered on the main thread so the
        // callbacks can touch views and show toasts.
        Completable.fromCallable(
                new RecentSettingsSaveTask(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new CompletableObserver() {
                  @Override
                  public void onComplete() {
                    tvSaveData.setEnabled(true);
                    Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                  }

                  @Override
                  public void onError(Throwable throwable) {
                    tvSaveData.setEnabled(true);
                    Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
                  }

                  @Override
                  public void onSubscribe(Disposable disposable) {
                    // The subscription is handed to presenter, and onDestroy later calls
                    // presenter.dispose().
                    presenter.add(disposable);
                  }
                });

        break;
      case R.id.tv_label_color:
        // The clicked view's id goes into the "id" argument, and onColorSelected uses it to decide
        // which colour to update.
        dialogId = R.id.tv_label_color;
        {
          final int dialogType;
          final int[] presets;
          final int dialogTitle;
          final int presetsButtonText;
          final int customButtonText;
          final int selectedButtonText;
          final int[] presetsSmall;
          final int color;
          final boolean showAlphaSlider;
          final boolean showColorShades;
          final int colorShape;
          final boolean allowCustom;
          final boolean allowPresets;

          dialogType = 1;
          presets = ColorPickerDialog.MATERIAL_COLORS;
          dialogTitle = c52.cpv_default_title;
          presetsButtonText = c52.cpv_presets;
          customButtonText = c52.cpv_custom;
          selectedButtonText = c52.cpv_select;
          presetsSmall = ColorPickerDialog.MATERIAL_COLORS;
          // The dialog opens on the colour currently held in settings, not on a fixed default.
          color = settings.o;

          showAlphaSlider = true;
          showColorShades = true;
          colorShape = 1;
          allowCustom = true;
          allowPresets = true;

          ColorPickerDialog dialogFragmentInstance = new ColorPickerDialog();
          // The "id" argument is what onColorSelected later receives as dialogId. It must stay
          // equal to the case label there, or the chosen colour is dropped.
          Bundle args = vo.b("id", dialogId, "dialogType", dialogType);
          args.putInt("color", color);
          args.putIntArray("presets", presetsSmall);
          args.putBoolean("alpha", showAlphaSlider);
          args.putBoolean("allowCustom", allowCustom);
          args.putBoolean("allowPresets", allowPresets);
          args.putInt("dialogTitle", dialogTitle);
          args.putBoolean("showColorShades", showColorShades);
          args.putInt("colorShape", colorShape);
          args.putInt("presetsButtonText", presetsButtonText);
          args.putInt("customButtonText", customButtonText);
          args.putInt("selectedButtonText", selectedButtonText);
          dialogFragmentInstance.setArguments(args);
          // Both colour dialogs use the same fragment tag, and only the "id" argument tells their
          // results apart.
          dialogFragmentInstance.show(getSupportFragmentManager(), "color-picker-dialog");
        }
        break;
      case R.id.tv_edge_color:
        dialogId = R.id.tv_edge_color;
        {
          final int dialogType;
          final int[] presets;
          final int color;
          final boolean showAlphaSlider;
          final boolean allowCustom;
          final boolean allowPresets;
          final int dialogTitle;
          final boolean showColorShades;
          final int colorShape;
          final int presetsButtonText;
          final int customButtonText;
          final int selectedButtonText;
          final int[] presetsSmall;

          dialogType = 1;
          presets = ColorPickerDialog.MATERIAL_COLORS;
          // The edge colour dialog is built the same way as the label one, but it starts from
          // settings.r and returns under the tv_edge_color id.
          color = settings.r;
          showAlphaSlider = true;
          allowCustom = true;
          allowPresets = true;
          dialogTitle = c52.cpv_default_title;
          showColorShades = true;
          colorShape = 1;
          presetsButtonText = c52.cpv_presets;
          customButtonText = c52.cpv_custom;
          selectedButtonText = c52.cpv_select;
          presetsSmall = ColorPickerDialog.MATERIAL_COLORS;
          ColorPickerDialog dialogFragmentInstance = new ColorPickerDialog();
          Bundle args = vo.b("id", dialogId, "dialogType", dialogType);
          args.putInt("color", color);
          args.putIntArray("presets", presetsSmall);
          args.putBoolean("alpha", showAlphaSlider);
          args.putBoolean("allowCustom", allowCustom);
          args.putBoolean("allowPresets", allowPresets);
          args.putInt("dialogTitle", dialogTitle);
          args.putBoolean("showColorShades", showColorShades);
          args.putInt("colorShape", colorShape);
          args.putInt("presetsButtonText", presetsButtonText);
          args.putInt("customButtonText", customButtonText);
          args.putInt("selectedButtonText", selectedButtonText);
          dialogFragmentInstance.setArguments(args);
          dialogFragmentInstance.show(getSupportFragmentManager(), "color-picker-dialog");
        }
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.dispose();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Treats the toolbar home button as a back press; all other items go to the default handling.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onColorSelected(int dialogId, int color) {
    // dialogId is the view id put into the dialog's "id" argument. Each case updates both the
    // stored colour and its preview item, and unknown ids change nothing.
    switch (dialogId) {
      case R.id.tv_edge_color:
        settings.r = color;
        tvEdgeColor.setColor(settings.r);
        break;
      case R.id.tv_label_color:
        settings.o = color;
        tvLabelColor.setColor(settings.o);
        break;
    }
  }

}
