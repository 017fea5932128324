/*
 * Holds the tool tags in one static, mutable ArrayList; a tag's index is its place in the list, so
 * inserting or reordering entries shifts every later index.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * a: the tags of the quick tools in the order the tools edge lists them.
 */
public final class QuickToolTags {
    /**
     * The ArrayList constructor copies the fixed-size asList view, so this list can grow and
     * shrink, and every user sees the same instance.
     */
    public static final ArrayList<String> a = new ArrayList<>(Arrays.asList(
            "TAG_BUTTON_BACK", "TAG_BUTTON_HOME", "TAG_BUTTON_RECENT", "TAG_BUTTON_DATA",
            "TAG_BUTTON_WIFI", "TAG_BUTTON_AIRPLANE", "TAG_BUTTON_BLUETOOTH", "TAG_BUTTON_LOCATION",
            "TAG_BUTTON_FLASH", "TAG_BUTTON_AUTO_ROTATE", "TAG_BUTTON_QUICK_SETTING",
            "TAG_BUTTON_NOTIFICATION", "TAG_BUTTON_SILENT", "TAG_BUTTON_AUTO_BRIGHTNESS",
            "TAG_BUTTON_LAST_APP", "TAG_BUTTON_SPLIT_SCREEN", "TAG_BUTTON_SCREENSHOT",
            "TAG_BUTTON_POWER", "TAG_BUTTON_LOCK", "TAG_BUTTON_ASSISTANT"));
}
