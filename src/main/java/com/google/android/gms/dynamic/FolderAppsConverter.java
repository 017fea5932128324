/*
 * Room type converters that turn an ArrayList of o72 into JSON text and back with Gson.
 */
package com.google.android.gms.dynamic;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * How Room keeps a folder's apps (o72.o): as JSON text.
 */
public class FolderAppsConverter {
    @TypeConverter
    public static String a(ArrayList<o72> apps) {
        // Null stays null in both directions, so a missing list is stored as SQL NULL.
        return apps == null ? null : new Gson().toJson(apps);
    }

    @TypeConverter
    public static ArrayList<o72> b(String json) {
        // The anonymous TypeToken keeps the element type o72 at runtime; otherwise Gson would
        // build maps rather than o72 objects.
        return json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<o72>>() {
        }.getType());
    }
}
