/*
 * Binds each field of a MusicEdgeView to a child of the given root view. It looks up every view by
 * resource id and casts it to the field's declared type. All lookups run in the constructor, so
 * the fields are set only once a binding exists for that target and source.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, and its message
 * names the field from the description string.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.ImageViewClickAnimation;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class MusicEdgeView_ViewBinding implements Unbinder {
  public MusicEdgeView_ViewBinding(MusicEdgeView target, View source) {
    // Every lookup is required, so the layout passed as source must contain each of these ids. The
    // first absent one stops the constructor with an exception and leaves the later fields unset.
    target.permissionView = Utils.findRequiredViewAsType(source, R.id.permissionView, "field 'permissionView'", RequestPermissionView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.roundConstrainView = Utils.findRequiredViewAsType(source, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
    target.guildLine = Utils.findRequiredViewAsType(source, R.id.guildLine, "field 'guildLine'", Guideline.class);
    // This id is read from butterknife.R rather than the app's own R class, so the view bound is
    // whichever child carries that id.
    target.musicArt = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'musicArt'", ImageView.class);
    target.btnPlayPause = Utils.findRequiredViewAsType(source, R.id.playPause, "field 'btnPlayPause'", ImageViewClickAnimation.class);
    target.btnPrev = Utils.findRequiredViewAsType(source, R.id.previous, "field 'btnPrev'", ImageViewClickAnimation.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'btnNext'", ImageViewClickAnimation.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btnVolumnDown, "field 'btnDown'", ImageViewClickAnimation.class);
    target.btnUp = Utils.findRequiredViewAsType(source, R.id.btnVolumnUp, "field 'btnUp'", ImageViewClickAnimation.class);
    target.musicTitle = Utils.findRequiredViewAsType(source, R.id.txtSong, "field 'musicTitle'", TextView.class);
    target.musicArtist = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'musicArtist'", TextView.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekbar, "field 'volumeSeekBar'", SeekBar.class);
    target.seekBarTime = Utils.findRequiredViewAsType(source, R.id.music_seek_bar_time, "field 'seekBarTime'", AppCompatSeekBar.class);
    target.musicTimeView = Utils.findRequiredViewAsType(source, R.id.music_current_time, "field 'musicTimeView'", MusicTimeView.class);
    target.mRecyclerViewMusic = Utils.findRequiredViewAsType(source, R.id.music_list, "field 'mRecyclerViewMusic'", RecyclerView.class);
    target.controllerIcon = Utils.findRequiredViewAsType(source, R.id.controller_icon, "field 'controllerIcon'", ImageView.class);
  }

  /**
   * Does nothing, so after unbind the target keeps every reference the constructor assigned.
   */
  @Override public void unbind() {}
}
