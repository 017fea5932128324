/*
 * Lists one folder's children, sorted with folders first and then by case-insensitive name. Only
 * after a successful listing does it record the folder in FileViewState.currentDirectory.
 */
package com.google.android.gms.dynamic;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Lists a folder for the file browser, folders first, then by name; a folder that cannot be read
 * fails, so the browser stays where it was. On success the folder becomes the current one.
 */
public class FileListLoader implements Callable<DirectoryListing> {
    public final File a;

    public FileListLoader(File dir) {
        this.a = dir;
    }

    @Override
    public DirectoryListing call() throws IOException {
        File[] children = a.listFiles();
        // listFiles returns null when the path is not a readable directory. Throwing here leaves
        // currentDirectory unchanged.
        if (children == null) {
            throw new IOException("Cannot list " + a);
        }
        // Example: with Docs and music as folders, [b.txt, Docs, a.jpg, music] sorts to [Docs,
        // music, a.jpg, b.txt].
        Arrays.sort(children, (x, y) -> x.isDirectory() != y.isDirectory() ? (x.isDirectory() ? -1 : 1)
                : x.getName().compareToIgnoreCase(y.getName()));
        DirectoryListing files = new DirectoryListing();
        files.addAll(Arrays.asList(children));
        // Set only once listing succeeded; this writes a shared static from whatever thread runs
        // call.
        FileViewState.currentDirectory = a;
        return files;
    }
}
