/*
 * Builds a quick-tools edge panel. The constructor inflates the left or right layout by
 * WAITING_TYPE, registers one receiver both locally and with the system, and on M and later adds a
 * torch callback. setEdgeViewModel follows the edge's stored settings, and each emission runs a(),
 * which styles the panel and loads the tools off the main thread into rt2; refresh reloads only
 * their states. A tap reaches e(), which either flips a setting and refreshes, opens a settings
 * screen after closing the edge, or closes the edge and hands a global action to runAction.
 * release undoes every registration once, and from then on refresh does nothing.
 */
package com.selsalor.edgescreenreborn.tooledge.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ActionDispatcher;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.ToolEdgeAdapter;
import com.google.android.gms.dynamic.EdgeItemClickListener;
import com.google.android.gms.dynamic.mt2;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rt2;
import com.google.android.gms.dynamic.st2;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.vt2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * Edge panel of quick tools. A toggle flips its setting and stays open, showing the new state; a
 * toggle the platform no longer lets an app flip opens its settings panel instead. The other tools
 * close the edge and run a global action (through ActionDispatcher). The states are read again
 * after each tap and whenever the system reports a change.
 */
public class ToolEdgeView extends ConstraintLayout implements View.OnClickListener, EdgeItemClickListener {
    public TextView btnEdit;
    public RecyclerView mRecyclerView;
    public RoundConstrainView roundConstrainView;
    public Guideline guideline;
    public Context context;
    public EdgeModel edgeModel;
    public EdgePanelHost actionEvent;
    public rj2 settings;
    /** The edge's tools as loaded (st2 refreshes these), and the copy the adapter shows. */
    public ArrayList<mt2> buttons;
    /**
     * e() indexes this list with the tapped position; nothing in this class assigns it.
     */
    public ArrayList<mt2> items;
    public ToolEdgeAdapter adapter;
    public CompositeDisposable disposables;
    public DatabaseHelper database;
    /**
     * 1 selects the right-edge layout; any other value selects the left one. The preference
     * defaults to 1.
     */
    public int waitingType;
    public BluetoothAdapter bluetoothAdapter;
    public ConnectivityManager connectivityManager;
    public WifiManager wifiManager;
    public AudioManager audioManager;
    public LocationManager locationManager;
    public CameraManager cameraManager;
    /**
     * Only the torch callback writes this; it is false until the first report, and markFlash
     * copies it onto the flash tools.
     */
    public boolean flashOn;
    /**
     * Set once by release; it makes refresh and any later release return at once.
     */
    public boolean released;

    /** Set from registration on; the flash has no other way to be read. */
    public CameraManager.TorchCallback torchCallback;

    /**
     * Local ACTION_UNREGISTER_ALL_CUSTOM_VIEW lets go of everything; the system's state broadcasts
     * read the states again.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if ("ACTION_UNREGISTER_ALL_CUSTOM_VIEW".equals(intent.getAction())) {
                release();
            } else {
                refresh();
            }
        }
    };

    public ToolEdgeView(Context context) {
        super(context);
        this.context = context;
        disposables = new CompositeDisposable();
        database = DatabaseHelper.a(context);
        // WifiManager is taken from the application context so the system service does not hold on
        // to the view's context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // On a device without Bluetooth the manager or adapter is null, and the Bluetooth tool
        // then opens the settings screen instead.
        bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        waitingType = CustomizePreference.e(context).f("WAITING_TYPE", 1);
        LayoutInflater.from(context).inflate(waitingType == 1 ? R.layout.cv_app_edge : R.layout.cv_app_edge_left, this, true);
        btnEdit = findViewById(R.id.btn_edit);
        mRecyclerView = findViewById(R.id.recycler_view);
        roundConstrainView = findViewById(R.id.rounded_view);
        guideline = findViewById(R.id.guideline);
        btnEdit.setText(R.string.edit_item);
        btnEdit.setOnClickListener(this);
        // The whole panel is a click target, so a tap outside the edit button also reaches onClick
        // and closes the edge.
        setOnClickListener(this);

        IntentFilter local = new IntentFilter();
        vo.s(local, "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // The same receiver is registered twice, locally for the three app actions and with the
        // system for the six state broadcasts, so release has to unregister it from both.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, local);
        IntentFilter system = new IntentFilter();
        vo.s(system, WifiManager.WIFI_STATE_CHANGED_ACTION, BluetoothAdapter.ACTION_STATE_CHANGED, AudioManager.RINGER_MODE_CHANGED_ACTION);
        vo.s(system, Intent.ACTION_AIRPLANE_MODE_CHANGED, ConnectivityManager.CONNECTIVITY_ACTION, LocationManager.PROVIDERS_CHANGED_ACTION);
        context.registerReceiver(receiver, system);
        // Torch callbacks exist from M on; without a CameraManager the flash state is never
        // reported and flashOn stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cameraManager != null) {
            torchCallback = new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    flashOn = enabled;
                    // buttons can still be null before the first load finishes; markFlash accepts
                    // null and returns it unchanged.
                    markFlash(buttons);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            };
            // The callback runs on the main looper, so notifying the adapter from it happens on
            // the UI thread.
            cameraManager.registerTorchCallback(torchCallback, new Handler(Looper.getMainLooper()));
        }
    }

    public void setActionEvent(EdgePanelHost actionEvent) {
        this.actionEvent = actionEvent;
    }

    /** Follows the edge's settings: each time they are stored, the panel is styled and filled anew. */
    public void setEdgeViewModel(EdgeModel model) {
        edgeModel = model;
        // Each stored version of the edge's settings arrives on the main thread and runs a()
        // again. The subscription sits in disposables, so release stops it.
        disposables.add(database.b.u().c(model.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::a));
    }

