/*
 * Holds the path and name of one file, set by setFileInfo. A tap on any of the four buttons
 * becomes a local broadcast whose action and extra key are both the chosen action name, with that
 * path as the value. setFileInfo has to run before a tap, or the broadcast carries a null path.
 * a(rj2) restyles the name and every button together so the bar matches its panel.
 */
package com.selsalor.edgescreenreborn.filebrowseredge.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.tools.reborn.edgescreen.R;

/**
 * The file browser's action bar for the long-pressed file: copy, move, details, delete. Each
 * sends the service its action with the file's path under the action's own key (the service then
 * shows the file popup), and the bar hides.
 */
public class BrowserActionViewInfo extends LinearLayout implements View.OnClickListener {
    public TextView fileName;
    public TextView[] buttons;
    /**
     * Replaced, never cleared, by each call to setFileInfo.
     */
    public String path;

    public BrowserActionViewInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_browser_action, this, true);
        fileName = findViewById(R.id.tv_file_name);
        // Kept as an array so the listener setup and the styling loop over all four buttons alike.
        buttons = new TextView[]{findViewById(R.id.btn_copy_file), findViewById(R.id.btn_move_file),
                findViewById(R.id.btn_detail_file), findViewById(R.id.btn_delete_file)};
        for (TextView button : buttons) {
            button.setOnClickListener(this);
        }
    }

    public void setFileInfo(String path, String name) {
        this.path = path;
        fileName.setText(name);
    }

    /**
     * Takes the panel's style: v background, o text colour, n text size.
     */
    public void a(rj2 style) {
        setBackgroundColor(style.v);
        fileName.setTextColor(style.o);
        fileName.setTextSize(style.n);
        for (TextView button : buttons) {
            button.setTextColor(style.o);
            button.setTextSize(style.n);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any id other than copy, move or details falls through to delete, so only these four
        // buttons should use this listener.
        String action = id == R.id.btn_copy_file ? "ACTION_COPPY_FILE" : id == R.id.btn_move_file ? "ACTION_MOVE_FILE"
                : id == R.id.btn_detail_file ? "ACTION_DETAIL_FILE" : "ACTION_DELETE_FILE";
        // The extra key equals the action, so a receiver reads the path with
        // getStringExtra(intent.getAction()).
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(action).putExtra(action, path));
        rq2.hideWithAnimation(200L, this);
    }
}
