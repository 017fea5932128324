/*
 * Turns key input into a token list and keeps the display in step with it. a types a digit, c an
 * operator, and d replays a whole text through those two; every path ends in e, which shows the
 * tokens and their computed value.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeView;

/**
 * The calculator: a evaluates, b holds the expression being typed, c is the panel that shows it.
 */
public class CalculatorController {
    public final Context d;
    public CalculatorEvaluator a = new CalculatorEvaluator();
    public CalculatorExpression b = new CalculatorExpression();
    public EdgeItemClickListener c;

    public CalculatorController(Context context, EdgeItemClickListener display) {
        this.d = context;
        this.c = display;
    }

    /**
     * Types a digit: it continues a number or a sign, and after ")" starts a new factor.
     */
    public void a(char digit) {
        if (b.n(0)) {
            b.b(digit);
        } else {
            // A digit after ")" implies multiplication: "( 2 )" then 3 gives "( 2 ) * 3".
            if (b.d().equals(")")) {
                b.add("*");
            }
            b.add(String.valueOf(digit));
        }
        e();
    }

    /**
     * The expression, tokens separated by spaces.
     */
    public String b() {
        return TextUtils.join(" ", b);
    }

    /**
     * Types an operator. It follows an operand; a "-" that follows none is a sign; a trailing
     * operator after an operand is replaced.
     */
    public void c(char op) {
        if (b.l(0)) {
            b.add(String.valueOf(op));
        } else if (op == '-' && !b.d().equals("-")) {
            b.add("-");
        } else if (b.d().length() == 1 && "+-*/^".contains(b.d()) && b.l(1)) {
            b.q();
            b.add(String.valueOf(op));
        }
        e();
    }

    /**
     * Replaces the expression with text (as typed or as shown; "" clears it) and refreshes.
     */
    public void d(String text) {
        b = new CalculatorExpression();
        // "√(" collapses to "√" because the √ token itself opens the bracket that ")" closes. For
        // example, "12 × (3" replays as the tokens 12, *, ( and 3.
        String plain = text.replace("÷", "/").replace("×", "*").replace("−", "-")
                .replace("√(", "√").replace(" ", "");
        for (char ch : plain.toCharArray()) {
            if (Character.isDigit(ch)) {
                a(ch);
            } else if (ch == '.' || ch == 'E' || (b.d().endsWith("E") && (ch == '+' || ch == '-'))) {
                b.b(ch);
            } else if ("+-*/^".indexOf(ch) >= 0) {
                c(ch);
            } else {
                b.add(String.valueOf(ch));
            }
        }
        e();
    }

    /**
     * Shows the expression, and below it its value once there is more than a number to compute.
     */
    public void e() {
        CalculatorEdgeView view = (CalculatorEdgeView) c;
        String expression = b();
        view.displayPrimary.setText(view.formatForDisplay(expression));
        // The listener removes itself after one layout, so adding one on every refresh does not
        // pile them up.
        view.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new CalculatorScrollEndListener(view));
        String result = "";
        // A lone number is not echoed as a result. Any evaluation error, as for the unfinished "5
        // +", leaves the result empty.
        if (b.size() > 1) {
            try {
                result = a.a(a.c(expression));
            } catch (Exception e) {
            }
        }
        view.setSecondaryText(result);
    }
}
