/*
 * Draws elapsed time at the left and remaining time, with a leading minus, at the right, both as
 * mm:ss sized to the view height. updateTime sets both values and, when asked, runs a one-second
 * countdown that moves them and requests a redraw. Each draw also sets the linked seek bar to the
 * elapsed seconds.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MusicTimeView extends View {

    public long currentTime = 0;
    public long endTime = 0;
    public long remainingTime = 0;
    public Rect textBounds = new Rect();
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached in onLayout, so a draw before the first layout uses zero for both.
     */
    public int height, width;
    public CountDownTimer countDownTimer;
    public MusicTimeUpdateListener updateListener;

    public MusicTimeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Seconds are the total seconds minus the whole minutes converted back: 125000 ms gives 2
        // minutes and 125 - 120 = 5 seconds, drawn as "02:05".
        String format = String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(currentTime), TimeUnit.MILLISECONDS.toSeconds(currentTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentTime)));
        canvas.drawText(format, 0, height - 1, textPaint);

        textBounds.setEmpty();
        // The width of the sample "-00:00" fixes where the right-hand text starts, one pixel in
        // from the right edge.
        textPaint.getTextBounds("-00:00", 0, 6, textBounds);

        canvas.drawText("-" + String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(remainingTime), TimeUnit.MILLISECONDS.toSeconds(remainingTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime))), width - textBounds.width() - 1, height - 1, textPaint);
        if (updateListener != null) {
            // Keep the edge view's seek bar in step with the elapsed seconds
            SeekBar seekBarTime = ((MusicEdgeView) updateListener).seekBarTime;
            if (seekBarTime != null) {
                seekBarTime.setProgress((int) (currentTime / 1000L));
            }
        }
    }

    /**
     * Any earlier timer is cancelled first, so only one countdown drives the view. Example:
     * updateTime(30000, 200000, true) sets remainingTime to 170000 and starts a timer of that
     * length; a tick with 169000 left sets currentTime to 31000.
     */
    public synchronized void updateTime(long currentTime, long endTime, boolean autoTimer) {
        this.currentTime = currentTime;
        this.endTime = endTime;
        remainingTime = endTime - currentTime;

        if (countDownTimer != null) countDownTimer.cancel();
        if (autoTimer) {
            countDownTimer = new CountDownTimer(remainingTime, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingTime = millisUntilFinished;
                    MusicTimeView.this.currentTime = MusicTimeView.this.endTime - remainingTime;
                    // postInvalidate requests a redraw without having to be called on the UI
                    // thread.
                    postInvalidate();
                }

                @Override
                public void onFinish() {
                    remainingTime = 0;
                    MusicTimeView.this.currentTime = MusicTimeView.this.endTime;
                    postInvalidate();
                }
            };
            countDownTimer.start();
        }
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
        // Text size follows the view height minus two pixels, leaving a little room around the
        // baseline drawn at height - 1.
        textPaint.setTextSize(height - 2);
    }

    public void setOnMusicTimeUpdate(MusicTimeUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Declares no methods; onDraw uses the listener only by casting it.
     */
    public interface MusicTimeUpdateListener {}
}
