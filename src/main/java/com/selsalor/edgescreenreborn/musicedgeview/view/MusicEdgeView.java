/*
 * Drives a music-control edge panel: it inflates one of two layouts chosen by a stored preference,
 * tracks active media sessions through MediaSessionManager, and mirrors the playing session's
 * title, artist, art, position and queue into the bound views. Transport buttons go through
 * dispatchMediaKey, which sends key events to the adopted MediaController or, when there is none,
 * as explicit MEDIA_BUTTON broadcasts to a stored package and receiver. State shared across the
 * callbacks includes activeController, the current and default package and receiver names, and the
 * queue list with its title index. startListeningSessions fills mediaControllers before
 * registerControllerCallbacks walks it, and one local broadcast tears down the disposables, the
 * session listeners and the receiver together.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.MusicQueueAdapter;
import com.google.android.gms.dynamic.MusicTimeSeekListener;
import com.google.android.gms.dynamic.MusicQueueItem;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.MusicStyleConsumer;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.MusicStyleMapper;
import com.google.android.gms.dynamic.MusicArtConsumer;
import com.google.android.gms.dynamic.MusicQueueScrollRunnable;
import com.google.android.gms.dynamic.VolumeBarSetupRunnable;
import com.google.android.gms.dynamic.MusicArtLoadTask;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.MusicAccessCheckRunnable;
import com.google.android.gms.dynamic.MusicArtErrorHandler;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.ImageViewClickAnimation;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;
import com.selsalor.edgescreenreborn.musicedgeview.service.RemoteControllerService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every button and for its own background, and as the touch
 * listener for the buttons, where it never consumes the event.
 */
