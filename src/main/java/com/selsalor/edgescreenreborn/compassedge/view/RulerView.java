/*
 * Draws ruler ticks from the top down over the view's whole height, spaced by the display's ydpi
 * so they match physical length. setUnitType switches units and redraws.
 */
package com.selsalor.edgescreenreborn.compassedge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler down the view's left side, true to the screen's vertical density: unit 1 marks
 * centimetres and millimetres, unit 0 inches and eighths.
 */
public class RulerView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Any value other than 1 draws inches.
     */
    public int unitType = 1;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ydpi = getResources().getDisplayMetrics().ydpi;
        // marks per unit, and the pixels between two marks
        int parts = unitType == 1 ? 10 : 8;
        // At ydpi 400 in centimetres a step is 400 / 2.54 / 10 ≈ 15.7 px per millimetre; in inches
        // it is 400 / 8 = 50 px per eighth.
        float step = (unitType == 1 ? ydpi / 2.54f : ydpi) / parts;
        float width = getWidth();
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            // Whole units take half the width, half units (5 mm or 4/8 in) a third, and the rest a
            // fifth.
            float length = i % parts == 0 ? width / 2 : i % (parts / 2) == 0 ? width / 3 : width / 5;
            canvas.drawLine(0, y, length, y, paint);
            // Numbers the whole units from 1; the top mark at 0 has no label.
            if (i % parts == 0 && i > 0) {
                canvas.drawText(String.valueOf(i / parts), length + paint.getTextSize() / 3, y + paint.getTextSize() / 3, paint);
            }
        }
    }
}
