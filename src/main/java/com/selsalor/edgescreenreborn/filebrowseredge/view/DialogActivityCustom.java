/*
 * Shows a text-input dialog for every dialog id except 3, and for id 3 runs a storage permission
 * request instead. The id, title and content arrive as intent extras read in onCreate. OK hands
 * the input field and the id to InputOkListener, and cancelling goes through CancelClickListener
 * or DialogCancelListener. For id 3, onResume asks for read and write storage under request code
 * 2021 when either is missing. The permission result passes two reload actions to rq2.V only when
 * both are granted, then finishes, and onDestroy passes ACTION_SHOW_EDGE_VIEW to rq2.V.
 */
package com.selsalor.edgescreenreborn.filebrowseredge.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.dynamic.CancelClickListener;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.DialogCancelListener;
import com.google.android.gms.dynamic.InputOkListener;
import com.tools.reborn.edgescreen.R;

public class DialogActivityCustom extends LocalizationActivity {
    public static final int DEFAULT_DIALOG_TYPE = 0;
    /**
     * With no intent extras this keeps Java's default of 0, the same as DEFAULT_DIALOG_TYPE, which
     * takes the text-input path in onCreate.
     */
    public int dialogId;
    public String dialogTitle;
    public String dialogContent;
    /**
     * Requested together in onResume, and lacksStoragePermission checks the same two.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            dialogTitle = bundle.getString("BUNDLE_TITLE_DIALOG");
            dialogContent = bundle.getString("BUNDLE_CONTAIN_DIALOG");
            // getInt yields 0 when the key is missing, so an intent without an id still gets the
            // input dialog.
            dialogId = bundle.getInt("BUNDLE_ID_DIALOG");
        }
        // Id 3 builds no dialog here, because its work is done in onResume and ends with finish.
        if (dialogId != 3)
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater factory = LayoutInflater.from(this);
                // Inflated with no parent, because the builder takes the view as the dialog's
                // content.
                View view = factory.inflate(R.layout.include_edittext_view, null);
                AppCompatEditText editText = view.findViewById(R.id.edt_input);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                // The message puts title and content on two lines; for a new-folder request from
                // FileBrowserEdgeView that is the label and the current directory path.
                builder.setView(view)
                        .setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE)
                        .setMessage(dialogTitle + "\n" + dialogContent)
                        .setPositiveButton(android.R.string.ok, new InputOkListener(this, editText, dialogId))
                        .setOnCancelListener(new DialogCancelListener(DialogActivityCustom.this))
                        .show();
            } catch (Exception e) {
                // Any failure while building or showing the dialog closes the activity, so no
                // screen stays open without a dialog.
                e.printStackTrace();
                finish();
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs for every dialog id, whether the activity ended through the dialog, a failure or
        // the permission result.
        rq2.V("ACTION_SHOW_EDGE_VIEW", this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2021 matches the code used in onResume; any other code skips the reload but still
        // finishes.
        if (requestCode == 2021) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both read and write must now be granted before the two reload actions are passed
                // on; a denial only closes the activity.
                if (!lacksStoragePermission()) {
                    rq2.V("ACTION_UPDATE_LOAD_DIR", this);
                    rq2.V("ACTION_UPDATE_LOAD_ACTION_DIR", this);
                }
            }
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only dialog id 3 requests permissions, and only while either storage permission is
        // still missing; with nothing to ask for it closes, so the edge view comes back.
        if (dialogId == 3) {
            // Below API 23 permissions are granted at install time, so the activity finishes at
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lacksStoragePermission()) {
                ActivityCompat.requestPermissions(this, permissions, 2021);
            } else {
                finish();
            }
        }

    }

    public boolean lacksStoragePermission() {
        int permWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // True if either one is not granted; for example read granted and write denied gives true.
        return (permWrite != PackageManager.PERMISSION_GRANTED || permRead != PackageManager.PERMISSION_GRANTED);
    }
}