public class MusicEdgeView extends ConstraintLayout implements View.OnTouchListener, View.OnClickListener, MusicTimeView.MusicTimeUpdateListener {
    @BindView(R.id.next) public ImageViewClickAnimation btnNext;
    @BindView(R.id.previous) public ImageViewClickAnimation btnPrev;
    @BindView(R.id.playPause) public ImageViewClickAnimation btnPlayPause;
    @BindView(R.id.icon) public ImageView musicArt;
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.btnVolumnDown) public ImageViewClickAnimation btnDown;
    @BindView(R.id.btnVolumnUp)   public ImageViewClickAnimation btnUp;
    @BindView(R.id.volumeSeekbar) public SeekBar volumeSeekBar;
    @BindView(R.id.txtSong)  public TextView musicTitle;
    @BindView(R.id.txtAuthor)   public TextView musicArtist;
    @BindView(R.id.music_seek_bar_time)   public AppCompatSeekBar seekBarTime;
    @BindView(R.id.controller_icon) public ImageView controllerIcon;
    @BindView(R.id.permissionView)
    public RequestPermissionView permissionView;
    @BindView(R.id.music_current_time)
    public MusicTimeView musicTimeView;
    @BindView(R.id.music_list)
    public RecyclerView mRecyclerViewMusic;
    @BindView(R.id.guildLine)
    public Guideline guildLine;
    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;

    /**
     * Read from the "WAITING_TYPE" preference with default 1; 1 inflates cv_music_edge and any
     * other value inflates cv_music_edge_left.
     */
    public int waitingType;

    /**
     * Both values are in milliseconds, as MediaMetadata and PlaybackState report them; the time
     * seek bar works in whole seconds, so they are divided by 1000 before use.
     */
    public long playbackPosition;
    public long trackDuration;

    public DatabaseHelper dataManager;
    public CustomizePreference preferences;
    /**
     * Target of the fallback MEDIA_BUTTON broadcast; both are set to the stored defaults at
     * construction and again when the adopted session is destroyed.
     */
    public String currentPackageName, componentName;
    public EdgePanelHost actionListener;
    public rj2 permissionCallback;
    public Context context;
    public CompositeDisposable disposables;
    public Handler handler;
    public AudioManager audioManager;
    /**
     * The session whose controllerCallback is registered; while null, dispatchMediaKey first tries
     * to start listening and then falls back to a broadcast.
     */
    public MediaController activeController;
    public MediaController.Callback controllerCallback;
    public MediaSessionManager mediaSessionManager;
    /**
     * Replaced with an empty list by stopListeningSessions, so registerControllerCallbacks finds
     * nothing to adopt until a new list arrives.
     */
    public List<MediaController> mediaControllers;
    public MediaSessionManager.OnActiveSessionsChangedListener sessionsChangedListener;
    /**
     * Passed as the flags of queryBroadcastReceivers, so no extra resolve options are requested.
     */
    public static final int DEFAULT_FLAG = 0;
    public EdgeModel edgeViewModel;
    /**
     * Maps a queue title to its position; with duplicate titles the later put overwrites, so the
     * last index wins.
     */
    public ArrayMap<String,Integer> queueIndexByTitle;
    public ArrayList<MusicQueueItem> queueItems;

    public MusicQueueAdapter musicAdapter;
    /**
     * The whole setup sits in one try block, so any failure only prints a trace and leaves the
     * fields after the failing step unset. Layout inflation must come before ButterKnife.bind,
     * because bind looks the IDs up in the inflated hierarchy.
     */
    public MusicEdgeView(Context context) {
        super(context);
        try {
            this.context = context;
            disposables = new CompositeDisposable();
            dataManager = DatabaseHelper.a(context);
            preferences = CustomizePreference.e(this.context);
            waitingType = preferences.f("WAITING_TYPE", 1);
            if (waitingType == 1) {
                LayoutInflater.from(context).inflate(R.layout.cv_music_edge, this, true);
            } else {
                LayoutInflater.from(context).inflate(R.layout.cv_music_edge_left, this, true);
            }
            ButterKnife.bind(this, this);
            handler = new Handler();
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Registration failures are swallowed so the rest of the setup still runs.
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
                intentFilter.addAction("ACTION_UPDATE_IF_NEEDED");
                intentFilter.addAction("ACTION_UPDATE_MUSIC_DEFAULT");
                LocalBroadcastManager.getInstance(this.context).registerReceiver(actionReceiver, intentFilter);
            } catch (Exception e) {
            }
            btnEdit.setText(R.string.edit_item);
            musicTitle.setText(R.string.default_track);
            musicArtist.setText(R.string.default_artist);
            musicTimeView.setOnMusicTimeUpdate(this);
            // Selecting the title TextView is what lets a marquee-style title scroll.
            musicTitle.setSelected(true);
            btnPlayPause.setOnClickListener(this);
            btnPrev.setOnClickListener(this);
            btnNext.setOnClickListener(this);
            musicArt.setOnClickListener(this);
            btnEdit.setOnClickListener(this);
            btnDown.setOnClickListener(this);
            btnUp.setOnClickListener(this);
            btnPrev.setOnTouchListener(this);
            btnNext.setOnTouchListener(this);
            btnPlayPause.setOnTouchListener(this);
            musicArt.setOnTouchListener(this);
            btnDown.setOnTouchListener(this);
            btnUp.setOnTouchListener(this);
            // A tap on the panel background reaches onClick with an ID matching no case, so it
            // takes the default branch.
            setOnClickListener(this);

            // An empty string means no default player has been chosen; dispatchMediaKey and the
            // art click treat empty names as that case.
            defaultPackageName = preferences.b.a("PACKET_ACTIVE_MEDIA_DEFAULT", "");
            defaultComponentName = preferences.b.a("COMPONENT_ACTIVE_MEDIA_DEFAULT", "");
            seekBarTime.setOnSeekBarChangeListener(new MusicTimeSeekListener(this));

            handler.post(new VolumeBarSetupRunnable(this));
            // The defaults are read first so the current target starts out equal to them.
            currentPackageName = defaultPackageName;
            componentName = defaultComponentName;
            queueIndexByTitle = new ArrayMap<>();
            queueItems = new ArrayList<>();

            final SpeedyLinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(context);
            mRecyclerViewMusic.setLayoutManager(layoutManager);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * The check is posted rather than run inline, so it runs after attachment has finished; the
     * same runnable is posted again on ACTION_UPDATE_IF_NEEDED.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler().post(new MusicAccessCheckRunnable(this));
    }

    public String defaultPackageName;
    public String defaultComponentName;

    /**
     * Every click is gated on rq2.B(context): when it returns false, the notification listener
     * settings screen opens instead, with FLAG_ACTIVITY_NEW_TASK because the context need not be
     * an Activity, and the host's u() is called.
     */
    @Override
    public void onClick(View v) {
        if (!rq2.B(context)) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (actionListener != null) {
                ((EdgeView) actionListener).u();
            }
            return;
        }
        // Any successful click hides the permission view if it was showing.
        if (permissionView.getVisibility() == View.VISIBLE) {
            permissionView.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.previous:
                dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
            case R.id.playPause:
                // A single headset-hook key is sent for both play and pause, so the button does
                // not need to know the current state.
                dispatchMediaKey(KeyEvent.KEYCODE_HEADSETHOOK);
                break;
            // The art opens the current player's launcher activity; if the package has no launch
            // intent, the resulting exception is caught and printed. With no current package, the
            // default-player chooser opens instead.
            case R.id.icon:
                if (!currentPackageName.equals("")) {
                    try {
                        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(currentPackageName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (actionListener != null) {
                        ((EdgeView) actionListener).u();
                    }
                }else {
                    getDefaultMusic();
                }
                break;
            case R.id.next:
                dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
            case R.id.btn_edit:
                getDefaultMusic();
                break;
            // Volume changes are posted to the handler rather than run inline.
            case R.id.btnVolumnUp:
                handler.removeCallbacks(null);
                handler.post(new VolumeUpTask());
                break;
            case R.id.btnVolumnDown:
                handler.removeCallbacks(null);
                handler.post(new VolumeDownTask());
                break;
            default:
                if (actionListener != null) {
                    ((EdgeView) actionListener).u();
                }
                break;
        }
    }

    /**
     * The callback object is built once and reused for every controller adopted later. Controllers
     * that are null, report no playback state, or are neither playing nor buffering are skipped;
     * for each one that qualifies, the callback is moved off the previous activeController before
     * the new one is adopted, so only one controller holds it at a time.
     */
    public final void registerControllerCallbacks() {
        if (controllerCallback == null) {
            controllerCallback = new MediaController.Callback() {
                @Override
                public void onSessionDestroyed() {
                    super.onSessionDestroyed();
                    // When the adopted session goes away, the key target returns to the stored
                    // defaults so the next dispatch can fall back to a broadcast.
                    activeController = null;
                    currentPackageName = defaultPackageName;
                    componentName = defaultComponentName;
                }

                @Override
                public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
                    super.onAudioInfoChanged(info);
                }

                @Override
                public void onMetadataChanged(MediaMetadata metadata) {
                    super.onMetadataChanged(metadata);
                    updateMetadata(metadata);
                }

                @Override
                public void onPlaybackStateChanged(PlaybackState state) {
                    super.onPlaybackStateChanged(state);
                    if (state == null) {
                        return;
                    }
                    switch (state.getState()) {
                        case PlaybackState.STATE_PLAYING:
                            playbackPosition = state.getPosition();
                            musicTimeView.updateTime(playbackPosition, trackDuration, true);
                            btnPlayPause.setImageResource(R.drawable.ic_pause);
                            break;
                        case PlaybackState.STATE_PAUSED:
                            playbackPosition = state.getPosition();
                            musicTimeView.updateTime(playbackPosition, trackDuration, false);
                            btnPlayPause.setImageResource(R.drawable.ic_play);
                            break;
                    }
                }

                @Override
                public void onQueueChanged(List<MediaSession.QueueItem> queue) {
                    super.onQueueChanged(queue);
                    queueItems.clear();
                    queueIndexByTitle.clear();
                    if (queue != null && queue.size() > 0) {
                        for (int i = 0; i < queue.size(); i++) {
                            MusicQueueItem item = new MusicQueueItem();
                            try {
                                item.m = queue.get(i).getDescription().getTitle().toString();
                                item.n = queue.get(i).getDescription().getSubtitle().toString();
                                item.l = queue.get(i).getQueueId();
                            }catch (NullPointerException e){
                                e.printStackTrace();
                            }

                            queueItems.add(item);
                            queueIndexByTitle.put(item.m, i);
                        }
                    }

                    // musicAdapter is not assigned in the constructor, so it must be set before a
                    // queue change arrives.
                    musicAdapter.notifyDataSetChanged();
                }

                @Override
                public void onQueueTitleChanged(CharSequence title) {
                    super.onQueueTitleChanged(title);
                }

                @Override
                public void onExtrasChanged(Bundle extras) {
                    super.onExtrasChanged(extras);
                }

                @Override
                public void onSessionEvent(String event, Bundle extras) {
                    super.onSessionEvent(event, extras);
                }

            };
        }
        // Attach to every session that is playing or buffering; the last one wins
        for (MediaController controller : mediaControllers) {
            if (controller == null || controller.getPlaybackState() == null) {
                continue;
            }
            if (controller.getPlaybackState().getState() != PlaybackState.STATE_PLAYING && controller.getPlaybackState().getState() != PlaybackState.STATE_BUFFERING) {
                continue;
            }

            try {
                // Failures while detaching from the previous controller are printed and do not
                // stop the new controller from being adopted.
                if (controllerCallback != null && activeController != null) {
                    activeController.unregisterCallback(controllerCallback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            activeController = controller;
            // The receiver lookup takes the first MEDIA_BUTTON receiver declared by this package;
            // if none matches, componentName keeps its previous value, and a null anywhere in the
            // lookup resets it to the default.
            currentPackageName = activeController.getPackageName();

            try {
                if (!TextUtils.isEmpty(currentPackageName)) {
                    controllerIcon.setImageDrawable(rq2.x(getContext(), currentPackageName, ""));
                    Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
                    for (ResolveInfo resolveInfo : context.getPackageManager().queryBroadcastReceivers(intent, DEFAULT_FLAG)) {
                        if (resolveInfo.activityInfo.packageName.equals(currentPackageName)) {
                            componentName = resolveInfo.activityInfo.name;
                            break;
                        }
                    }
                }
            } catch (NullPointerException e) {
                componentName = defaultComponentName;
            }

            // Metadata is pushed once right away because the callback reports only later changes;
            // the queue is filled here for the same reason.
            updateMetadata(controller.getMetadata());
            activeController.registerCallback(controllerCallback);
            try {
                List<MediaSession.QueueItem> queue = controller.getQueue();

                queueItems.clear();
                queueIndexByTitle.clear();
                if (queue != null && queue.size() > 0) {
                    for (int i = 0; i < queue.size(); i++) {
                        MusicQueueItem item = new MusicQueueItem();
                        try {
                            item.m = queue.get(i).getDescription().getTitle().toString();
                            item.n = queue.get(i).getDescription().getSubtitle().toString();
                            item.l = queue.get(i).getQueueId();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        queueItems.add(item);
                        queueIndexByTitle.put(item.m, i);
                    }
                }
                musicAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The query runs on the io scheduler, is mapped by MusicStyleMapper.l and delivered to
     * MusicStyleConsumer on the main thread. Its disposable joins disposables, so clearAllState
     * cancels it.
     */
    public void setEdgeViewModel(EdgeModel edgeViewModel) {
        this.edgeViewModel = edgeViewModel;
        disposables.add(dataManager.b.u().c(edgeViewModel.l).subscribeOn(Schedulers.io()).map(MusicStyleMapper.l)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MusicStyleConsumer(this), Throwable::printStackTrace));
    }

    /**
     * Null metadata is ignored. A null or empty title or artist shows the default strings instead.
     * Album art loads on the io scheduler and is delivered on the main thread.
     */
    public void updateMetadata(MediaMetadata mediaMetadata) {
        if (mediaMetadata == null) {
            return;
        }
        try {
            String title = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            String artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            // getLong returns 0 when the duration key is absent, which skips the seek-bar and
            // time-view reset below.
            trackDuration = mediaMetadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
            musicTitle.setText(title != null && !title.isEmpty()  ? title : context.getString(R.string.default_track));
            musicArtist.setText(artist != null && !artist.isEmpty() ? artist : context.getString(R.string.default_artist));
            disposables.add(Single.fromCallable(new MusicArtLoadTask(this, mediaMetadata))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MusicArtConsumer(this), new MusicArtErrorHandler(this)));

            // The seek bar max is in seconds: a duration of 215000 ms gives a max of 215. The time
            // view restarts at 0 here, and updatePlaybackState then moves it to the real position.
            if(trackDuration > 0) {

                seekBarTime.setMax((int) (trackDuration / 1000));
                // Counts only STATE_PLAYING as playing; a buffering session shows as paused.
                boolean isPlaying = activeController != null && activeController.getPlaybackState() != null && (activeController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING);
                musicTimeView.updateTime(0, trackDuration, isPlaying);
            }

            if (activeController != null) {
                updatePlaybackState(activeController.getPlaybackState());
            }
            // Scroll the queue list to the current track
            if (queueItems != null && queueItems.size() > 3) {
                try {
                    // A title missing from the index returns null, and unboxing it to int throws;
                    // the catch then skips the scroll.
                    int playIndex = queueIndexByTitle.get(title);
                    mRecyclerViewMusic.post(new MusicQueueScrollRunnable(this, playIndex));
                }catch (Exception ignore) {

                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Calls the host's u() first, then opens ChooseAudioDefaultActivity with the current EdgeModel
     * under "EDGE_MODEL". FLAG_ACTIVITY_NEW_TASK is needed from a non-Activity context, and
     * CLEAR_TOP with SINGLE_TOP reuses a running instance. If the activity cannot be found, the
     * click does nothing.
     */
    public void getDefaultMusic() {
        if (actionListener != null) {
            ((EdgeView) actionListener).u();
        }

        try {
            Intent intent = new Intent(context, ChooseAudioDefaultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("EDGE_MODEL", edgeViewModel);
            intent.putExtras(bundle);
            intent.setAction("ACTION_DEFAULT_MUSIC");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Handles three local actions: a full teardown, a permission-view refresh followed by a posted
     * access check, and a reload of the stored default player.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mcontext, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }

            // After the teardown, the receiver is unregistered and disposables is disposed; a
            // disposed CompositeDisposable disposes anything added to it later, so later art loads
            // and style queries are cancelled at once.
            if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                handler.removeCallbacks(null);
                clearAllState(null);
            } else if (action.equals("ACTION_UPDATE_IF_NEEDED")) {
                // When rq2.B returns false, the permission view is shown and wired to the host,
                // the permission callback and the edge model; otherwise it is hidden.
                if (!rq2.B(mcontext)) {
                    permissionView.setVisibility(View.VISIBLE);
                    permissionView.setActionEvent(actionListener);
                    permissionView.setupPermission(permissionCallback, "SAMPLEDEV_MUSIC_EDGE", edgeViewModel);
                } else {
                    permissionView.setVisibility(View.GONE);
                }
                new Handler().post(new MusicAccessCheckRunnable(MusicEdgeView.this));
            } else if (action.equals("ACTION_UPDATE_MUSIC_DEFAULT")){
                // Only the defaults are reloaded; the current target keeps its value until a
                // session ends or dispatchMediaKey finds it empty.
                defaultPackageName = preferences.b.a("PACKET_ACTIVE_MEDIA_DEFAULT", "");
                defaultComponentName = preferences.b.a("COMPONENT_ACTIVE_MEDIA_DEFAULT", "");
            }
        }
    };

    /**
     * Returning false leaves the event unconsumed, so the click listener still fires.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void setActionEvent(EdgePanelHost actionEvent) {
        this.actionListener = actionEvent;
    }

    /**
     * Sends a down event and then an up event for one key, each stamped with the current uptime.
     * Starting the listener first can adopt a session that is already playing, so the controller
     * path is tried before the broadcast fallback.
     */
    public final void dispatchMediaKey(int keyCode) {
        if (activeController == null) {
            startListeningSessions();
        }

        if (activeController != null) {
            long when = SystemClock.uptimeMillis();
            final KeyEvent evDown = new KeyEvent(when, when, KeyEvent.ACTION_DOWN, keyCode, 0);
            activeController.dispatchMediaButtonEvent(evDown);
            when = SystemClock.uptimeMillis();
            final KeyEvent evUp = new KeyEvent(when, when, KeyEvent.ACTION_UP, keyCode, 0);
            activeController.dispatchMediaButtonEvent(evUp);
        } else {
            // No active session: send the key straight to the chosen media receiver
            if (currentPackageName == null || componentName == null || currentPackageName.isEmpty() || componentName.isEmpty()) {
                currentPackageName = defaultPackageName;
                componentName = defaultComponentName;
                if (currentPackageName.equals("") || componentName.equals("")) {
                    getDefaultMusic();
                    return;
                }
            }
            // Both intents name the receiver explicitly, so only the chosen player's component
            // gets the down and up events, in that order.
            Intent intentDown = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            Intent intentUp = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            intentDown.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            intentUp.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            ComponentName name = new ComponentName(currentPackageName, componentName);
            intentDown.setComponent(name);
            intentUp.setComponent(name);
            context.sendOrderedBroadcast(intentDown, null);
            context.sendOrderedBroadcast(intentUp, null);
        }
    }

    /**
     * Disposes subscriptions, stops session tracking, then unregisters the receiver. Setting the
     * field to null makes a second call skip the unregister, and any exception during teardown is
     * swallowed.
     */
    private void clearAllState(View view) {
        try {
            disposables.dispose();
            stopListeningSessions();
            if (actionReceiver != null) {
                LocalBroadcastManager.getInstance(this.context).unregisterReceiver(actionReceiver);
                actionReceiver = null;
            }
        } catch (Exception ignored) {
        }
    }

    public void startListeningSessions() {
        // Drops the listener and callbacks of an earlier call, so only one stays registered.
        stopListeningSessions();
        try {
            // getActiveSessions needs this app's notification listener component to be enabled and
            // throws a SecurityException otherwise; the catch then opens the notification listener
            // settings.
            if (context.getSystemService(Context.MEDIA_SESSION_SERVICE) instanceof MediaSessionManager) {
                mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
                ComponentName componentName = new ComponentName(context, RemoteControllerService.class);
                sessionsChangedListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
                    @Override
                    public void onActiveSessionsChanged(List<MediaController> controllers) {
                        synchronized (this) {
                            mediaControllers = controllers;
                            registerControllerCallbacks();
                        }
                    }
                };

                // The change listener is added before the current list is read, because it fires
                // only on later changes; the initial list is adopted right away in the block
                // below.
                mediaSessionManager.addOnActiveSessionsChangedListener(sessionsChangedListener, componentName);
                synchronized (this) {
                    mediaControllers = mediaSessionManager.getActiveSessions(componentName);
                    registerControllerCallbacks();
                }
            }
        } catch (Throwable t) {
            try {
                context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Does nothing if listening never started. It removes the change listener, detaches the
     * callback from every controller in the last list, and leaves activeController as it is.
     */
    public void stopListeningSessions() {
        try {
            if (mediaSessionManager == null) {
                return;
            }
            if (sessionsChangedListener != null) {
                mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener);
            }

            synchronized (this) {
                if (controllerCallback != null) {
                    try {
                        for (MediaController controller : mediaControllers) {
                            controller.unregisterCallback(controllerCallback);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                mediaControllers = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the view. getPosition gives the position at the state's last update, shown
     * in whole seconds: 95000 ms sets progress 95. Any state other than PLAYING shows the play
     * icon.
     */
    public final synchronized void updatePlaybackState(PlaybackState playbackState) {
        if (playbackState == null) {
            return;
        }
        this.playbackPosition = playbackState.getPosition();
        seekBarTime.setProgress((int) (playbackPosition / 1000));
        boolean isPlaying = playbackState.getState() == PlaybackState.STATE_PLAYING;
        musicTimeView.updateTime(playbackPosition, trackDuration, isPlaying);
        btnPlayPause.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /**
     * Raises the music stream by one step, capped at the maximum: with a maximum of 15, a volume
     * of 13 becomes 14, and 14 becomes 15 through the else branch. The volume seek bar is kept in
     * step with the stream.
     */
    public class VolumeUpTask implements Runnable {


        @Override
        public void run() {
            try {
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                if (volume + 1 < maxVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume + 1, 0);
                    volumeSeekBar.setProgress(volume + 1);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                    volumeSeekBar.setProgress(maxVolume);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Lowers the music stream by one step, with a floor of zero: a volume of 5 becomes 4, and both
     * 1 and 0 end at 0 through the else branch.
     */
    public class VolumeDownTask implements Runnable {

        @Override
        public void run() {
            try {
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                if (volume > 1) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume - 1, 0);
                    volumeSeekBar.setProgress(volume - 1);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    volumeSeekBar.setProgress(0);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
