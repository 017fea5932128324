/*
 * Extends ArrayList so the tokens can be joined and iterated directly. b, c and q edit only the
 * last token, while l and n classify any token through t, which indexes from the end.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;

/**
 * A calculator expression as tokens: numbers (with their sign, as "-5"), the operators + - * / ^,
 * "(" and ")", and "√" (an opening that ")" closes); a sign merges with an opening as "-(" or "-√".
 * Token i counts from the end.
 */
public class CalculatorExpression extends ArrayList<String> {

    /**
     * Out of range gives "", so callers can probe before the first token without checking the
     * size.
     */
    private String t(int i) {
        return i < size() ? get(size() - 1 - i) : "";
    }

    /**
     * The last token, or "" when there is none.
     */
    public String d() {
        return t(0);
    }

    /**
     * Appends ch to the last token, or starts one.
     */
    public void b(char ch) {
        if (isEmpty()) {
            add(String.valueOf(ch));
        } else {
            set(size() - 1, d() + ch);
        }
    }

    /**
     * Drops the last character, and the last token when it becomes empty.
     */
    public void c() {
        String last = d();
        // Works as a backspace: "123" becomes "12" and "5" is removed; on an empty list nothing
        // happens.
        if (last.length() > 1) {
            set(size() - 1, last.substring(0, last.length() - 1));
        } else {
            q();
        }
    }

    /**
     * Drops the last token.
     */
    public void q() {
        if (!isEmpty()) {
            remove(size() - 1);
        }
    }

    /**
     * Whether token i ends an operand: a complete number or ")".
     */
    public boolean l(int i) {
        String token = t(i);
        if (token.isEmpty()) {
            return false;
        }
        char end = token.charAt(token.length() - 1);
        // "-5", "5." and ")" end an operand; "1E", "-" and "(" do not.
        return end == ')' || (number(token) && (Character.isDigit(end) || end == '.'));
    }

    /**
     * Whether token i is a number being typed (digits may follow) or a sign: a "-" that follows
     * no operand.
     */
    public boolean n(int i) {
        String token = t(i);
        // "-" counts as a sign only when no operand comes before it. After "5" it is subtraction;
        // after "*", a following 7 merges with it into "-7".
        return token.equals("-") ? !l(i + 1) : number(token);
    }

    /**
     * How many tokens hold ch.
     */
    public int p(char ch) {
        // Counts tokens, not characters: for the tokens "(", "-(" and ")", p('(') is 2.
        int count = 0;
        for (String token : this) {
            if (token.indexOf(ch) >= 0) {
                count++;
            }
        }
        return count;
    }

    private static boolean number(String token) {
        // A leading minus is skipped, so "-" alone is not a number and ".5" is one.
        int start = token.startsWith("-") ? 1 : 0;
        if (token.length() <= start) {
            return false;
        }
        char first = token.charAt(start);
        return Character.isDigit(first) || first == '.';
    }
}
