/*
 * An empty interface extending WaitingSwipeEventListener; implementers take on no methods.
 */
package com.google.android.gms.dynamic;

public interface WaitingSwipeListener extends WaitingSwipeEventListener {
}
