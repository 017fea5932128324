package com.google.android.gms.dynamic;

/**
 * Receiver of the touch controller's gestures (the service).
 */
public interface WaitingSwipeEventListener {
}
