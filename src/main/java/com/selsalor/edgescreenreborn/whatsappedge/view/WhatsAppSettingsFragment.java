/*
 * Shows the settings page for one edge panel and edits a working model shared with the shortcut
 * preview page. Without an EDGE_MODEL argument it shows an error toast and finishes the host
 * activity. Otherwise it wires listeners and loads stored settings on the io scheduler, passing
 * results to ModelSubscriber and errors to ModelLoadedConsumer. Seek bar releases write into
 * settingsModel and reach the shortcut fragment through the host activity, the color items open
 * pickers whose results the activity handles, and the save item runs SaveTask off the main thread.
 */
package com.selsalor.edgescreenreborn.whatsappedge.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.c52;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.google.android.gms.dynamic.vo;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.google.android.gms.dynamic.DatabaseHelper;
import io.reactivex.disposables.Disposable;
import com.google.android.gms.dynamic.EdgeSettingsDaoBase;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.ModelLoadedConsumer;
import com.google.android.gms.dynamic.ModelSubscriber;
import com.google.android.gms.dynamic.ScrollListener;
import io.reactivex.CompletableObserver;
import com.google.android.gms.dynamic.SaveTask;
import com.google.android.gms.dynamic.rj2;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.xw.repo.BubbleSeekBar;
import io.reactivex.schedulers.Schedulers;

