/*
 * Sets up the toolbar and views, hands the launching intent to the ww2 presenter and starts it
 * unless the activity is already finishing. r, s and w implement BackgroundPickerView: r loads the
 * image into ivBackground, s switches the busy state and w shows a toast. A click passes the shown
 * drawable to the presenter, and onDestroy disposes the presenter's work.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.dynamic.LayoutToolbarBinding;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.WallpaperItem;
import com.google.android.gms.dynamic.BackgroundPickerView;
import com.google.android.gms.dynamic.ww2;
import com.tools.reborn.edgescreen.R;

import java.io.InputStream;

/**
 * The background picker: shows the image of its intent (extra "type" 1: the Uri string "data";
 * type 0: the wallpaper "position" of the list "data") and saves it as the edge's background
 * image through the presenter ww2.
 */
public class SetBackgroundActivity extends AppCompatActivity implements BackgroundPickerView, View.OnClickListener {
    public ww2 presenter;
    public ImageView ivBackground;
    public View btnSetBackground;
    public View progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_background);
        LayoutToolbarBinding toolbar = LayoutToolbarBinding.a(findViewById(R.id.toolbar));
        toolbar.c.setText(R.string.background);
        toolbar.b.setText(R.string.back);
        toolbar.b.setOnClickListener(v -> onBackPressed());
        setSupportActionBar(toolbar.a);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ivBackground = findViewById(R.id.iv_background);
        btnSetBackground = findViewById(R.id.btn_set_background);
        progressBar = findViewById(R.id.progress_bar);
        btnSetBackground.setOnClickListener(this);
        presenter = new ww2(this, this);
        presenter.h(getIntent());
        // start is skipped when the activity is already finishing by this point, so a screen that
        // is closing does no loading.
        if (!isFinishing()) {
            presenter.start();
        }
    }

    /** The wallpaper to show when the image is not a Uri. */
    public WallpaperItem wallpaper() {
        // A negative index falls back to the first wallpaper, so -1 reads item 0.
        return presenter.e().get(Math.max(presenter.f(), 0));
    }

    @Override
    public void r() {
        // In the Uri case the Uri comes from the presenter, and otherwise from the wallpaper's
        // string. try-with-resources closes the stream on every path.
        try (InputStream in = getContentResolver().openInputStream(presenter.a() ? presenter.c() : Uri.parse(wallpaper().b))) {
            ivBackground.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            w(getString(R.string.err_img));
        }
    }

    @Override
    public void onClick(View view) {
        // This guards against a click before any image is shown, which would leave the presenter
        // nothing to save.
        if (ivBackground.getDrawable() == null) {
            w(getString(R.string.err_img));
            return;
        }
        // The busy state is shown before the save starts; it also disables the button so it cannot
        // be tapped twice.
        s(true);
        if (presenter.a()) {
            presenter.d(ivBackground.getDrawable());
        } else {
            presenter.b(rq2.o(ivBackground.getDrawable()), wallpaper().a);
        }
    }

    @Override
    public void w(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void s(boolean busy) {
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        btnSetBackground.setEnabled(!busy);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's pending work is disposed together with the activity.
        presenter.getF().dispose();
    }
}