    /** Styles the panel as LinkEdgeStyleConsumer does, then loads the edge's tools with their states (vt2) into rt2. */
    public void a(rj2 settings) {
        this.settings = settings;
        roundConstrainView.setBackgroundColor(settings.r);
        roundConstrainView.roundSide(waitingType, settings.q, guideline, settings.u);
        btnEdit.setTextColor(settings.o);
        // settings.s is the number of grid columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, settings.s));
        disposables.add(Single.fromCallable(() -> {
                    // buttons is replaced on the io thread before vt2 runs on it. markFlash is
                    // applied to vt2's result so the torch state reported earlier survives the
                    // reload.
                    buttons = new ArrayList<>(database.b.toolDao().a(edgeModel.l));
                    return markFlash((List) new vt2(this, buttons).call());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rt2(this, settings), Throwable::printStackTrace));
    }

    /** Reads the states of the loaded tools again (st2) and shows them. */
    public void refresh() {
        // Nothing is refreshed before a() has loaded tools and settings. After release the check
        // also matters because disposables is already disposed: a subscription added to it would
        // be disposed at once.
        if (buttons == null || settings == null || released) {
            return;
        }
        disposables.add(Single.fromCallable(() -> markFlash((List) new st2(this).call()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rt2(this, settings), Throwable::printStackTrace));
    }

    /** Marks the flash tools on while the torch is. */
    public List markFlash(List tools) {
        if (tools != null) {
            for (Object tool : tools) {
                if ("TAG_BUTTON_FLASH".equals(((mt2) tool).p)) {
                    ((mt2) tool).s = flashOn;
                }
            }
        }
        return tools;
    }

    public boolean isAutoBrightnessEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
                == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public boolean isAutoRotateEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    public void c(int pos) {
    }

    /** Runs the tool at pos. */
    @Override
    public void e(int pos) {
        mt2 tool = items.get(pos);
        ActionDispatcher dispatcher = ActionDispatcher.getInstance(context);
        // sdkQ selects the settings panels that replace direct toggles on Android 10 and later.
        boolean sdkQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        try {
            // The tool's tag decides the case. Cases that return skip the refresh at the end, and
            // cases that break out of the switch fall through to it.
            switch (tool.p) {
                case "TAG_BUTTON_WIFI":
                    // Apps targeting Q may no longer switch Wi-Fi.
                    if (sdkQ) {
                        open(new Intent(Settings.Panel.ACTION_WIFI));
                        return;
                    }
                    wifiManager.setWifiEnabled(!wifiManager.isWifiEnabled());
                    break;
                case "TAG_BUTTON_BLUETOOTH":
                    // From Android 13 on, enable and disable no longer switch Bluetooth for apps
                    // targeting that level, so the settings screen opens.
                    if (bluetoothAdapter == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        open(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                        return;
                    }
                    if (bluetoothAdapter.isEnabled()) {
                        bluetoothAdapter.disable();
                    } else {
                        bluetoothAdapter.enable();
                    }
                    break;
                case "TAG_BUTTON_DATA":
                    // There is no direct toggle for mobile data here: Q and later open the
                    // connectivity panel, older versions the data roaming settings.
                    open(new Intent(sdkQ ? Settings.Panel.ACTION_INTERNET_CONNECTIVITY : Settings.ACTION_DATA_ROAMING_SETTINGS));
                    return;
                case "TAG_BUTTON_AIRPLANE":
                    open(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
                    return;
                case "TAG_BUTTON_LOCATION":
                    open(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    return;
                case "TAG_BUTTON_FLASH":
                    // The torch callback shows the new state.
                    cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], !flashOn);
                    return;
                case "TAG_BUTTON_AUTO_ROTATE":
                    // Without the right to write settings, canWriteSettings has already closed the
                    // edge and opened the grant screen, so nothing is written.
                    if (!canWriteSettings()) {
                        return;
                    }
                    Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                            isAutoRotateEnabled(context) ? 0 : 1);
                    break;
                case "TAG_BUTTON_AUTO_BRIGHTNESS":
                    if (!canWriteSettings()) {
                        return;
                    }
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                            isAutoBrightnessEnabled(context) ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                                    : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                    break;
                case "TAG_BUTTON_SILENT":
                    // On (as st2 reads it) is silent mode; a tap switches between silent and
                    // normal, which may need Do Not Disturb policy access.
                    try {
                        audioManager.setRingerMode(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                                ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);
                    } catch (SecurityException e) {
                        open(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
                        return;
                    }
                    break;
                // Every tag not handled above closes the edge first; runAction ignores tags it
                // does not know, so such a tap only closes the edge.
                default:
                    close();
                    runAction(tool.p, dispatcher);
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Rereads the states right after a direct toggle; the matching system broadcast triggers a
        // second refresh when it arrives.
        refresh();
    }

    /** The tools that are global actions; the edge is already closed. */
    public void runAction(String tag, ActionDispatcher dispatcher) {
        switch (tag) {
            case "TAG_BUTTON_BACK":
                dispatcher.goBack();
                break;
            case "TAG_BUTTON_HOME":
                dispatcher.goHome();
                break;
            case "TAG_BUTTON_RECENT":
                dispatcher.openRecents();
                break;
            case "TAG_BUTTON_NOTIFICATION":
                dispatcher.openNotifications();
                break;
            case "TAG_BUTTON_QUICK_SETTING":
                dispatcher.openQuickSettings();
                break;
            case "TAG_BUTTON_LOCK":
                dispatcher.lockScreen();
                break;
            case "TAG_BUTTON_POWER":
                dispatcher.openPowerDialog();
                break;
            case "TAG_BUTTON_SCREENSHOT":
                // After the panel has left the screen.
                new Handler(Looper.getMainLooper()).postDelayed(dispatcher::takeScreenshot, 500);
                break;
            case "TAG_BUTTON_SPLIT_SCREEN":
                dispatcher.toggleSplitScreen();
                break;
            case "TAG_BUTTON_LAST_APP":
                // Recents twice switches to the app used before the current one.
                dispatcher.openRecents();
                // The second recents call comes 300 ms after the first.
                new Handler(Looper.getMainLooper()).postDelayed(dispatcher::openRecents, 300);
                break;
            case "TAG_BUTTON_ASSISTANT":
                open(new Intent(Intent.ACTION_ASSIST));
                break;
        }
    }

    /** Without the right to write system settings, opens the screen that grants it. */
    public boolean canWriteSettings() {
        // Below M, the right to write settings is granted at install, so no check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)) {
            return true;
        }
        // The package: URI opens the grant screen for this app.
        open(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName())));
        return false;
    }

    /** Closes the edge and starts the screen (a settings panel, the assistant). */
    public void open(Intent intent) {
        close();
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context here is not an activity. A
            // missing target activity is caught and printed.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (actionEvent != null) {
            actionEvent.u();
        }
    }

    public void release() {
        // Guards against a second unregister, which would throw for the local registration.
        if (released) {
            return;
        }
        released = true;
        disposables.dispose();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        try {
            // Unregistering with the system throws IllegalArgumentException when the receiver is
            // not registered, and that case is ignored.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
        }
        if (torchCallback != null) {
            cameraManager.unregisterTorchCallback(torchCallback);
        }
    }

    @Override
    public void onClick(View v) {
        close();
        // Only the edit button opens the editor; a tap elsewhere only closes the edge.
        if (v.getId() == R.id.btn_edit) {
            Intent intent = new Intent(context, ToolsSettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The editor receives the same EdgeModel this panel was given.
            intent.putExtra("EDGE_MODEL", edgeModel);
            context.startActivity(intent);
        }
    }
}