public class WhatsAppSettingsFragment extends Fragment
    implements BubbleSeekBar.OnProgressChangedListener, View.OnClickListener {

  @BindView(R.id.sw_hide_label) public SwitchCompat swShowItemLabel;
  @BindView(R.id.seekIconSize) public BubbleSeekBar seekIconSize;
  @BindView(R.id.seekColNumber) public BubbleSeekBar seekColNumber;
  @BindView(R.id.seekTextSize) public BubbleSeekBar seekTextSize;
  @BindView(R.id.seekEdgeRadius) public BubbleSeekBar seekEdgeRadius;
  @BindView(R.id.tv_label_color) public SettingsItem6 tvLabelColor;
  @BindView(R.id.tv_edge_color) public SettingsItem6 tvEdgeColor;
  @BindView(R.id.tv_save_data) public TextView tvSaveData;
  @BindView(R.id.scroll_container) public ScrollView scrollContainer;
  /**
   * Edited by the seek bars here and by the activity's color handler; the radius handler also
   * installs this same object as the shortcut fragment's selectedItem.
   */
  public rj2 settingsModel;
  /**
   * Stays null when the arguments are missing or lack EDGE_MODEL.
   */
  public EdgeModel edgeModel;
  /**
   * Only created when an edge model is present; each save subscription is added to it and disposed
   * in onDestroyView.
   */
  public CompositeDisposable compositeDisposable;
  public Context context;
  public WhatsAppSettingsActivity activity;

  /**
   * Kept so toasts can be shown from onCreateView and from the save callbacks.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_settings_app, container, false);
    ButterKnife.bind(this, view);
    // The cast assumes the host is WhatsAppSettingsActivity; any other host throws
    // ClassCastException here.
    activity = (WhatsAppSettingsActivity) getActivity();

    Bundle arguments = getArguments();
    if (arguments != null) {
      edgeModel = (EdgeModel) arguments.getSerializable("EDGE_MODEL");
    }
    // Null here covers both missing arguments and a missing EDGE_MODEL entry; the view is still
    // returned, but no listeners, model or disposable container are set up.
    if (edgeModel == null) {
      // requireActivity throws IllegalStateException when the fragment is not attached, which the
      // catch absorbs after the toast has been shown.
      try {
        Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
        requireActivity().finish();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      compositeDisposable = new CompositeDisposable();
      settingsModel = new rj2();
      // Each seek bar reports here, but only getProgressOnActionUp acts, so values apply only when
      // the thumb is released.
      seekIconSize.setOnProgressChangedListener(this);
      seekColNumber.setOnProgressChangedListener(this);
      seekTextSize.setOnProgressChangedListener(this);
      seekEdgeRadius.setOnProgressChangedListener(this);
      tvLabelColor.setOnClickListener(this);
      tvEdgeColor.setOnClickListener(this);
      tvSaveData.setOnClickListener(this);
      scrollContainer.getViewTreeObserver()
          .addOnScrollChangedListener(new ScrollListener(this));
      EdgeSettingsDaoBase database = DatabaseHelper.a(context)
          .b
          .u();
      // The load is keyed by edgeModel.l and runs on the io scheduler; errors are handed to
      // ModelLoadedConsumer through onErrorResumeNext, and the outcome reaches ModelSubscriber on
      // the main thread.
      database.b(edgeModel.l)
          .subscribeOn(Schedulers.io())
          .onErrorResumeNext(new ModelLoadedConsumer(this))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ModelSubscriber(this));
    }

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Not created when the fragment finished early without an edge model
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_edge_color:
        ColorPickerDialog edgeColorDialog = new ColorPickerDialog();
        // The "id" value is what the activity's onColorSelected switches on, so it must stay this
        // item's view id.
        Bundle edgeDialogArgs =
            vo.b("id", R.id.tv_edge_color, "dialogType", 1);
        // The picker opens on the model's current edge color, and "alpha" lets the user pick a
        // transparent value.
        edgeDialogArgs.putInt("color", settingsModel.r);
        edgeDialogArgs.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
        edgeDialogArgs.putBoolean("alpha", true);
        edgeDialogArgs.putBoolean("allowCustom", true);
        edgeDialogArgs.putBoolean("allowPresets", true);
        edgeDialogArgs.putInt("dialogTitle", c52.cpv_default_title);
        edgeDialogArgs.putBoolean("showColorShades", true);
        edgeDialogArgs.putInt("colorShape", 1);
        edgeDialogArgs.putInt("presetsButtonText", c52.cpv_presets);
        edgeDialogArgs.putInt("customButtonText", c52.cpv_custom);
        edgeDialogArgs.putInt("selectedButtonText", c52.cpv_select);
        edgeColorDialog.setArguments(edgeDialogArgs);
        // Shown through the activity's fragment manager; the activity implements
        // ColorPickerDialogListener and receives the choice there.
        edgeColorDialog.show(this.requireActivity().getSupportFragmentManager(), "EDGE_COLOR");
        break;
      case R.id.tv_label_color:
        // Same setup as the edge picker except for the id, the starting color taken from
        // settingsModel.o, and the tag.
        ColorPickerDialog labelColorDialog = new ColorPickerDialog();
        Bundle labelDialogArgs =
            vo.b("id", R.id.tv_label_color, "dialogType", 1);
        labelDialogArgs.putInt("color", settingsModel.o);
        labelDialogArgs.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
        labelDialogArgs.putBoolean("alpha", true);
        labelDialogArgs.putBoolean("allowCustom", true);
        labelDialogArgs.putBoolean("allowPresets", true);
        labelDialogArgs.putInt("dialogTitle", c52.cpv_default_title);
        labelDialogArgs.putBoolean("showColorShades", true);
        labelDialogArgs.putInt("colorShape", 1);
        labelDialogArgs.putInt("presetsButtonText", c52.cpv_presets);
        labelDialogArgs.putInt("customButtonText", c52.cpv_custom);
        labelDialogArgs.putInt("selectedButtonText", c52.cpv_select);
        labelColorDialog.setArguments(labelDialogArgs);
        labelColorDialog.show(this.requireActivity().getSupportFragmentManager(), "LABEL_COLOR");
        break;
      case R.id.tv_save_data:
        // Stays disabled until the save either completes or fails, so a second tap cannot start an
        // overlapping save.
        tvSaveData.setEnabled(false);
        SaveTask saveTask = new SaveTask(this);
        // fromCallable runs saveTask on the io scheduler and ignores its return value; an
        // exception it throws arrives in onError instead.
        Completable.fromCallable(saveTask).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CompletableObserver() {
              @Override public void onComplete() {
                tvSaveData.setEnabled(true);
                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
              }

              @Override public void onError(Throwable e) {
                tvSaveData.setEnabled(true);
                Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
              }

              @Override public void onSubscribe(Disposable d) {
                // Registering the subscription lets onDestroyView dispose it, so these callbacks
                // do not touch tvSaveData after the view is gone.
                compositeDisposable.add(d);
              }
            });
    }
  }

  /**
   * Runs when the user releases a seek bar; progress is stored in the matching model field and the
   * preview on the shortcut page is updated.
   */
  @Override public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress,
      float progressFloat) {
    switch (bubbleSeekBar.getId()) {
      case R.id.seekIconSize:
        settingsModel.p = progress;
        // Icon size and text size need only an adapter rebind through applySettings.
        activity.applySettings(settingsModel);
        break;
      case R.id.seekColNumber:
        settingsModel.s = progress;
        WhatsAppShortcutFragment shortcutFragment = activity.shortcutFragment;
        // A column change needs a new layout manager: progress becomes the span count, so 4 gives
        // four columns, and GridLayoutManager rejects a count below 1. The last argument is the
        // reverse-layout flag, taken from shortcutFragment.pendingSave.
        GridLayoutManager layoutManager = new GridLayoutManager(shortcutFragment.context, progress, RecyclerView.VERTICAL,
            shortcutFragment.pendingSave);
        shortcutFragment.rvSelectedApp.setLayoutManager(layoutManager);
        break;
      case R.id.seekTextSize:
        settingsModel.n = progress;
        activity.applySettings(settingsModel);
        break;
      case R.id.seekEdgeRadius:
        settingsModel.q = progress;
        WhatsAppShortcutFragment fragment = activity.shortcutFragment;
        // Makes the shortcut fragment share this model, so later color changes made by the
        // activity land in the same object.
        fragment.selectedItem = settingsModel;
        // Only the two left corners get the radius, both set to the new value in dp.
        fragment.edgeView.setTopLeftRadiusDp(progress);
        fragment.edgeView.setBottomLeftRadiusDp(settingsModel.q);
        break;
    }
  }

  /**
   * Dragging is ignored here; values apply only on release.
   */
  @Override public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
      boolean fromUser) {

  }

  @Override public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

  }
}
