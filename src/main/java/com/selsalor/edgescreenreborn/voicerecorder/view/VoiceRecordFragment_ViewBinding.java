/*
 * Copies the recycler view and the empty-list label into VoiceRecordFragment's fields when
 * ButterKnife.bind runs in onCreateView. A missing id or a wrong view type throws, and unbind
 * releases nothing.
 */
package com.selsalor.edgescreenreborn.voicerecorder.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;

public class VoiceRecordFragment_ViewBinding implements Unbinder {
  public VoiceRecordFragment_ViewBinding(VoiceRecordFragment target, View source) {
    target.mRecordingsListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecordingsListView'", RecyclerView.class);
    target.emptyListLabel = Utils.findRequiredViewAsType(source, R.id.empty_list_label, "field 'emptyListLabel'", TextView.class);
  }
  @Override public void unbind() {}
}
