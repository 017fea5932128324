/*
 * Lets the user edit how a voice-recorder edge looks: text size and edge radius from two seek
 * bars, and label, edge and background colours through colour-picker dialogs. onCreateView needs
 * an EdgeModel under the "EDGE_MODEL" argument; without one it shows an error toast and finishes
 * the activity. With one, it queries DatabaseHelper by the model's l field on an io thread and
 * hands the result to RecorderSettingsLoadedObserver on the main thread. The rj2 in voiceSettings
 * is the shared edit state: seek releases write n and q, the dialogs open on o, r and v,
 * VoiceRecorderActivity writes chosen colours back into those fields, and the save button runs
 * VoiceRecordSettingsSaveTask in the background.
 */
package com.selsalor.edgescreenreborn.voicerecorder.view;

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

import com.google.android.gms.dynamic.VoiceRecordSettingsDefaultsFallback;
import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.VoiceRecordSettingsScrollListener;
import com.google.android.gms.dynamic.VoiceRecordSettingsSaveTask;
import com.google.android.gms.dynamic.RecorderSettingsLoadedObserver;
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

/**
 * One instance listens to both seek bars and all four clickable views, so onClick and
 * getProgressOnActionUp tell the sources apart by view id.
 */
public class VoiceRecordSettingsFragment extends Fragment implements BubbleSeekBar.OnProgressChangedListener, View.OnClickListener {

