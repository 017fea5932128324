/*
 * Asks for runtime permissions for another component and reports a yes or no. onCreate works out
 * the list and answers at once if every permission is held; otherwise it shows an optional
 * rationale dialog and then requests. onRequestPermissionsResult can offer the app's settings
 * page, and onActivityResult checks again when it returns. Each answer goes through done, which
 * reports it and finishes.
 */
package com.selsalor.edgescreenreborn;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.dynamic.PermissionRequester;
import com.google.android.gms.dynamic.rq2;

/**
 * Translucent screen that asks for the permissions of an PermissionRequester request (or CALL_PHONE for the
 * action INTENT_EXTRA_CALL_PHONE_PERMISSION) and reports the answer back through PermissionRequester.b. Started
 * from an edge panel (no request id), it shows the edge again when done.
 */
public class RequestPermissionActivity extends AppCompatActivity {
    /**
     * Request code for the app details screen; onActivityResult re-checks permissions only when it
     * sees this code.
     */
    public static final int SETTINGS_CODE = 1504;
    public String[] permissions;
    public int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // -1 when no id extra is sent; done then sends a local broadcast instead of calling
        // PermissionRequester.b.
        id = intent.getIntExtra("id", -1);
        // The CALL_PHONE action overrides any permissions extra.
        permissions = "INTENT_EXTRA_CALL_PHONE_PERMISSION".equals(intent.getAction())
                ? new String[]{Manifest.permission.CALL_PHONE} : intent.getStringArrayExtra("permissions");
        // A null list counts as granted, so a missing extra answers true without asking.
        if (permissions == null || PermissionRequester.d(this, permissions)) {
            done(true);
        } else if (savedInstanceState == null) {
            int message = intent.getIntExtra("message", 0);
            // The rationale appears only when a message resource was given and the system reports
            // one is due, that is, after an earlier refusal without "don't ask again".
            if (message != 0 && shouldShowRationale()) {
                dialog(message, android.R.string.ok, (d, w) -> request());
            } else {
                request();
            }
        }
    }

    public boolean shouldShowRationale() {
        for (String permission : permissions) {
            // A single permission that needs a rationale is enough.
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public void request() {
        // The answer arrives in onRequestPermissionsResult, which does not check the request code.
        requestPermissions(permissions, PermissionRequester.REQUEST_CODE);
    }

    /** A dialog with the request's title, the given message and buttons; cancelling refuses. */
    public void dialog(int message, int positive, android.content.DialogInterface.OnClickListener onPositive) {
        Intent intent = getIntent();
        // 0 means the extra is absent, so the stock Cancel label is used.
        int negative = intent.getIntExtra("negative", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative != 0 ? negative : android.R.string.cancel, (d, w) -> done(false))
                .setOnCancelListener(d -> done(false));
        int title = intent.getIntExtra("title", 0);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, names, results);
        // The decision comes from PermissionRequester.d on the whole list, not from results, so a
        // permission granted some other way also counts.
        if (PermissionRequester.d(this, permissions)) {
            done(true);
            return;
        }
        Intent intent = getIntent();
        int denied = intent.getIntExtra("denied", 0);
        // The settings route needs both the settings flag and a denied message; without either,
        // the refusal is reported at once.
        if (intent.getBooleanExtra("settings", false) && denied != 0) {
            int positive = intent.getIntExtra("positive", 0);
            // The positive button opens this app's details page in system settings, where the user
            // can grant the permission by hand.
            dialog(denied, positive != 0 ? positive : android.R.string.ok, (d, w) -> startActivityForResult(
                    new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)),
                    SETTINGS_CODE));
        } else {
            done(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTINGS_CODE) {
            // The details screen gives no meaningful resultCode, so the permissions are checked
            // again instead.
            done(PermissionRequester.d(this, permissions));
        }
    }

    public void done(boolean granted) {
        // Without an id the request came from an edge panel, and the cancel broadcast goes out
        // whether or not the permission was granted.
        if (id == -1) {
            rq2.V("ACTION_REQUEST_PERMISSION_CANCEL", this);
        } else {
            PermissionRequester.b(id, granted);
        }
        finish();
    }
}
