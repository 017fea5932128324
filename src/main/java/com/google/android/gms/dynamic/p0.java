/*
 * Wrapper around AppCompat's AlertDialog whose nested builder a adds short chained setters, plus a
 * create() that first copies values from the holder a.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * androidx.appcompat.app.AlertDialog; only its builder is used, as p0.a.
 */
public final class p0 {

    /**
     * AlertDialog.Builder. Its params are private, so callers write the fields of a instead, and
     * create() applies them.
     */
    public static class a extends AlertDialog.Builder {
        /**
         * Callers fill this holder directly; it is read only inside create(), so a value set after
         * create() or show() is not applied.
         */
        public final AlertController.b a = new AlertController.b();

        public a(Context context) {
            super(context);
        }

        public a c(int messageId) {
            setMessage(messageId);
            return this;
        }

        public a d(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        public a e(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        public a f(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        public a g(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public a h(int titleId) {
            setTitle(titleId);
            return this;
        }

        /**
         * AlertDialog.Builder.show() calls create() and then shows the dialog, so the holder's
         * values are applied here as well.
         */
        public AlertDialog j() {
            return show();
        }

        @Override
        public AlertDialog create() {
            // The holder is applied last, so a non-null title or message in it replaces one set
            // earlier through h or c.
            if (a.d != null) setTitle(a.d);
            if (a.f != null) setMessage(a.f);
            if (a.t != null) setView(a.t);
            // The adapter is set only when q is non-null; r goes along as its click listener and
            // may be null.
            if (a.q != null) setAdapter(a.q, a.r);
            if (a.n != null) setOnDismissListener(a.n);
            // m is applied every time, so whatever it holds replaces any earlier setCancelable
            // call on this builder.
            setCancelable(a.m);
            return super.create();
        }
    }
}
