/*
 * Edits the style of one calendar edge. onCreateView reads the edge from EDGE_MODEL, wires two
 * seek bars and four rows, and loads the stored style for the edge's l. a then shows that style
 * and takes it as edgeSettings, which the seek bars and colour picks change in place until the
 * save row stores it. Without an edge the screen closes and nothing is wired.
 */
package com.selsalor.edgescreenreborn.calendaredge.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.selsalor.edgescreenreborn.edgemain.view.EdgeStyleFragment;
import com.tools.reborn.edgescreen.R;
import com.xw.repo.BubbleSeekBar;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Page 1 of the calendar settings: text size, corner radius, and the text, panel and event
 * colours of one edge. Colour picks come back through CalendarSettingsActivity.x into edgeSettings;
 * Save stores it.
 */
public class CalendarSettingsFragment extends Fragment implements BubbleSeekBar.OnProgressChangedListener, View.OnClickListener {
    public Context context;
    public EdgeModel edge;
    public rj2 edgeSettings;
    public BubbleSeekBar seekTextSize;
    public BubbleSeekBar seekEdgeRadius;
    public SettingsItem6 tvLabelColor;
    public SettingsItem6 tvEdgeColor;
    public SettingsItem6 tvColorBg;
    public TextView tvSaveData;
    public CompositeDisposable compositeDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_calendar, container, false);
        context = getContext();
        if (getArguments() != null) {
            edge = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        }
        // The inflated view is still returned, but no listener or load is set up, so
        // compositeDisposable stays null.
        if (edge == null) {
            Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
            requireActivity().finish();
            return view;
        }
        seekTextSize = view.findViewById(R.id.seekTextSize);
        seekEdgeRadius = view.findViewById(R.id.seekEdgeRadius);
        tvLabelColor = view.findViewById(R.id.tv_label_color);
        tvEdgeColor = view.findViewById(R.id.tv_edge_color);
        tvColorBg = view.findViewById(R.id.tv_extra_color);
        tvSaveData = view.findViewById(R.id.tv_save_data);
        compositeDisposable = new CompositeDisposable();
        // A fresh style for the edge id, so seek and colour edits made before the load finishes
        // have an object to write to; a replaces it when the stored style arrives.
        edgeSettings = new rj2(edge.l);
        seekTextSize.setOnProgressChangedListener(this);
        seekEdgeRadius.setOnProgressChangedListener(this);
        tvLabelColor.setOnClickListener(this);
        tvEdgeColor.setOnClickListener(this);
        tvColorBg.setOnClickListener(this);
        tvSaveData.setOnClickListener(this);
        // Loads on an io thread and hands the result to a on the main thread. A failed load only
        // shows a toast and leaves the fresh style in place.
        compositeDisposable.add(DatabaseHelper.a(context).b.u().b(edge.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::a, e -> Toast.makeText(context, R.string.err_when_load_db, Toast.LENGTH_SHORT).show()));
        return view;
    }

    /** Shows a loaded style. */
    public void a(rj2 style) {
        // Keeps the loaded object itself, so later edits change it. The seek bars show n and q,
        // and the label, edge and background rows show o, r and v.
        edgeSettings = style;
        seekTextSize.setProgress(style.n);
        seekEdgeRadius.setProgress(style.q);
        tvLabelColor.setColor(style.o);
        tvEdgeColor.setColor(style.r);
        tvColorBg.setColor(style.v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the screen closed for a missing edge before the composite was made.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Writes only when the finger lifts. seekTextSize sets n, and any other seek bar, here
        // seekEdgeRadius, sets q.
        if (bubbleSeekBar.getId() == R.id.seekTextSize) {
            edgeSettings.n = progress;
        } else {
            edgeSettings.q = progress;
        }
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void onClick(View v) {
        // Every id other than the save row opens the picker. Its starting colour is o for the
        // label row, r for the edge row and v for any other row.
        int id = v.getId();
        if (id == R.id.tv_save_data) {
            EdgeStyleFragment.save(context, tvSaveData, compositeDisposable, edgeSettings);
            return;
        }
        // The picker answers CalendarSettingsActivity.x with the id of the tapped row.
        EdgeStyleFragment.pickColor(this, id, id == R.id.tv_label_color ? edgeSettings.o
                : id == R.id.tv_edge_color ? edgeSettings.r : edgeSettings.v, "COLOR_" + id);
    }
}
