/*
 * Plain holder filled from a session's queue and read by MusicQueueAdapter.
 */
package com.google.android.gms.dynamic;

/**
 * One track of the playing session's queue: l its queue id, m title, n subtitle (the artist).
 */
public class MusicQueueItem {
    public long l;
    public String m;
    public String n;
}
