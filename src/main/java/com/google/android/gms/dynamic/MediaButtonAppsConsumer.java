/*
 * Replaces the contents of audioList, not the list object, with the loaded players. It then binds
 * a fresh MusicDefaultAdapter over that list and hides both loading views, so a second emission
 * rebuilds the adapter again.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicDefaultFragment;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Lists the loaded players and hides the loading state.
 */
public final class MediaButtonAppsConsumer implements Consumer<ArrayList<o72>> {
    public final MusicDefaultFragment a;

    public MediaButtonAppsConsumer(MusicDefaultFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void accept(ArrayList<o72> apps) {
        a.audioList.clear();
        a.audioList.addAll(apps);
        a.adapter = new MusicDefaultAdapter(a.context, a.audioList);
        a.recyclerView.setAdapter(a.adapter);
        a.progressLoading.setVisibility(View.GONE);
        a.tvLoading.setVisibility(View.GONE);
    }
}
