/*
 * Edits the settings of one music edge. The edge model comes from the fragment arguments, its
 * stored settings are loaded on a background thread, and two seek bars and two colour pickers let
 * the user change them. Seek bar values are written into edgeSettings only when the finger lifts.
 * The save button runs MusicSettingsSaveTask on the io scheduler and reports the outcome with a
 * toast. Listeners and reactive work are set up only when a model is present; otherwise the
 * hosting activity is closed, and onDestroyView releases whatever compositeDisposable gathered.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.MusicSettingsSaveTask;
import com.google.android.gms.dynamic.MusicSettingsDefaultsFallback;
import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.MusicSettingsScrollListener;
import com.google.android.gms.dynamic.MusicSettingsLoadedObserver;
import com.google.android.gms.dynamic.EdgeSettingsDao;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.vo;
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

public class MusicSettingsFragment extends Fragment implements BubbleSeekBar.OnProgressChangedListener, View.OnClickListener {

    public Context context;
    /**
     * Read from the "EDGE_MODEL" argument; null when there are no arguments or they hold no such
     * entry.
     */
    public EdgeModel edgeModel;
    @BindView(com.tools.reborn.edgescreen.R.id.seekTextSize)
    public BubbleSeekBar seekTextSize;
    @BindView(com.tools.reborn.edgescreen.R.id.seekEdgeRadius)
    public BubbleSeekBar seekEdgeRadius;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_label_color)
    public SettingsItem6 tvLabelColor;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_edge_color)
    public SettingsItem6 tvEdgeColor;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_save_data)
    public TextView tvSaveData;
    @BindView(com.tools.reborn.edgescreen.R.id.scroll_container)
    public ScrollView scrollContainer;

    /**
     * Created in onCreateView only when edgeModel is present; the save observer adds its
     * subscription here.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Created fresh in onCreateView and written by the seek bar callback; the colour pickers read
     * their starting colours from it, and MusicSettingsLoadedObserver and MusicSettingsSaveTask
     * both receive this fragment.
     */
    public rj2 edgeSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.tools.reborn.edgescreen.R.layout.fragment_settings_music, container, false);

        // Binding must run before any listener is attached, because it is what fills the @BindView
        // fields used below.
        ButterKnife.bind(this, view);
        context = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            edgeModel = (EdgeModel) bundle.getSerializable("EDGE_MODEL");
        }
        // On this path compositeDisposable and edgeSettings stay null. No listener is attached, so
        // u and onClick never reach them, and onDestroyView checks for null.
        if (edgeModel == null) {
            Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err, Toast.LENGTH_SHORT).show();
            // finish only asks the activity to close, so onCreateView carries on and still returns
            // the inflated view.
            requireActivity().finish();
        } else {
            compositeDisposable = new CompositeDisposable();
            edgeSettings = new rj2();
            //Set listener for views
            seekTextSize.setOnProgressChangedListener(this);
            seekEdgeRadius.setOnProgressChangedListener(this);
            tvLabelColor.setOnClickListener(this);
            tvEdgeColor.setOnClickListener(this);
            tvSaveData.setOnClickListener(this);

            // Registered on the scroll container's view tree observer, so it is called on each
            // scroll change of that tree; the listener is given this fragment.
            scrollContainer.getViewTreeObserver().addOnScrollChangedListener(new MusicSettingsScrollListener(this));

            // The query keyed by edgeModel.l runs on the io scheduler, and its result reaches
            // MusicSettingsLoadedObserver on the main thread. An error is replaced by the source
            // that MusicSettingsDefaultsFallback returns, rather than ending the stream.
            EdgeSettingsDao edgeDao = DatabaseHelper.a(context).b.u();

            //Load edge settings
            edgeDao.
                    b(edgeModel.l).
                    subscribeOn(Schedulers.io())
                    .onErrorResumeNext(new MusicSettingsDefaultsFallback(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new MusicSettingsLoadedObserver(this));
        }
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when edgeModel was missing, because the container is created only on the other
        // path.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Values are stored only when the finger lifts; ids of other seek bars fall through with
        // no effect. Example: dragging seekEdgeRadius to 12 and releasing sets edgeSettings.q to
        // 12.
        switch (bubbleSeekBar.getId()) {
            case com.tools.reborn.edgescreen.R.id.seekTextSize:
                edgeSettings.n = progress;
                break;

            case com.tools.reborn.edgescreen.R.id.seekEdgeRadius:
                edgeSettings.q = progress;
                break;
        }
    }

    /**
     * Left empty. It must still be overridden for BubbleSeekBar.OnProgressChangedListener.
     */
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    /**
     * Left empty. It must still be overridden for BubbleSeekBar.OnProgressChangedListener.
     */
    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    public void onClick(View v) {
        // Both colour cases build the same picker arguments and differ only in id, starting colour
        // and fragment tag.
        switch (v.getId()) {
            case com.tools.reborn.edgescreen.R.id.tv_label_color:
                //Color Picker
                // The picker opens on the label colour currently held in edgeSettings.o.

                final ColorPickerDialog colorPickerDialog = new ColorPickerDialog();

                // The id put here is the value the dialog reports back with its result, so the
                // receiver can tell the label picker from the edge picker.
                Bundle args = vo.b("id", com.tools.reborn.edgescreen.R.id.tv_label_color, "dialogType", 1);

                args.putInt("color", edgeSettings.o);
                // Presets come from the library's material colour list; alpha, custom and preset
                // choices, and colour shades are all enabled.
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

                colorPickerDialog.setArguments(args);
                // Shown through the activity's fragment manager under the tag "LABEL_COLOR".
                colorPickerDialog.show(requireActivity().getSupportFragmentManager(), "LABEL_COLOR");
                break;

            case com.tools.reborn.edgescreen.R.id.tv_edge_color:
                //Color Picker
                // The edge picker opens on edgeSettings.r, not on the label colour.

                final ColorPickerDialog edgeColorPicker = new ColorPickerDialog();

                Bundle args1 = vo.b("id", com.tools.reborn.edgescreen.R.id.tv_edge_color, "dialogType", 1);

                args1.putInt("color", edgeSettings.r);
                args1.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
                args1.putBoolean("alpha", true);
                args1.putBoolean("allowCustom", true);
                args1.putBoolean("allowPresets", true);
                args1.putInt("dialogTitle", c52.cpv_default_title);
                args1.putBoolean("showColorShades", true);
                args1.putInt("colorShape", 1);
                args1.putInt("presetsButtonText", c52.cpv_presets);
                args1.putInt("customButtonText", c52.cpv_custom);
                args1.putInt("selectedButtonText", c52.cpv_select);

                edgeColorPicker.setArguments(args1);
                // The tag "EDGE_COLOR" keeps this dialog apart from the label picker in the
                // fragment manager.
                edgeColorPicker.show(requireActivity().getSupportFragmentManager(), "EDGE_COLOR");
                break;
            // The button is disabled before the save starts and re-enabled in both onComplete and
            // onError, so a second tap cannot start another save while one is running.
            case com.tools.reborn.edgescreen.R.id.tv_save_data:
                //Save data to database
                tvSaveData.setEnabled(false);
                // The callable runs on the io scheduler and the observer callbacks run on the main
                // thread, so the button changes and toasts happen on the UI thread.
                Completable.fromCallable(new MusicSettingsSaveTask(this)).subscribeOn(
                        Schedulers.io()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe(new CompletableObserver() {
                    @Override
                    public void onComplete() {
                        tvSaveData.setEnabled(true);
                        Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_success, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvSaveData.setEnabled(true);
                        Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed to compositeDisposable so that onDestroyView, which disposes it,
                        // covers a save still pending when the view goes.
                        compositeDisposable.add(d);
                    }
                });
                break;
        }
    }

}
