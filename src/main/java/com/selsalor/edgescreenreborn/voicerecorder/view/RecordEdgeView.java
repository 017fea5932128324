/*
 * Edge panel view that records WAV audio into a per-edge folder and shows a running timer. The
 * constructor inflates one of two layouts, binds the views and registers a local broadcast
 * receiver. setEdgeViewModel must then supply the edge model: its l field names the folder and
 * keys a database query whose result goes to RecorderStyleConsumer. onClick drives the record,
 * pause/resume, stop and edit actions, sharing the recording and paused flags, the recorder and
 * the static currentFile with timerTask and the runnables it posts. The timer ticks on a Handler
 * every 100 ms and counts tenths of a second.
 */
package com.selsalor.edgescreenreborn.voicerecorder.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.ev2;
import com.google.android.gms.dynamic.gv2;
import com.google.android.gms.dynamic.hv2;
import com.google.android.gms.dynamic.RecorderStyleConsumer;
import com.google.android.gms.dynamic.iv2;
import com.google.android.gms.dynamic.jv2;
import com.google.android.gms.dynamic.mv2;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.RecordingSaveRunnable;
import com.google.android.gms.dynamic.RecordStoppedRunnable;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.qv2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.rv2;
import com.google.android.gms.dynamic.su2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class RecordEdgeView extends ConstraintLayout implements View.OnClickListener {
    @BindView(R.id.recordButton)
    public AppCompatImageView recordButton;
    @BindView(R.id.guideline)
    public Guideline guildLine;
    @BindView(R.id.stopButton)
    public TextView btnStop;
    @BindView(R.id.pauseResumeButton)
    public TextView btnPauseResume;
    @BindView(R.id.timerView)
    public TextView txtTimer;
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;
    @BindView(R.id.permissionView)
    public RequestPermissionView permissionView;
    public Context context;
    /**
     * paused stops the timer from counting and decides whether the next pause/resume click pauses
     * or resumes.
     */
    public boolean paused = false;
    /**
     * Guards start and stop, so a second record click while recording, or a stop click when idle,
     * does nothing.
     */
    public boolean recording = false;

    /**
     * Counts 100 ms timer ticks. It is reset to 0 only when a new recording starts, so after stop
     * it still holds the last length.
     */
    public long elapsedTenths = 0;
    /**
     * Built with no looper argument, so it runs on the looper of the thread that creates the view,
     * which is where txtTimer is updated.
     */
    public final Handler handler = new Handler();
    public final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (!paused) {
                    updateTimerText(RecordEdgeView.this);
                }
                // The task reposts itself every 100 ms even while paused, skipping only the count;
                // only handler.removeCallbacks ends the loop.
                handler.postDelayed(this, 100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public CompositeDisposable disposables;
    public DatabaseHelper database;
    /**
     * Any failure during setup is only printed, which can leave the view partly set up.
     */
    public RecordEdgeView(Context context) {
        super(context);
        try {
            this.context = context;
            disposables = new CompositeDisposable();
            database = DatabaseHelper.a(context);
            // WAITING_TYPE defaults to 1; a value of 1 picks cv_record_edge, and any other value
            // picks cv_record_edge_left.
            this.waitingType = CustomizePreference.e(context).f("WAITING_TYPE", 1);
            if (this.waitingType == 1)
                LayoutInflater.from(context).inflate(R.layout.cv_record_edge, this, true);
            else
                LayoutInflater.from(context).inflate(R.layout.cv_record_edge_left, this, true);
            ButterKnife.bind(this, this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_ROTATE_SCREEN");
            intentFilter.addAction("ACTION_UPDATE_IF_NEEDED");
            intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
            // receiver is a field initializer, which runs right after super(), so it is already
            // set here.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
            recordButton.setOnClickListener(this);
            btnPauseResume.setOnClickListener(this);
            btnStop.setOnClickListener(this);
            btnEdit.setOnClickListener(this);
            // The pause/resume button stays hidden until a recording starts.
            btnPauseResume.setVisibility(View.GONE);
            btnEdit.setText(R.string.edit_item);
            btnStop.setText(R.string.stop_recording);
            // Clicks on the panel itself land in onClick's default branch.
            setOnClickListener(this);
            String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", 0L, 0L, 0L);
            txtTimer.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ACTION_UNREGISTER_ALL_CUSTOM_VIEW gets handling here. It cancels the subscriptions and
     * unregisters this receiver, then nulls the field so a repeat broadcast cannot unregister
     * twice; an IllegalArgumentException from unregistering is ignored.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (action == null) return;
            if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                try {
                    disposables.dispose();
                    if (receiver != null) {
                        LocalBroadcastManager.getInstance(RecordEdgeView.this.context).unregisterReceiver(receiver);
                        receiver = null;
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    };

    public int waitingType;
    public EdgePanelHost actionListener;
    public jv2 recorder;
    /**
     * Static, so every instance shares the file chosen by the last record click.
     */
    public static File currentFile;
    public EdgeModel edgeModel;
    /**
     * Increments before formatting, so each call adds one tenth. Example: a count that reaches
     * 37251 gives 3725 s, so hour is 1; 3725 % 3600 = 125, then / 60 gives 2 minutes; 3725 % 60
     * gives 5 seconds; the result shows as 01:02:05.
     */
    public static void updateTimerText(RecordEdgeView view) {
        view.elapsedTenths++;
        long seconds = view.elapsedTenths / 10;
        long hour = seconds / 3600L;
        long min = seconds % 3600L;
        min /= 60;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, min, seconds % 60);
        view.txtTimer.setText(time);
    }

    /**
     * Reads the static currentFile and edgeModel, so a recording must have been started. o is the
     * tick count times 100, the timer's time in milliseconds: 50 ticks give 5000.
     */
    public su2 getRecordingItem() {
        su2 recordingItem = new su2();
        recordingItem.m = currentFile.getName();
        recordingItem.n = currentFile.getPath();
        recordingItem.o = elapsedTenths * 100;
        recordingItem.p = System.currentTimeMillis();
        recordingItem.q = edgeModel.l;
        return recordingItem;
    }

    @Override
    public void onClick(View v) {
        // While rq2.h returns true, the permission view shows, and any click, on whichever view,
        // opens VoiceRecorderActivity with the edge model instead of acting.
        boolean needPermission = rq2.h(context);
        if (needPermission)
            permissionView.setVisibility(View.VISIBLE);
        else
            permissionView.setVisibility(View.GONE);

        if (needPermission) {
            if (actionListener != null) ((EdgeView) actionListener).u();
            Bundle bundle = new Bundle();
            bundle.putSerializable("EDGE_MODEL", edgeModel);
            Intent intent = new Intent(context, VoiceRecorderActivity.class);
            // NEW_TASK is required for startActivity when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_edit:
                if (actionListener != null) ((EdgeView) actionListener).u();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EDGE_MODEL", edgeModel);
                    Intent intent = new Intent(context, VoiceRecorderActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            case R.id.recordButton:

                if (!recording) {

                    hv2.b recorderConfig = new hv2.b(new iv2.a(new gv2.a(1, 2, 16, 44100)),
                            new rv2(this));
                    this.currentFile = null;
                    String mainFolder = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File mainFile = new File(mainFolder + "/Edge Screen Reborn/AudioRecorder/");
                    // mkdirs creates the missing parents too. Its result is only logged.
                    if (!mainFile.exists()) {
                        Log.d(RecordEdgeView.class.getSimpleName(), "" + mainFile.mkdirs());
                    }
                    // mkdir creates only the last level, which works because the parent folder was
                    // ensured just above.
                    File folder = new File(mainFolder + "/Edge Screen Reborn/AudioRecorder/" + this.edgeModel.l + "/");
                    if (!folder.exists()) {
                        Log.d(RecordEdgeView.class.getSimpleName(), "" + folder.mkdir());
                    }
                    // Takes the first AudioRecord_N.wav, counting from 1, that does not exist as a
                    // file: with _1 and _2 present, it picks AudioRecord_3.wav.
                    int index = 0;
                    do {
                        String nameFile = "AudioRecord_" + (++index) + ".wav";
                        String pathFile = mainFolder + "/Edge Screen Reborn/AudioRecorder/" + this.edgeModel.l + "/" + nameFile;
                        this.currentFile = new File(pathFile);
                    } while (this.currentFile.exists() && !this.currentFile.isDirectory());

                    ev2 wavRecorder = new mv2(recorderConfig, this.currentFile);
                    recorder = wavRecorder;
                    // The timer count restarts from zero for each recording.
                    elapsedTenths = 0;
                    this.recording = true;
                    // Open the output file and start the recording task
                    File outputFile = wavRecorder.b;
                    if (outputFile == null) {
                        throw new RuntimeException("file is null !");
                    }
                    FileOutputStream outputStream;
                    try {
                        outputStream = new FileOutputStream(outputFile);
                    } catch (FileNotFoundException e) {
                        // A failure to open the file surfaces as an unchecked exception that names
                        // the file.
                        throw new RuntimeException("could not build OutputStream from this file " + outputFile.getName(), e);
                    }
                    wavRecorder.d = outputStream;
                    wavRecorder.c.submit(wavRecorder.e);
                    String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", 0L, 0L, 0L);
                    txtTimer.setText(time);
                    // Removing first keeps a single tick loop if one was already posted.
                    handler.removeCallbacks(timerTask);
                    handler.postDelayed(timerTask, 0);
                    paused = false;
                    btnPauseResume.setText(R.string.pause_recording);
                    btnPauseResume.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.stopButton:
                if (recording) {
                    try {
                        // The timer stops before the recorder is finished; elapsedTenths keeps its
                        // value here.
                        handler.removeCallbacks(timerTask);
                        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", 0L, 0L, 0L);
                        txtTimer.setText(time);
                        btnPauseResume.setVisibility(View.GONE);
                        recording = false;
                        ((mv2) recorder).a();
                        // Saving runs on AsyncTask's background executor, off the UI thread.
                        AsyncTask.execute(new RecordingSaveRunnable(this));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Posted even when finishing the recorder threw IOException, since it sits
                    // outside the try.
                    recordButton.post(new RecordStoppedRunnable(this));
                }
                break;
            case R.id.pauseResumeButton:
                // recorder stays null until the first recording starts, so a pause/resume click
                // before then only shows a toast.
                if (recorder == null) {
                    Toast.makeText(context, "Please start recording first!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!paused) {
                    btnPauseResume.setText(context.getString(R.string.resume_recording));
                    // Stop pulling audio from the source
                    ((iv2.a) ((hv2.a) ((ev2) recorder).a).a).e = false;
                    // qv2 is posted to run 100 ms after reading stops.
                    btnPauseResume.postDelayed(new qv2(this), 100);
                } else {
                    btnPauseResume.setText(context.getString(R.string.pause_recording));
                    ev2 wavRecorder = (ev2) recorder;
                    // Allow pulling again and restart the recording task
                    ((iv2.a) ((hv2.a) wavRecorder.a).a).e = true;
                    wavRecorder.c.submit(wavRecorder.e);
                }
                // Flipped after either branch, so the timer stops or resumes counting on its next
                // tick.
                paused = !paused;
                break;
            default:
                // Taps outside the buttons, including taps on the panel itself, go to the host's
                // u().
                if (actionListener != null) ((EdgeView) actionListener).u();
                break;
        }
    }

    /**
     * Scales both axes to 1 + valueScale over 10 ms: 0.25 gives 1.25, and 0 restores the normal
     * size.
     */
    public final void scaleRecordButton(final float valueScale) {
        recordButton.animate().scaleX(1.0f + valueScale).scaleY(1.0f + valueScale).setDuration(10)
                .start();
    }

    /**
     * Must run before recording or getRecordingItem, which read edgeModel.l. The query runs on the
     * IO scheduler, and its result reaches RecorderStyleConsumer on the main thread. The
     * subscription joins disposables, so the unregister broadcast cancels it.
     */
    public void setEdgeViewModel(EdgeModel edgeModel) {
        this.edgeModel = edgeModel;
        long id = edgeModel.l;
        disposables.add(this.database.b.u().c(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecorderStyleConsumer(this)));
    }

    public void setActionEvent(EdgePanelHost action) {
        this.actionListener = action;
    }
}