    @BindView(com.tools.reborn.edgescreen.R.id.seekTextSize)
    public BubbleSeekBar seekTextSize;
    @BindView(com.tools.reborn.edgescreen.R.id.seekEdgeRadius)
    public BubbleSeekBar seekEdgeRadius;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_label_color)
    public SettingsItem6 tvLabelColor;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_edge_color)
    public SettingsItem6 tvEdgeColor;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_background_color)
    public SettingsItem6 tvBackground;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_save_data)
    public TextView tvSaveData;
    @BindView(com.tools.reborn.edgescreen.R.id.scroll_container)
    public ScrollView scrollContainer;
    /**
     * A fresh container is made on every successful onCreateView, so disposing the previous one in
     * onDestroyView does not block subscriptions added after the view is created again.
     */
    public CompositeDisposable disposables;


    public EdgeModel edgeModel;   // Current edit edgeModel
    /**
     * Written by this fragment's listeners and, for the three colours, by
     * VoiceRecorderActivity.onColorSelected through its settingsFragment reference; within this
     * fragment only the save task started by the save button receives them for saving.
     */
    public rj2 voiceSettings;
    /**
     * Taken once in onCreateView and reused later by the save callbacks to show toasts.
     */
    public Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.tools.reborn.edgescreen.R.layout.fragment_settings_voice, container, false);
        ButterKnife.bind(this, root);
        context = getContext();
        // The hosting activity passes its intent extras as these arguments; if the intent carried
        // none, getArguments() is null, edgeModel stays null and the error branch below runs.
        if (getArguments() != null) {
            edgeModel = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        }
        // On this branch no listener is attached and disposables stays null, but root is still
        // returned to the fragment manager.
        if (edgeModel == null) {
            // something went wrong.
            Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err, Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        } else {
            // Created only on the success path, which is why onDestroyView() null-checks it.
            disposables = new CompositeDisposable();
            // Created before any listener is attached, so a seek release or colour choice that
            // arrives before the database query finishes still has an object to write into.
            voiceSettings = new rj2();
            seekTextSize.setOnProgressChangedListener(this);
            seekEdgeRadius.setOnProgressChangedListener(this);
            tvLabelColor.setOnClickListener(this);
            tvEdgeColor.setOnClickListener(this);
            tvSaveData.setOnClickListener(this);
            tvBackground.setOnClickListener(this);
            scrollContainer
                    .getViewTreeObserver()
                    .addOnScrollChangedListener(new VoiceRecordSettingsScrollListener(this));

            // The query keyed by edgeModel.l runs on an io thread; a failure is handed to
            // VoiceRecordSettingsDefaultsFallback rather than straight to the observer, and the
            // result arrives on the main thread so the observer may touch views.
            DatabaseHelper.a(context)
                    .b.u()
                    .b(edgeModel.l)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(new VoiceRecordSettingsDefaultsFallback(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RecorderSettingsLoadedObserver(this));
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.tools.reborn.edgescreen.R.id.tv_save_data:
                // Disabled so repeated taps cannot start overlapping saves; onComplete and onError
                // both enable it again, so a failed save never leaves the button dead.
                tvSaveData.setEnabled(false);
                // fromCallable runs the task on an io thread; its outcome, success or a thrown
                // exception, comes back on the main thread, where the toast and button update
                // happen.
                Completable.fromCallable(new VoiceRecordSettingsSaveTask(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registering here lets onDestroyView() cancel the save if the view is
                                // destroyed first.
                                disposables.add(d);
                            }

                            @Override
                            public void onComplete() {
                                tvSaveData.setEnabled(true);
                                Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_success, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                tvSaveData.setEnabled(true);
                                // A save task that throws ends here; the edited values are still
                                // in voiceSettings, so pressing save again retries with them.
                                Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case com.tools.reborn.edgescreen.R.id.tv_label_color:
                // The "id" value, here the label item's view id, comes back from the picker as
                // dialogId in VoiceRecorderActivity.onColorSelected, which uses it to pick the
                // field to update; "color" opens the picker on the current voiceSettings.o.
                ColorPickerDialog colorDialog = new ColorPickerDialog();
                Bundle dialogArgs = vo.b("id", com.tools.reborn.edgescreen.R.id.tv_label_color, "dialogType", 1);
                dialogArgs.putInt("color", voiceSettings.o);
                dialogArgs.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
                dialogArgs.putBoolean("alpha", true);
                dialogArgs.putBoolean("allowCustom", true);
                dialogArgs.putBoolean("allowPresets", true);
                dialogArgs.putInt("dialogTitle", c52.cpv_default_title);
                dialogArgs.putBoolean("showColorShades", true);
                dialogArgs.putInt("colorShape", 1);
                dialogArgs.putInt("presetsButtonText", c52.cpv_presets);
                dialogArgs.putInt("customButtonText", c52.cpv_custom);
                dialogArgs.putInt("selectedButtonText", c52.cpv_select);
                colorDialog.setArguments(dialogArgs);
                colorDialog.show(requireActivity().getSupportFragmentManager(), "LABEL_COLOR");
                // Show dialog
                break;
            case com.tools.reborn.edgescreen.R.id.tv_edge_color:
                // Show dialog
                colorDialog = new ColorPickerDialog();
                dialogArgs = vo.b("id", com.tools.reborn.edgescreen.R.id.tv_edge_color, "dialogType", 1);
                dialogArgs.putInt("color", voiceSettings.r);
                dialogArgs.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
                dialogArgs.putBoolean("alpha", true);
                dialogArgs.putBoolean("allowCustom", true);
                dialogArgs.putBoolean("allowPresets", true);
                dialogArgs.putInt("dialogTitle", c52.cpv_default_title);
                dialogArgs.putBoolean("showColorShades", true);
                dialogArgs.putInt("colorShape", 1);
                dialogArgs.putInt("presetsButtonText", c52.cpv_presets);
                dialogArgs.putInt("customButtonText", c52.cpv_custom);
                dialogArgs.putInt("selectedButtonText", c52.cpv_select);
                colorDialog.setArguments(dialogArgs);
                colorDialog.show(requireActivity().getSupportFragmentManager(), "EDGE_COLOR");
                break;
            case com.tools.reborn.edgescreen.R.id.tv_background_color:
                // Show dialog
                colorDialog = new ColorPickerDialog();
                dialogArgs = vo.b("id", com.tools.reborn.edgescreen.R.id.tv_background_color, "dialogType", 1);
                dialogArgs.putInt("color", voiceSettings.v);
                dialogArgs.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
                dialogArgs.putBoolean("alpha", true);
                dialogArgs.putBoolean("allowCustom", true);
                dialogArgs.putBoolean("allowPresets", true);
                dialogArgs.putInt("dialogTitle", c52.cpv_default_title);
                dialogArgs.putBoolean("showColorShades", true);
                dialogArgs.putInt("colorShape", 1);
                dialogArgs.putInt("presetsButtonText", c52.cpv_presets);
                dialogArgs.putInt("customButtonText", c52.cpv_custom);
                dialogArgs.putInt("selectedButtonText", c52.cpv_select);
                colorDialog.setArguments(dialogArgs);
                colorDialog.show(requireActivity().getSupportFragmentManager(), "EDGE_COLOR");
                break;
        }
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Values are stored only when the finger lifts, so a bar dragged from 10 past 25 and
        // released at 18 stores 18.
        switch (bubbleSeekBar.getId()) {
            case com.tools.reborn.edgescreen.R.id.seekTextSize:
                voiceSettings.n = progress;
                break;
            case com.tools.reborn.edgescreen.R.id.seekEdgeRadius:
                voiceSettings.q = progress;
                break;
        }
    }

    /**
     * Left empty, so intermediate drag positions are never written to voiceSettings.
     */
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }
}
