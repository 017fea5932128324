package com.selsalor.edgescreenreborn.voicerecorder.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.vn;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

/**
 * Binds each field to its id in source. Several ids differ from the field names, for example
 * btnStop is R.id.stopButton, which onClick switches on.
 */
public class RecordEdgeView_ViewBinding implements Unbinder {
  public RecordEdgeView_ViewBinding(RecordEdgeView target, View source) {
    target.recordButton = vn.b(source, R.id.recordButton, "field 'recordButton'", AppCompatImageView.class);
    target.btnStop = vn.b(source, R.id.stopButton, "field 'btnStop'", TextView.class);
    target.btnPauseResume = vn.b(source, R.id.pauseResumeButton, "field 'btnPauseResume'", TextView.class);
    target.txtTimer = vn.b(source, R.id.timerView, "field 'txtTimer'", TextView.class);
    target.btnEdit = vn.b(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.roundConstrainView = vn.b(source, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
    target.guildLine = vn.b(source, R.id.guideline, "field 'guildLine'", Guideline.class);
    target.permissionView = vn.b(source, R.id.permissionView, "field 'permissionView'", RequestPermissionView.class);
  }
  @Override public void unbind() {}
}
