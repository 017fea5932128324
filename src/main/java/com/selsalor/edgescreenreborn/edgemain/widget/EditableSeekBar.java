/*
 * Pairs a SeekBar whose progress runs from 0 to max - min with an EditText that shows progress +
 * min, so the bar works with an offset while the field shows the real value. Values arrive three
 * ways: setValue from code, a drag through onProgressChanged, and a typed entry through
 * onEditorAction. All three paths update both views. Only the two user paths call the listener,
 * and both read the value as progress + min after clamping.
 */
package com.selsalor.edgescreenreborn.edgemain.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tools.reborn.edgescreen.R;

/**
 * Seek bar with its value in an editable field beside it, from minValue to maxValue. The listener
 * hears each value the user picks, by dragging or by typing; setValue does not call it.
 */
public class EditableSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener, TextView.OnEditorActionListener {

    public interface OnEditableSeekBarChangeListener {
        void onValueChanged(int value);
    }

    public final SeekBar seekBar;
    public final EditText valueText;
    public final int min;
    public final int max;
    public OnEditableSeekBarChangeListener listener;

    public EditableSeekBar(Context context) {
        this(context, null);
    }

    public EditableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_editable_seek_bar, this);
        seekBar = findViewById(R.id.seek_bar);
        valueText = findViewById(R.id.seek_value);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditableSeekBar);
        // min and max are read once from the minValue and maxValue attributes, with defaults 0 and
        // 100.
        min = a.getInt(R.styleable.EditableSeekBar_minValue, 0);
        max = a.getInt(R.styleable.EditableSeekBar_maxValue, 100);
        a.recycle();
        // The bar counts from zero, so its range is the span. For example, min 10 and max 60 give
        // progress 0..50, and progress 20 means the value 30.
        seekBar.setMax(max - min);
        seekBar.setOnSeekBarChangeListener(this);
        valueText.setOnEditorActionListener(this);
        // Starting at min keeps the field from being empty and keeps it matching the bar before
        // any caller sets a value.
        setValue(min);
    }

    public void setValue(int value) {
        // Clamps first. With min 0 and max 100, setValue(150) shows 100 and setValue(-5) shows 0.
        value = Math.max(min, Math.min(max, value));
        seekBar.setProgress(value - min);
        valueText.setText(String.valueOf(value));
    }

    public void setOnEditableSeekBarChangeListener(OnEditableSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only drags are passed on. The setProgress call inside setValue reports fromUser false,
        // so changes made from code never reach the listener here.
        if (fromUser) {
            valueText.setText(String.valueOf(progress + min));
            if (listener != null) {
                listener.onValueChanged(progress + min);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /**
     * A typed value is taken when the keyboard's action key is pressed, kept within range; an
     * entry that is not a number puts the current value back and changes nothing.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        try {
            setValue(Integer.parseInt(view.getText().toString()));
        } catch (NumberFormatException e) {
            setValue(seekBar.getProgress() + min);
            // Returns early so the listener does not hear a value that did not change.
            return false;
        }
        if (listener != null) {
            // Reads the value back from the bar rather than using the parsed number, so typing 500
            // with max 100 reports 100.
            listener.onValueChanged(seekBar.getProgress() + min);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
