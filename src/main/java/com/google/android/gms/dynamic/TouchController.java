/*
 * Lets the service drive the edge strip and the floating button through one set of calls: showing,
 * hiding, removing, one refresh call per setting, and registering the gesture receiver.
 * WaitingViewController maps these calls to lettered methods by default.
 */
package com.google.android.gms.dynamic;

/**
 * The waiting edge or the floating button, as the service drives it.
 */
public interface TouchController {
    boolean isShowing();

    void show();

    void hide();

    void remove();

    void updateWidth();

    void updateHeight();

    void updatePosition();

    void updateColor();

    void updateType(int type);

    void updateVibration();

    void updateRadius();

    void updateIdleOpacity();

    void setDoubleClickDisabled(boolean disabled);

    void setOnWaitingSwipeEventListener(WaitingSwipeEventListener listener);
}
