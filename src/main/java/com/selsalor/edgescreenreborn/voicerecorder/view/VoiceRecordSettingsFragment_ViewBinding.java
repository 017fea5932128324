/*
 * Fills the fragment's seven view fields from the inflated root, matching its @BindView
 * annotations; ButterKnife.bind finds this class by the fragment's class name plus "_ViewBinding".
 * Each lookup goes through Utils.findRequiredViewAsType, which throws when an id is absent from
 * the layout or the view has another type, so a layout missing any of these ids stops onCreateView
 * at the bind call.
 */
package com.selsalor.edgescreenreborn.voicerecorder.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.xw.repo.BubbleSeekBar;

public class VoiceRecordSettingsFragment_ViewBinding implements Unbinder {
    public VoiceRecordSettingsFragment_ViewBinding(VoiceRecordSettingsFragment fragment, View view) {
        fragment.seekTextSize = Utils.findRequiredViewAsType(view, R.id.seekTextSize,
                "field 'seekTextSize'",
                BubbleSeekBar.class);
        fragment.seekEdgeRadius = Utils.findRequiredViewAsType(view, R.id.seekEdgeRadius,
                "field 'seekEdgeRadius'",
                BubbleSeekBar.class);
        fragment.tvLabelColor = Utils.findRequiredViewAsType(view, R.id.tv_label_color,
                "field 'tvLabelColor'",
                SettingsItem6.class);
        fragment.tvEdgeColor = Utils.findRequiredViewAsType(view, R.id.tv_edge_color, "field 'tvEdgeColor'",
                SettingsItem6.class);
        fragment.tvBackground = Utils.findRequiredViewAsType(view, R.id.tv_background_color,
                "field 'tvBackground'",
                SettingsItem6.class);
        fragment.tvSaveData = Utils.findRequiredViewAsType(view, R.id.tv_save_data, "field 'tvSaveData'",
                TextView.class);
        fragment.scrollContainer = Utils.findRequiredViewAsType(view, R.id.scroll_container,
                "field 'scrollContainer'",
                ScrollView.class);
    }
    /**
     * Does nothing, so the fragment keeps its view references after its view is destroyed.
     */
    @Override public void unbind() {}
}
