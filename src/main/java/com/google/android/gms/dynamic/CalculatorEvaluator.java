/*
 * Recursive-descent parser over the string s with cursor pos. sum handles + and -, product * and
 * /, signed unary minus and ^, and atom brackets, √ and numbers; each calls the next tighter
 * level. c resets the cursor and requires the whole string to be consumed, and a formats the
 * double that c returns.
 */
package com.google.android.gms.dynamic;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The calculator's evaluator: c computes an expression of numbers, + - * / ^ (right-associative,
 * above a leading minus), brackets and √ (square root of what follows up to its ")"); brackets
 * still open at the end close there. a writes a result.
 */
public class CalculatorEvaluator {
    /**
     * Parse state shared by every helper; c resets both, so each call starts from the first
     * character.
     */
    private String s;
    private int pos;

    /**
     * The value of the expression; throws IllegalArgumentException when it is not well formed.
     */
    public double c(String expression) {
        // Spaces are dropped, so the controller's space-joined tokens parse as they are.
        s = expression.replace(" ", "");
        pos = 0;
        double value = sum();
        if (pos < s.length()) {
            throw new IllegalArgumentException("Unexpected '" + s.charAt(pos) + "' in " + expression);
        }
        return value;
    }

    /**
     * A value as shown: whole numbers without a fraction, others to 12 significant digits, "∞" or
     * "-∞" past the range and "NaN" when undefined.
     */
    public String a(double x) {
        if (Double.isNaN(x)) {
            return "NaN";
        }
        if (Double.isInfinite(x)) {
            return x > 0 ? "∞" : "-∞";
        }
        // Whole values below 1e15 print as integers, so 6.0 gives "6". Otherwise 0.1+0.2 rounds to
        // "0.3", and 1e20 gives "1E+20".
        if (x == Math.rint(x) && Math.abs(x) < 1e15) {
            return String.valueOf((long) x);
        }
        return BigDecimal.valueOf(x).round(new MathContext(12)).stripTrailingZeros().toString();
    }

    private boolean eat(char ch) {
        if (pos < s.length() && s.charAt(pos) == ch) {
            pos++;
            return true;
        }
        return false;
    }

    private double sum() {
        double value = product();
        // Looping keeps these operators left-associative: "8-3-2" is 3.
        while (true) {
            if (eat('+')) {
                value += product();
            } else if (eat('-')) {
                value -= product();
            } else {
                return value;
            }
        }
    }

    private double product() {
        double value = signed();
        while (true) {
            if (eat('*')) {
                value *= signed();
            } else if (eat('/')) {
                // Follows double arithmetic, so 1/0 is ∞ and 0/0 is NaN, with no exception.
                value /= signed();
            } else {
                return value;
            }
        }
    }

    private double signed() {
        // Minus binds looser than ^ and may repeat: "-2^2" is -4 and "--3" is 3.
        if (eat('-')) {
            return -signed();
        }
        double base = atom();
        // The exponent recurses into signed, which makes ^ right-associative and lets the exponent
        // carry a sign: 2^3^2 is 512 and 2^-1 is 0.5.
        return eat('^') ? Math.pow(base, signed()) : base;
    }

    private double atom() {
        if (eat('(')) {
            return closed(sum());
        }
        if (eat('√')) {
            return Math.sqrt(closed(sum()));
        }
        int start = pos;
        while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
            pos++;
        }
        if (pos < s.length() && s.charAt(pos) == 'E') {
            pos++;
            if (!eat('-')) {
                eat('+');
            }
            while (pos < s.length() && Character.isDigit(s.charAt(pos))) {
                pos++;
            }
        }
        if (start == pos) {
            throw new IllegalArgumentException("Number expected at " + pos + " in " + s);
        }
        // Malformed numbers such as "1.2.3" or "2E" throw NumberFormatException, a subclass of
        // IllegalArgumentException.
        return Double.parseDouble(s.substring(start, pos));
    }

    private double closed(double value) {
        // A missing ")" is accepted only at the end of the input: "√4+1" is √5, but "(2(3)"
        // throws.
        if (!eat(')') && pos < s.length()) {
            throw new IllegalArgumentException("')' expected at " + pos + " in " + s);
        }
        return value;
    }
}
