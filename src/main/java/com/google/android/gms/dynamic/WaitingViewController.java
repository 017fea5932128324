/*
 * Routes each descriptive TouchController call to a lettered abstract method, so an implementer
 * writes only those: show() calls l(), and updateType(type) passes type to o. Most pairs share the
 * no-argument signature, so a wrong mapping would compile and quietly run a different update.
 * setOnWaitingSwipeEventListener has no default and stays abstract.
 */
package com.google.android.gms.dynamic;

/**
 * TouchController under the names rw2 and qw2 implement.
 */
public interface WaitingViewController extends TouchController {
    boolean a();

    void c();

    void d();

    void e();

    void f();

    void g();

    void h();

    void i();

    void j();

    void l();

    void m();

    void n(boolean z);

    void o(int i);

    @Override
    default boolean isShowing() {
        return a();
    }

    @Override
    default void show() {
        l();
    }

    @Override
    default void hide() {
        m();
    }

    @Override
    default void remove() {
        g();
    }

    @Override
    default void updateWidth() {
        e();
    }

    @Override
    default void updateHeight() {
        d();
    }

    @Override
    default void updatePosition() {
        j();
    }

    @Override
    default void updateColor() {
        c();
    }

    @Override
    default void updateType(int type) {
        o(type);
    }

    @Override
    default void updateVibration() {
        h();
    }

    @Override
    default void updateRadius() {
        i();
    }

    @Override
    default void updateIdleOpacity() {
        f();
    }

    @Override
    default void setDoubleClickDisabled(boolean disabled) {
        n(disabled);
    }
}
