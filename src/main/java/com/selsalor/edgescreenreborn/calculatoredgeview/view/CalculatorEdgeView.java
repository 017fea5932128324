/*
 * Runs a keypad calculator inside an edge panel: positions arriving in e and c are mapped through
 * buttonLabels and turned into calls on a CalculatorController, whose expression and evaluator
 * produce the two display lines. The constructor picks a right or left layout from the
 * WAITING_TYPE preference, binds the views and registers a local broadcast receiver.
 * setEdgeViewModel loads the style for model.l, and applyStyle then styles the panel, creates or
 * refreshes the keypad adapter and starts loading saved history. Each "=" with text on both
 * displays prepends a history entry and stores the list as JSON under model.l's key, and the clear
 * button erases both. Rx subscriptions collect in disposables, which the unregister broadcast
 * disposes along with the receiver.
 */
package com.selsalor.edgescreenreborn.calculatoredgeview.view;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CalculatorKeyClickListener;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.CalculatorKeyLongClickListener;
import com.google.android.gms.dynamic.CalculatorHistoryItem;
import com.google.android.gms.dynamic.CalculatorHistoryLoadTask;
import com.google.android.gms.dynamic.CalculatorHistoryLoadedConsumer;
import com.google.android.gms.dynamic.CalculatorScrollEndListener;
import com.google.android.gms.dynamic.EdgeItemClickListener;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.CalculatorKeypadAdapter;
import com.google.android.gms.dynamic.CalculatorHistoryAdapter;
import com.google.android.gms.dynamic.CalculatorController;
import com.google.android.gms.dynamic.CalculatorExpression;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.CalculatorEvaluator;
import com.google.gson.Gson;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.customview.TextWithDrawable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class CalculatorEdgeView extends ConstraintLayout implements CalculatorKeyClickListener,
        EdgeItemClickListener, View.OnClickListener, View.OnLongClickListener, CalculatorKeyLongClickListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_history)
    public RecyclerView mRecyclerViewHistory;
    @BindView(R.id.display_primary)
    public TextView displayPrimary;
    @BindView(R.id.display_secondary)
    public TextView displaySecondary;
    @BindView(R.id.btn_clear_history)
    public TextView btnClearHistory;
    @BindView(R.id.btn_history_show)
    public TextWithDrawable btnShowHistory;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;
    @BindView(R.id.guildLine)
    public Guideline guildLine;
    public Context context;
    public EdgePanelHost actionEvent;
    public EdgeModel model;
    public CustomizePreference preferences;
    /**
     * 1 selects the cv_calculator_edge layout and any other value selects cv_calculator_edge_left;
     * applyStyle mirrors the corners and the guideline to match.
     */
    public int edgeSide;
    public CalculatorHistoryAdapter historyAdapter;
    /**
     * Set by "=" and cleared by the next key press in e; while it is set, that next key decides
     * whether the previous result survives.
     */
    public boolean justEvaluated = false;
    public DatabaseHelper dataManager;
    public CalculatorController calculator;
    public ArrayList<CalculatorHistoryItem> history;
    public CalculatorKeypadAdapter keypadAdapter;
    public CompositeDisposable disposables;
    /**
     * Keypad labels in grid order. The three-column grid lays these 21 entries out as seven rows,
     * and e and c index this array with the positions they receive, so the adapter built from it
     * must keep the same order.
     */
    public final String[] buttonLabels = {
            "(", ")", "DEL",
            "^", "√", "÷",
            "+", "-", "×",
            "7", "8", "9",
            "4", "5", "6",
            "1", "2", "3",
            ".", "0", "="
    };
    public ClipboardManager clipboard;
    /**
     * Besides the unregister cleanup, which disposes every subscription and removes this receiver
     * once, it handles ACTION_HIDE_INFO_VIEW by collapsing the history views.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                        try {
                            disposables.dispose();
                            if (receiver != null) {
                                LocalBroadcastManager.getInstance(CalculatorEdgeView.this.context).unregisterReceiver(receiver);
                                receiver = null;
                            }
                        } catch (Exception e) {
                        }
                    } else if (action.equals("ACTION_HIDE_INFO_VIEW")) {
                        hideHistory();
                    }
                }
            }
        }
    };

    /**
     * edgeSide must be read before inflating because it selects the layout, and every view used
     * after ButterKnife.bind comes from that layout. The constructor does not set model, history
     * or historyAdapter, so the "=" branch of e and the clear-history button need them set first;
     * setEdgeViewModel sets model.
     */
    public CalculatorEdgeView(Context context) {
        super(context);
        this.context = context;
        disposables = new CompositeDisposable();
        preferences = CustomizePreference.e(context);
        dataManager = DatabaseHelper.a(context);
        // register for local broadcast actions

        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
            intentFilter.addAction("ACTION_HIDE_INFO_VIEW");
            LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
        }
        // A missing preference defaults to 1, which gives the right-hand layout below.
        edgeSide = preferences.f("WAITING_TYPE", 1);
        if (edgeSide == 1) {
            LayoutInflater.from(context).inflate(R.layout.cv_calculator_edge, this, true);

        } else {
            LayoutInflater.from(context).inflate(R.layout.cv_calculator_edge_left, this, true);

        }

        ButterKnife.bind(this, this);
        // Three columns turn the 21 keypad labels into seven rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewHistory.setLayoutManager(linearLayoutManager);
        // The controller is given this view; the "=" branch reads its c field back as a
        // CalculatorEdgeView.
        calculator = new CalculatorController(context, this);
        displayPrimary.setOnLongClickListener(this);
        displaySecondary.setOnLongClickListener(this);
        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        btnShowHistory.setText(R.string.show_history);
        btnClearHistory.setOnClickListener(this);
        btnShowHistory.setOnClickListener(this);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicks on the panel itself go to onClick, which for them only calls actionEvent.u().
        setOnClickListener(this);
    }

    /**
     * Wraps CalculatorHistoryLoadTask in a Single so that applyStyle can run it on the io
     * scheduler and receive the list on the main thread.
     */
    private Single<ArrayList<CalculatorHistoryItem>> getSaveListHistory() {
        return Single.fromCallable(new CalculatorHistoryLoadTask(this));
    }

    @Override
    public void e(int pos) {
        // After "=", an operator key continues from the result that "=" kept; any other key first
        // calls calculator.d("") and blanks both displays before being handled.
        if (justEvaluated) {
            justEvaluated = false;
            if (!"+-×÷^".contains(buttonLabels[pos])) {
                calculator.d("");
                displayPrimary.setText("");
                displaySecondary.setText("");
            }
        }

        switch (buttonLabels[pos]) {
            case "=": {
                // This is set even when evaluation fails, so the key pressed after an "Error"
                // result follows the same keep-or-clear rule.
                justEvaluated = true;
                // History is recorded from the two display lines as they stand before evaluation,
                // and only when both hold text. The new entry goes in at index 0, so the list
                // stays newest-first.
                if (!TextUtils.isEmpty(displayPrimary.getText()) && !TextUtils.isEmpty(displaySecondary.getText())) {
                    CalculatorHistoryItem historyItem = new CalculatorHistoryItem();
                    historyItem.a = displayPrimary.getText().toString().trim();
                    historyItem.b = displaySecondary.getText().toString();
                    history.add(0, historyItem);
                    historyAdapter.M(history);
                    if (history.size() != 0) {
                        // The clear button's visibility serves as the marker for open history, so
                        // the list is opened only when it is closed.
                        if (btnClearHistory.getVisibility() == GONE) {
                            showHistory();
                        }
                    }
                    // The key is model.l as a string, for example "7" when l is 7; the clear
                    // button writes "" under the same key.
                    String key = "" + model.l;
                    try {
                        // The whole list is serialized on every save. A failure is printed, and
                        // the evaluation below still runs.
                        String json = new Gson().toJson(history);
                        preferences.b.b(key, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // evaluate the expression; anything that fails shows "Error"
                String result = "Error";
                try {
                    CalculatorEvaluator evaluator = calculator.a;
                    // Any exception from building or evaluating the expression leaves result as
                    // "Error".
                    result = evaluator.a(evaluator.c(calculator.b()));
                } catch (Exception e) {
                }
                // The cast needs calculator.c to hold a CalculatorEdgeView, or else a
                // ClassCastException escapes e.
                CalculatorEdgeView display = (CalculatorEdgeView) calculator.c;
                display.displayPrimary.setText(display.formatForDisplay(result));
                display.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new CalculatorScrollEndListener(display));
                // formatForDisplay("") returns "", so this empties the secondary line.
                display.displaySecondary.setText(display.formatForDisplay(""));
                // The expression starts over as a new empty CalculatorExpression.
                calculator.b = new CalculatorExpression();
                // keep a usable result as the start of the next expression
                if (!result.contains("\u221e") && !result.contains("Infinity") && !result.contains("NaN")) {
                    // A result containing the infinity sign, "Infinity" or "NaN" leaves the new
                    // expression empty. Any other result, for example "12", becomes its first
                    // entry, so a following operator key, which skips the reset at the top of e,
                    // continues from it.
                    calculator.b.add(result);
                }
                break;
            }
            case "DEL":
                // The branch depends on the string from b.d(). If it is longer than one character
                // and either n(0) holds or it starts with '-', b.c() runs; otherwise b.q() runs.
                // calculator.e() follows in both cases.
                if (calculator.b.d().length() > 1 && (calculator.b.n(0) || calculator.b.d().charAt(0) == '-')) {
                    calculator.b.c();
                } else {
                    calculator.b.q();
                }
                calculator.e();
                break;
            case "^":
                calculator.c('^');
                break;
            case "+":
                calculator.c('+');
                break;
            case "-":
                calculator.c('-');
                break;
            // × and ÷ reach the controller as '*' and '/', the forms that formatForDisplay turns
            // back into × and ÷.
            case "×":
                calculator.c('*');
                break;
            case "÷":
                calculator.c('/');
                break;
            case ".": {
                String current = calculator.b.d();
                // An empty string from b.d() also counts as not ending in a digit, so '0' is
                // passed to calculator.a before the point in that case too.
                if (!Character.isDigit(current.length() > 0 ? current.charAt(current.length() - 1) : ' ')) {
                    calculator.a('0');
                }
                // b.d() is read again after the possible '0', and '.' goes to b.b only while that
                // string holds no '.'.
                if (!calculator.b.d().contains(".")) {
                    calculator.b.b('.');
                }
                calculator.e();
                break;
            }

            case "(":
                // A trailing '.' is removed with b.c() before a bracket opens; the same step comes
                // before "√".
                if (calculator.b.d().endsWith(".")) {
                    calculator.b.c();
                }
                // When b.d() is exactly "-" and n(0) holds, '(' goes to b.b. Otherwise "*" is
                // added first whenever l(0) holds, and then "(" is added as its own entry.
                if (calculator.b.d().equals("-") && calculator.b.n(0)) {
                    calculator.b.b('(');
                } else {
                    if (calculator.b.l(0)) {
                        calculator.b.add("*");
                    }
                    calculator.b.add("(");
                }
                calculator.e();
                break;

            case ")": {
                // close only while functions and brackets outnumber closing brackets
                int opened = calculator.b.p('s') + calculator.b.p('c') + calculator.b.p('t')
                        + calculator.b.p('n') + calculator.b.p('l') + calculator.b.p('√')
                        + calculator.b.p('(');
                // For example, one "(" and one "√" with a single ")" give opened 2 against 1, so a
                // ")" is added if l(0) also holds. With two ")" already present, nothing is added.
                if (opened > calculator.b.p(')') && calculator.b.l(0)) {
                    calculator.b.add(")");
                }
                calculator.e();
                break;
            }

            case "√":
                if (calculator.b.d().endsWith(".")) {
                    calculator.b.c();
                }
                // Unlike "(", a lone "-" takes '√' through b.b without also checking n(0).
                if (calculator.b.d().equals("-")) {
                    calculator.b.b('√');
                } else {
                    if (calculator.b.l(0)) {
                        calculator.b.add("*");
                    }
                    calculator.b.add("√");
                }
                calculator.e();
                break;
            default:
                // Only the digit labels "0" to "9" reach this branch, and each passes its single
                // character to calculator.a.
                calculator.a(buttonLabels[pos].charAt(0));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_clear_history) {
            // Clearing empties the in-memory list, refreshes the adapter, stores "" under the same
            // model.l key that "=" writes to, and then collapses the history views.
            history.clear();
            historyAdapter.M(history);
            String key = "" + model.l;
            try {
                preferences.b.b(key, "");
            } catch (Exception e) {
            }
            hideHistory();
            return;
        }
        if (v.getId() == R.id.btn_history_show) {
            showHistory();
            return;
        }
        // The clear and show buttons return early, so only the edit button and the panel itself
        // reach actionEvent.u().
        if (actionEvent != null) {
            actionEvent.u();
        }
        if (v.getId() == R.id.btn_edit) {
            Bundle b = new Bundle();
            // EdgeModel goes in as a Serializable extra under EDGE_MODEL, which putSerializable
            // requires it to implement.
            b.putSerializable("EDGE_MODEL", model);
            Intent intent = new Intent(context, CalculatorSettingsActivity.class);
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(b);
            context.startActivity(intent);
        }
    }

    /**
     * Loads the style for model.l on the io scheduler and passes it to applyStyle on the main
     * thread. The subscription joins disposables, so the unregister broadcast cancels it.
     */
    public void setEdgeViewModel(EdgeModel model) {
        this.model = model;
        disposables.add(dataManager.b.u().c(model.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyStyle));
    }

    public void applyStyle(rj2 edgeStyle) {
        btnEdit.setTextColor(edgeStyle.o);
        // Side 1 rounds the left corners and uses u as the guideline percent. The other side
        // rounds the right corners and uses 1 − u, so u = 0.3 gives 0.7 and the split is mirrored.
        if (edgeSide == 1) {
            roundConstrainView.setTopLeftRadiusDp(edgeStyle.q);
            roundConstrainView.setBottomLeftRadiusDp(edgeStyle.q);
            guildLine.setGuidelinePercent(edgeStyle.u);
        } else {
            roundConstrainView.setTopRightRadiusDp(edgeStyle.q);
            roundConstrainView.setBottomRightRadiusDp(edgeStyle.q);
            guildLine.setGuidelinePercent(1 - edgeStyle.u);
        }
        roundConstrainView.setBackgroundColor(edgeStyle.r);
        // Text sizes come from n: with n = 14, both display lines get 20 and the two history
        // buttons get 9, all in sp because setTextSize(float) uses sp.
        displayPrimary.setTextSize(edgeStyle.n + 6);
        btnClearHistory.setTextSize(edgeStyle.n - 5);
        btnShowHistory.setTextSize(edgeStyle.n - 5);
        btnClearHistory.setTextColor(edgeStyle.o);
        displaySecondary.setTextSize(edgeStyle.n + 6);
        displayPrimary.setTextColor(edgeStyle.o);
        displaySecondary.setTextColor(edgeStyle.o);
        btnShowHistory.setTextColor(edgeStyle.o);
        btnEdit.setBackgroundColor(edgeStyle.v);
        // The adapter is created once, with buttonLabels and this as its listener; later calls
        // only replace its g field and redraw.
        if (keypadAdapter == null) {
            keypadAdapter = new CalculatorKeypadAdapter(context, buttonLabels, edgeStyle, this);
            mRecyclerView.setAdapter(keypadAdapter);
        } else {
            keypadAdapter.g = edgeStyle;
            keypadAdapter.notifyDataSetChanged();
        }
        // Every style delivery also starts a new history load, and its result goes to
        // CalculatorHistoryLoadedConsumer together with the same style.
        disposables.add(getSaveListHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalculatorHistoryLoadedConsumer(this, edgeStyle)));
    }

    /**
     * Only "DEL" reacts here: when the primary line holds non-blank text, calculator.d("") runs,
     * and every other label is ignored.
     */
    @Override
    public void c(int pos) {
        switch (buttonLabels[pos]) {
            case "DEL":
                if (!displayPrimary.getText().toString().trim().equals("")) {
                    calculator.d("");
                }
                break;
        }

    }

    /**
     * getText and setText work on the controller rather than on a TextView: getText returns
     * calculator.b(), and setText passes its text to calculator.d.
     */
    public String getText() {
        return calculator.b();
    }

    /**
     * Copies the long-pressed display line to the clipboard and shows a toast; empty lines and
     * other views copy nothing. It returns false in every case, so Android treats the long click
     * as not consumed, and any exception is swallowed.
     */
    @Override
    public boolean onLongClick(View v) {
        try {
            ClipData clip;
            if (v.getId() == R.id.display_primary) {
                if (!TextUtils.isEmpty(displayPrimary.getText())) {
                    clip = ClipData.newPlainText(context.getString(R.string.calculator_edge), displayPrimary.getText());
                    clipboard.setPrimaryClip(clip);
                } else {
                    return false;
                }
            } else if (v.getId() == R.id.display_secondary) {
                if (!TextUtils.isEmpty(displaySecondary.getText())) {
                    clip = ClipData.newPlainText(context.getString(R.string.calculator_edge), displaySecondary.getText());
                    clipboard.setPrimaryClip(clip);
                } else {
                    return false;
                }
            } else {
                return false;
            }
            Toast.makeText(context, R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
        return false;
    }

    public void setSecondaryText(String text) {
        displaySecondary.setText(formatForDisplay(text));
    }

    public void setActionEvent(EdgePanelHost actionEvent) {
        this.actionEvent = actionEvent;
    }

    public void setText(String text) {
        calculator.d(text);
    }

    /**
     * The order of replacements matters: "√ " becomes "√(" before spaces are stripped, so "2 * √
     * 9" turns into "2 × √(9" and then "2×√(9". "-" becomes the minus sign U+2212, and "NaN" is
     * shown as "Undefined".
     */
    public final String formatForDisplay(String text) {
        return text.replace("/", "÷")
                .replace("*", "×")
                .replace("-", "−")
                .replace("√ ", "√(")
                .replace(" ", "")
                .replace("∞", "Infinity")
                .replace("NaN", "Undefined");
    }

    /**
     * Hides the clear button and the list together when either one is visible.
     */
    public void hideHistory() {
        if (btnClearHistory.getVisibility() == View.VISIBLE || mRecyclerViewHistory.getVisibility() == View.VISIBLE) {
            btnClearHistory.setVisibility(GONE);
            mRecyclerViewHistory.setVisibility(GONE);
        }
    }

    /**
     * Does nothing when history is empty or the clear button is not GONE; otherwise both history
     * views go to rq2.f0 with 100L.
     */
    public void showHistory() {
        if (history.size() > 0) {
            if (btnClearHistory.getVisibility() == GONE)
                rq2.f0(100L, btnClearHistory, mRecyclerViewHistory);
        }
    }
}
