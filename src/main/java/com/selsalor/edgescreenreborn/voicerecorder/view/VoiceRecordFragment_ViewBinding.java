package com.selsalor.edgescreenreborn.voicerecorder.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.vn;
import com.tools.reborn.edgescreen.R;

/**
 * Both ids must exist in fragment_file_record_viewer, the layout VoiceRecordFragment binds
 * against.
 */
public class VoiceRecordFragment_ViewBinding implements Unbinder {
  public VoiceRecordFragment_ViewBinding(VoiceRecordFragment target, View source) {
    target.mRecordingsListView = vn.b(source, R.id.recyclerView, "field 'mRecordingsListView'", RecyclerView.class);
    target.emptyListLabel = vn.b(source, R.id.empty_list_label, "field 'emptyListLabel'", TextView.class);
  }
  @Override public void unbind() {}
}
