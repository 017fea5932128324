/*
 * Fragment that lists the recordings of one edge and plays them. onCreateView reads the edge model
 * from the EDGE_MODEL argument and shows its folder path in the empty-list label. It then builds
 * EdgeRecordingsPresenter and RecordingsAdapter around the list and asks the presenter to load. N0
 * refreshes one row, and O0 tracks the selected row and posts PlaybackProgressRunnable on handler.
 */
package com.selsalor.edgescreenreborn.voicerecorder.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.RecordingsViewHost;
import com.google.android.gms.dynamic.RecordingsPresenter;
import com.google.android.gms.dynamic.EdgeRecordingsPresenter;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.RecordingsAdapter;
import com.google.android.gms.dynamic.PlaybackProgressRunnable;
import com.tools.reborn.edgescreen.R;

public class VoiceRecordFragment extends Fragment implements RecordingsViewHost {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecordingsListView;
    @BindView(R.id.empty_list_label)
    public TextView emptyListLabel;
    public RecordingsAdapter.a selectedHolder;
    public RecordingsPresenter presenter;
    public RecordingsAdapter adapter;
    public static final int NO_SELECTION = 0;

    /**
     * -1 marks no selection; O0 sets it back to -1 when the holder cannot be found.
     */
    public int selectedPosition = -1;

    /**
     * Created in onCreateView and released in onDestroyView, so it lives only as long as the view.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Bound to the looper of the thread that creates the fragment; onDestroyView clears all of its
     * pending work.
     */
    public final Handler handler = new Handler();

    public Context context;
    public EdgeModel edgeModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_file_record_viewer, container, false);
        ButterKnife.bind(this, rootView);
        mediaPlayer = new MediaPlayer();
        this.context = getContext();

        Bundle bundle = getArguments();
        if (bundle != null) {
            edgeModel = (EdgeModel) bundle.getSerializable("EDGE_MODEL");
        }
        // Without an edge model, the fragment shows a toast and returns the bare view, with no
        // presenter or adapter set up.
        if (this.edgeModel == null) {
            Toast.makeText(this.context, getString(R.string.err_when_load_db), Toast.LENGTH_LONG).show();
            return rootView;
        }
        String mainFolder = Environment.getExternalStorageDirectory().getAbsolutePath();
        emptyListLabel.setText(mainFolder + "/Edge Screen Reborn/AudioRecorder/" + this.edgeModel.l + "/");
        presenter = new EdgeRecordingsPresenter(this, getContext(), this.edgeModel);
        mRecordingsListView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(RecyclerView.VERTICAL);
        // With reverse layout, the last adapter item is drawn at the top.
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);
        // The adapter holds the application context, not the fragment's context.
        adapter = new RecordingsAdapter(context.getApplicationContext(), presenter);
        mRecordingsListView.setLayoutManager(manager);
        mRecordingsListView.setItemAnimator(new DefaultItemAnimator());
        mRecordingsListView.setAdapter(adapter);
        ((EdgeRecordingsPresenter) presenter).b();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player made in onCreateView() goes with the view, after the progress updates that read it.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }

    public void N0(Integer position) {
        // Redraws only the row at that position.
        adapter.notifyItemChanged(position);
    }

    /**
     * Re-looks up the holder only when the position changes or none is cached. If the holder is
     * gone or now shows another position, the selection clears instead of posting PlaybackProgressRunnable.
     */
    public void O0(Integer position) {
        if (position != selectedPosition || selectedHolder == null) {
            selectedPosition = position;
            selectedHolder = (RecordingsAdapter.a) mRecordingsListView.findViewHolderForAdapterPosition(position);
        }

        if (selectedHolder != null && selectedHolder.getAdapterPosition() == position) {
            handler.post(new PlaybackProgressRunnable(this, position));
        } else {
            selectedPosition = -1;
            selectedHolder = null;
        }
    }
}
