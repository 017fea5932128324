// Stand-in for com.xw.repo.BubbleSeekBar (bubbleseekbar, not served here): a plain SeekBar, without the bubble,
// that reports through the library's listener. Range and progress come from android:min/max/progress.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(final OnProgressChangedListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progressFloat receives the int progress here, while the library passes its own
                // float value, which can carry decimals.
                listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = getProgress();
                listener.getProgressOnActionUp(BubbleSeekBar.this, progress, progress);
                listener.getProgressOnFinally(BubbleSeekBar.this, progress, progress, true);
            }
        });
    }

    /** The library moves its bubble along when a scroll container moves; there is no bubble here. */
    public void correctOffsetWhenContainerOnScrolling() {
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
