/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package com.google.android.gms.dynamic;

public class mo1 extends Exception {
    public mo1(String str) {
        super(str);
    }

    public mo1(String str, Exception exc) {
        super(str, exc);
    }
}
