/*
 * Acts on the icon menu choice for the item at position m of selectedApps. Choice 1 turns the pack
 * icon into a PNG file in app storage and feeds its path straight to onActivityResult, as a picker
 * would. A gallery pick and a pack icon therefore end in the same handler.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;
import com.tools.reborn.edgescreen.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The icon menu of the app at m: 0 picks a picture (it comes back to M as 1248), 1 keeps the
 * chosen icon pack's icon for it as its own (handed to M as 2323), 2 shows its own icon again.
 */
public final class AppIconMenuListener implements DialogInterface.OnClickListener {
    public final AppFragment l;
    public final int m;

    public AppIconMenuListener(AppFragment appFragment, int position) {
        this.l = appFragment;
        this.m = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        o72 app = l.selectedApps.get(m);
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            l.startActivityForResult(intent, 1248, null);
        } else if (which == 1) {
            Drawable icon = LauncherAppsLoader.a(l.context, l.iconPackName, app.q, app.r);
            // A pack with no icon for this app gives null, so the user is told and nothing
            // changes.
            if (icon == null) {
                Toast.makeText(l.context, R.string.no_icon_in_pack, Toast.LENGTH_SHORT).show();
                return;
            }
            // The timestamp gives each saved icon its own file, so an earlier one is not
            // overwritten.
            File file = new File(l.context.getFilesDir(), "icon_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect. An error while writing or
                // inside the result handler lands in the catch.
                rq2.o(icon).compress(Bitmap.CompressFormat.PNG, 100, out);
                l.onActivityResult(2323, Activity.RESULT_OK, new Intent().putExtra("ICON_PATH", file.getPath()));
            } catch (Exception e) {
                Toast.makeText(l.context, R.string.save_err, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other choice clears the custom path, so bind falls back to the folder icon or
            // the app's own drawable.
            app.s = null;
            l.selectedAppsAdapter.notifyItemChanged(m);
            l.iconEditPosition = -1;
        }
    }
}
