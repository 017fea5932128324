/*
 * Shows a centred grant prompt in an edge panel. setupPermission must run first: it sets the click
 * listener, the edge key and the text colour. onClick then calls u on actionEvent, if one was set,
 * and starts the activity chosen by the key.
 */
package com.selsalor.edgescreenreborn.customview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.dynamic.PermissionRequester;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.tools.reborn.edgescreen.R;

/**
 * The "grant" prompt an edge panel shows while it lacks a permission. A tap closes the edge and
 * opens what grants it: the notification access settings for the music edge, the usage access
 * settings for the recent apps edge, and for the file
 * and calendar edges RequestPermissionActivity, which shows the edge again when done.
 */
public class RequestPermissionView extends AppCompatTextView implements View.OnClickListener {
    public EdgePanelHost actionEvent;
    public String key;
    public EdgeModel edgeModel;

    public RequestPermissionView(Context context) {
        this(context, null);
    }

    public RequestPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.grant_permission);
    }

    public void setActionEvent(EdgePanelHost actionEvent) {
        this.actionEvent = actionEvent;
    }

    /**
     * Styles the prompt like the panel's labels and makes it open what grants the permission;
     * until then a tap falls through to the panel.
     */
    public void setupPermission(rj2 style, String key, EdgeModel edgeModel) {
        setOnClickListener(this);
        this.key = key;
        this.edgeModel = edgeModel;
        if (style != null) {
            // Without a style, the theme's text colour stays.
            setTextColor(style.o);
        }
    }

    @Override
    public void onClick(View v) {
        if (actionEvent != null) {
            // Runs before the activity starts, and is skipped when no host was set.
            actionEvent.u();
        }
        Context context = getContext();
        Intent intent;
        if ("SAMPLEDEV_MUSIC_EDGE".equals(key)) {
            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        } else if ("RECENT_EDGE_TAB".equals(key)) {
            intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        } else if ("SAMPLEDEV_MYFILE_EDGE".equals(key) || "CALENDAR_EDGE_TAB".equals(key)) {
            PermissionRequester.a request = new PermissionRequester.a();
            // The calendar edge asks only for READ_CALENDAR; the file edge asks for external
            // storage read and write.
            request.c = "CALENDAR_EDGE_TAB".equals(key) ? new String[]{Manifest.permission.READ_CALENDAR}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            intent = request.e(context);
        } else {
            // Any other key, null included, opens this app's details page in system settings.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets the start work from a context that is not an Activity, which Android
        // otherwise rejects.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
