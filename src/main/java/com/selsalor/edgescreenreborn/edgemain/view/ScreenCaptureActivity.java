/*
 * Exists only to host the system consent dialog for screen capture. onCreate launches the dialog
 * at once, and onActivityResult turns the outcome into one local broadcast and finishes. The
 * activity never shows content of its own.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Asks once for consent to capture the screen and answers the service with a local broadcast:
 * ACTION_START_SCREEN_SHOT with the result in EXTRA_RESULT_INTENT, or
 * ACTION_REQUEST_PERMISSION_CANCEL.
 */
public class ScreenCaptureActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent answer;
        // A refusal, or an OK that comes without data, counts as a cancel. The request code is not
        // checked because this is the only request the activity makes.
        if (resultCode == RESULT_OK && data != null) {
            answer = new Intent("ACTION_START_SCREEN_SHOT").putExtra("EXTRA_RESULT_INTENT", data);
        } else {
            answer = new Intent("ACTION_REQUEST_PERMISSION_CANCEL");
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(answer);
        finish();
    }
}
