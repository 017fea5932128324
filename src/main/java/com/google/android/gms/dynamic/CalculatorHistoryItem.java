/*
 * Has public fields only, so Gson fills them by name.
 */
package com.google.android.gms.dynamic;

/**
 * One calculator history entry as stored in JSON: a the expression, b its result, both as shown.
 */
public class CalculatorHistoryItem {
    public String a;
    public String b;
}
