package com.google.android.gms.dynamic;

import java.io.File;
import java.util.ArrayList;

/**
 * The files and folders of one folder, as the file browser shows them.
 */
public class DirectoryListing extends ArrayList<File> {
}
