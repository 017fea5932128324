/*
 * Serves three intent actions with no layout of its own; Splashscreen's shortcuts launch it with
 * two of them. ACTION_SHOW_RATTING builds a non-cancelable rating dialog from rating_dialog_2.
 * ACTION_SHORTCUT_ACTIVE_SERVICE stops EdgeScreenService and passes false under ENABLE_SERVICE to
 * pref.h when rq2.I(this, EdgeScreenService.class) is true; otherwise it passes true, starts the
 * service and shows a toast. ACTION_SHORTCUT_SHOWVIEW calls rq2.V with ACTION_SHOW_EDGE_VIEW when
 * that same check is true, or else shows enable_service_first. Both shortcut branches finish the
 * activity. The rating branch does not, and any other action leaves it open with nothing shown.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.id2;
import com.google.android.gms.dynamic.jd2;
import com.google.android.gms.dynamic.kd2;
import com.google.android.gms.dynamic.nh2;
import com.google.android.gms.dynamic.oh2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.sd2;
import com.google.android.gms.dynamic.si2;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

public class NoneActivity extends AppCompatActivity {
    public CustomizePreference pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pref = CustomizePreference.e(this);
        Intent intent = getIntent();
        if ("ACTION_SHOW_RATTING".equals(intent.getAction())) {
            sd2.a builder = new sd2.a(this);
            builder.c = getString(R.string.rating_dialog_title);
            builder.d = getString(R.string.rating_dialog_content);
            String submitText = getResources().getString(R.string.rating_dialog_submit_text);
            builder.e = submitText;
            builder.g = new oh2(this);
            String cancelText = getResources().getString(R.string.rating_dialog_cancel_text);
            builder.f = cancelText;
            builder.h = new nh2(this);
            builder.i = new si2(this);
            // builder.b is created before the views are filled, and id2 and jd2 receive the
            // builder, so they can reach this dialog.
            View view = LayoutInflater.from(builder.a).inflate(R.layout.rating_dialog_2, null);
            builder.b = new sd2(builder.a);
            TextView tvTitle = (TextView) view.findViewById(butterknife.R.id.title);
            TextView tvContent = (TextView) view.findViewById(R.id.message);
            TextView tvCancel = (TextView) view.findViewById(R.id.cancel_btn);
            TextView tvSubmit = (TextView) view.findViewById(R.id.confirm_btn);
            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
            AppCompatCheckBox cbShow = (AppCompatCheckBox) view.findViewById(R.id.cb_show_again);
            ratingBar.setRating(4.5f);
            tvTitle.setText(builder.c);
            tvContent.setText(builder.d);
            ratingBar.setOnRatingBarChangeListener(new kd2(ratingBar));
            CharSequence charSequence = builder.e;
            // Submit and cancel get text and a listener only when their text is non-null. Both
            // texts are set above, so both buttons are wired.
            if (charSequence != null) {
                tvSubmit.setText(charSequence);
                tvSubmit.setOnClickListener(new id2(builder, ratingBar, cbShow));
            }
            CharSequence charSequence2 = builder.f;
            if (charSequence2 != null) {
                tvCancel.setText(charSequence2);
                tvCancel.setOnClickListener(new jd2(builder, cbShow));
            }
            // The measured height is capped at 80% of the display height. On a 2000-pixel display
            // the cap is 1600, so a 1700-pixel view gets height 1600, while a 900-pixel view keeps
            // WRAP_CONTENT.
            view.measure(-1, -2);
            int viewDialogHeight = view.getMeasuredHeight();
            Context context = builder.a;
            int actualHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.8d);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
            if (viewDialogHeight >= actualHeight) {
                params.height = actualHeight;
            }
            sd2 dialog = builder.b;
            dialog.setContentView(view, params);
            Window window = builder.b.getWindow();
            if (window != null) {
                window.setLayout(-1, -2);
                // Full width, wrapped height, and gravity 17 is Gravity.CENTER.
                window.setGravity(17);
            }
            // Back presses and outside touches do not dismiss the dialog, so it closes only
            // through its own buttons' listeners.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            builder.b.show();
        } else if ("ACTION_SHORTCUT_ACTIVE_SERVICE".equals(intent.getAction())) {
            try {
                if (rq2.I(this, EdgeScreenService.class)) {
                    this.pref.h("ENABLE_SERVICE", false);
                    stopService(new Intent(this, EdgeScreenService.class));
                    Toast.makeText(this, R.string.disable_service, 0).show();
                } else {
                    this.pref.h("ENABLE_SERVICE", true);
                    Intent startIntent = new Intent(this, EdgeScreenService.class);
                    if (Build.VERSION.SDK_INT >= 26) {
                        startForegroundService(startIntent);
                    } else {
                        startService(startIntent);
                    }
                    Toast.makeText(this, R.string.enable_service, 0).show();
                }
                finish();
                return;
            } catch (Exception e) {
            }
            // Any exception from the toggle is swallowed, and the activity still finishes.
            finish();
        } else if ("ACTION_SHORTCUT_SHOWVIEW".equals(intent.getAction())) {
            if (rq2.I(this, EdgeScreenService.class)) {
                rq2.V("ACTION_SHOW_EDGE_VIEW", this);
            } else {
                Toast.makeText(this, R.string.enable_service_first, 0).show();
            }
            finish();
        }
    }
}
