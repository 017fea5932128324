/*
 * Lets the user change an edge's icon size, column count, text size, corner radius and two colors,
 * previews each change on the shortcut page, and saves on demand. onCreateView reads the
 * EDGE_MODEL argument and finishes the activity if it is absent. Otherwise it wires every control
 * to this fragment and starts a DatabaseHelper query keyed by edgeModel.l on an io thread, whose
 * result goes to ShortcutSettingsLoadedObserver. Seek bars apply their value only on release,
 * writing a field of edgeConfig and then reaching the shortcut page through the owning
 * ShortcutSettingsActivity. Color rows open ColorPickerDialogs whose picks return through the
 * activity, and the save row runs ShortcutStyleSaveTask in the background.
 */
package com.selsalor.edgescreenreborn.shortcutedge.view;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.ShortcutSettingsLoadedObserver;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.vs2;
import com.google.android.gms.dynamic.ShortcutStyleSaveTask;
import com.google.android.gms.dynamic.ShortcutSettingsScrollListener;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.xw.repo.BubbleSeekBar;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// The app's R class is written out in full here because the inherited field R hides it.
public class ShortcutSettingsFragment extends Fragment
    implements BubbleSeekBar.OnProgressChangedListener,
    View.OnClickListener {
  public Context context;
  @BindView(com.tools.reborn.edgescreen.R.id.sw_hide_label) public SwitchCompat swShowItemLabel;
  @BindView(com.tools.reborn.edgescreen.R.id.seekIconSize) public BubbleSeekBar seekIconSize;
  @BindView(com.tools.reborn.edgescreen.R.id.seekColNumber) public BubbleSeekBar seekColNumber;
  @BindView(com.tools.reborn.edgescreen.R.id.seekTextSize) public BubbleSeekBar seekTextSize;
  @BindView(com.tools.reborn.edgescreen.R.id.seekEdgeRadius) public BubbleSeekBar seekEdgeRadius;
  @BindView(com.tools.reborn.edgescreen.R.id.tv_label_color) public SettingsItem6 tvLabelColor;
  @BindView(com.tools.reborn.edgescreen.R.id.tv_edge_color) public SettingsItem6 tvEdgeColor;
  @BindView(com.tools.reborn.edgescreen.R.id.tv_save_data) public TextView tvSaveData;
  @BindView(com.tools.reborn.edgescreen.R.id.scroll_container) public ScrollView scrollContainer;
  /**
   * Working copy that the controls edit; a fresh rj2 is assigned before the database query starts,
   * and the color dialogs read their starting colors from it.
   */
  public rj2 edgeConfig;
  public EdgeModel edgeModel;
  /**
   * Created only when EDGE_MODEL is present, so it stays null on the finishing path; onDestroyView
   * checks for that.
   */
  public CompositeDisposable compositeDisposable;
  /**
   * The host is cast without a check, so this fragment would throw ClassCastException inside any
   * activity other than ShortcutSettingsActivity.
   */
  public ShortcutSettingsActivity activity;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(com.tools.reborn.edgescreen.R.layout.fragment_settings_app, container, false);
    // Binds through ShortcutSettingsFragment_ViewBinding before any view field below is touched.
    ButterKnife.bind(this, rootView);
    activity = (ShortcutSettingsActivity) getActivity();
    context = getContext();

    Bundle bundle = getArguments();
    if (bundle != null) {
      edgeModel = (EdgeModel) bundle.getSerializable("EDGE_MODEL");
    }
    // Both a missing bundle and a missing key end here: a toast, then the activity is finished
    // while the unwired view is still returned.
    if (edgeModel == null) {
      Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err, Toast.LENGTH_SHORT).show();
      requireActivity().finish();
    } else {
      compositeDisposable = new CompositeDisposable();
      edgeConfig = new rj2();
      seekIconSize.setOnProgressChangedListener(this);
      seekColNumber.setOnProgressChangedListener(this);
      seekTextSize.setOnProgressChangedListener(this);
      seekEdgeRadius.setOnProgressChangedListener(this);
      tvLabelColor.setOnClickListener(this);
      tvEdgeColor.setOnClickListener(this);
      tvSaveData.setOnClickListener(this);
      scrollContainer.getViewTreeObserver().addOnScrollChangedListener(new ShortcutSettingsScrollListener(this));
      // The query runs on the io scheduler; an error is replaced by the source vs2 returns, and
      // the outcome is delivered on the main thread.
      DatabaseHelper.a(context).b.u()
          .b(edgeModel.l)
          .subscribeOn(Schedulers.io())
          .onErrorResumeNext(new vs2(this))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ShortcutSettingsLoadedObserver(this));
    }

    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
  }

  /**
   * The two color cases differ only in dialog id, starting color (edgeConfig.o or edgeConfig.r)
   * and fragment tag; the ids match the cases in ShortcutSettingsActivity.onColorSelected.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case com.tools.reborn.edgescreen.R.id.tv_label_color:
        // Presets are the library's material palette; the dialog opens on the current label color
        // with alpha, custom entry, presets and shades allowed.
        int[] presets = ColorPickerDialog.MATERIAL_COLORS;
        int color = edgeConfig.o;
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = vo.b("id", com.tools.reborn.edgescreen.R.id.tv_label_color, "dialogType", 1);
        args.putInt("color", color);
        args.putIntArray("presets", presets);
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
        // Shown on the activity's fragment manager, so the activity, which implements
        // ColorPickerDialogListener, receives the pick.
        dialog.show(requireActivity().getSupportFragmentManager(), "LABEL_COLOR");
        break;
      case com.tools.reborn.edgescreen.R.id.tv_edge_color:
        presets = ColorPickerDialog.MATERIAL_COLORS;
        color = edgeConfig.r;
        dialog = new ColorPickerDialog();
        args = vo.b("id", com.tools.reborn.edgescreen.R.id.tv_edge_color, "dialogType", 1);
        args.putInt("color", color);
        args.putIntArray("presets", presets);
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
        dialog.show(requireActivity().getSupportFragmentManager(), "EDGE_COLOR");
        break;
      case com.tools.reborn.edgescreen.R.id.tv_save_data:
        // Disabled until the save completes or fails, so repeated taps cannot start overlapping
        // saves; both callbacks re-enable it.
        tvSaveData.setEnabled(false);

        // fromCallable runs ShortcutStyleSaveTask on an io thread and completes when it returns; a
        // thrown exception goes to onError instead.
        Completable.fromCallable(new ShortcutStyleSaveTask(this)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CompletableObserver() {
              @Override public void onComplete() {
                tvSaveData.setEnabled(true);
                Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_success,
                    Toast.LENGTH_SHORT).show();
              }

              @Override public void onError(Throwable t) {
                tvSaveData.setEnabled(true);
                Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err,
                    Toast.LENGTH_SHORT).show();
              }

              @Override public void onSubscribe(Disposable disposable) {
                // Added to the composite so that onDestroyView disposes of a save still running
                // when the view is destroyed.
                compositeDisposable.add(disposable);
              }
            });
        break;
    }
  }

  /**
   * BubbleSeekBar calls this when the finger lifts, so each drag makes one update with the final
   * value.
   */
  @Override public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress,
      float progressFloat) {
    switch (bubbleSeekBar.getId()) {
      case com.tools.reborn.edgescreen.R.id.seekIconSize:
        edgeConfig.p = progress;
        activity.updateEdgeModel(edgeConfig);
        break;
      case com.tools.reborn.edgescreen.R.id.seekColNumber:
        // The grid is rebuilt with progress as its span count, and GridLayoutManager throws for a
        // span count below 1. The last argument is reverseLayout, taken from the shortcut page's
        // pendingSave.
        edgeConfig.s = progress;
        if (activity.shortcutFragment != null) {
          GridLayoutManager manager = new GridLayoutManager(activity.shortcutFragment.context,
              progress, GridLayoutManager.VERTICAL, activity.shortcutFragment.pendingSave);
          activity.shortcutFragment.rvSelectedApp.setLayoutManager(manager);
        }
        break;
      case com.tools.reborn.edgescreen.R.id.seekTextSize:
        edgeConfig.n = progress;
        activity.updateEdgeModel(edgeConfig);
        break;
      case com.tools.reborn.edgescreen.R.id.seekEdgeRadius:
        // After this case the shortcut page's selectedItem is the same object as edgeConfig, so
        // later edits through either one show in both. Only the two left corners are rounded: a
        // progress of 12 gives both 12 dp, the bottom one read back through selectedItem.q.
        edgeConfig.q = progress;
        if (activity.shortcutFragment != null) {
          activity.shortcutFragment.selectedItem = edgeConfig;
          activity.shortcutFragment.edgeView.setTopLeftRadiusDp(progress);
          activity.shortcutFragment.edgeView.setBottomLeftRadiusDp(
              activity.shortcutFragment.selectedItem.q);
        }
        break;
    }
  }

  /**
   * Intermediate drag values are ignored here and in getProgressOnFinally; only
   * getProgressOnActionUp applies changes.
   */
  @Override public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress,
      float progressFloat, boolean fromUser) {

  }

  @Override public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress,
      float progressFloat, boolean fromUser) {

  }
}
