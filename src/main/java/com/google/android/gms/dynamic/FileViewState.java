/*
 * Static state shared by the file browser: the popup on screen and the folder being shown, which
 * FileListLoader updates. openFile hands a file to another app through a FileProvider content URI,
 * with a MIME type guessed from the extension.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * The file browser's shared state: the folder it shows, and opening a file in another app.
 */
public class FileViewState {
    // The file popup on screen; the service clears it when one closes.
    public static Object current;
    /**
     * The browser starts at the external storage root until a folder is listed.
     */
    public static File currentDirectory = Environment.getExternalStorageDirectory();

    public static void openFile(Context context, File file) {
        String name = file.getName();
        // Takes the text after the last dot. A name with no dot yields the whole name, so README
        // is looked up as readme.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Needs a FileProvider declared under this package name plus .fileprovider whose paths
        // cover the file; otherwise this throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type != null ? type : "*/*")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app can view the type, startActivity throws ActivityNotFoundException, which is
        // not caught here.
        context.startActivity(intent);
    }
}
