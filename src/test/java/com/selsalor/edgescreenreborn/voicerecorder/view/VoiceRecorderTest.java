/*
 * Covers the voice recorder panel and its screen, with a fake microphone and the recorder edge
 * turned on in setUp. The first test records, pauses, resumes and stops. It checks that the file
 * stops growing while paused, gains a database row and starts with a proper WAV header. The second
 * stores a row for a 44-byte file, then plays it and deletes it from the recordings page. The
 * third saves a label colour from the settings page. edge.l is the value the rows are queried by
 * and stored with.
 */
package com.selsalor.edgescreenreborn.voicerecorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.su2;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeTest;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

/**
 * The recorder panel in the edge window and its screen, opened from the panel's edit button.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
    EdgeModel edge;

    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a microphone that gives a quiet tone at about the pace of a real one
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = offset; i < offset + size; i++) {
                    data[i] = (byte) (i % 2 == 0 ? 0 : 8);
                }
                return size;
            }
        });
        AppRunner.startFromHome();
        edge = EdgePanelsTest.edge("RECORD_EDGE_TAB");
    }

    @Test
    public void recordPauseResumeAndStopWriteAWavAndItsRow() throws Exception {
        RecordEdgeView panel = EdgePanelsTest.open(RecordEdgeView.class);

        panel.recordButton.performClick();
        AppRunner.run(300);
        panel.btnPauseResume.performClick();
        // the pull under way when paused still lands
        AppRunner.run(300);
        // The panel keeps the recording in progress in this static.
        File file = RecordEdgeView.currentFile;
        // Measured only after the read that was under way has landed, so any growth from here on
        // would have to come from a read made while paused.
        long paused = file.length();
        AppRunner.run(200);
        assertEquals(paused, file.length());
        panel.btnPauseResume.performClick();
        AppRunner.run(300);
        // After resuming, the same file keeps growing, rather than a new one being started.
        assertTrue(file.length() > paused);
        panel.btnStop.performClick();
        List<su2> rows = null;
        // Polls in 50 ms steps for up to 2 seconds until stopping has written the row.
        for (int i = 0; i < 40 && (rows == null || rows.isEmpty()); i++) {
            AppRunner.run(50);
            rows = EdgePanelsTest.off(() -> EdgePanelsTest.db().t().b(edge.l));
        }

        assertEquals(1, rows.size());
        assertEquals(file.getPath(), rows.get(0).n);
        // WAV fields are little-endian, so the buffer must be read in that order.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav.array(), 0, 4));
        // RIFF size is the whole file less the 8 bytes of RIFF and the size field.
        assertEquals(wav.capacity() - 8, wav.getInt(4));
        assertEquals("WAVEfmt ", new String(wav.array(), 8, 8));
        // Offset 24 holds the sample rate, 44100 here.
        assertEquals(44100, wav.getInt(24));
        assertEquals("data", new String(wav.array(), 36, 4));
        // The data size is everything after the 44-byte header, so the header must have been
        // rewritten on stop to match the recorded length.
        assertEquals(wav.capacity() - 44, wav.getInt(40));
    }

    /**
     * Opens the recorder screen through the panel's edit button. It waits 1000 ms for the screen
     * and another 500 ms for its first page to load.
     */
    VoiceRecorderActivity editor() throws Exception {
        EdgePanelsTest.open(RecordEdgeView.class).btnEdit.performClick();
        VoiceRecorderActivity editor = (VoiceRecorderActivity) AppRunner.next(1000);
        AppRunner.run(500);
        return editor;
    }

    @Test
    public void recordingsPagePlaysARowAndDeletesOneAfterConfirmation() throws Exception {
        File file = new File(AppRunner.app().getFilesDir(), "AudioRecord_1.wav");
        // 44 zero bytes, as long as a WAV header and with no samples after it.
        Files.write(file.toPath(), new byte[44]);
        // The shadow player is told this file lasts 2000 ms with no preparing delay, so it can
        // play without real audio.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The row is stored before the screen opens, so the recordings page lists it when it
        // loads.
        EdgePanelsTest.off(() -> {
            su2 row = new su2();
            row.m = file.getName();
            row.n = file.getPath();
            row.o = 2000;
            row.q = edge.l;
            return EdgePanelsTest.db().t().a(row);
        });
        // The recordings page is the first fragment of the screen.
        VoiceRecordFragment page = (VoiceRecordFragment) editor().getSupportFragmentManager().getFragments().get(0);
        EdgePanelsTest.layout(page.mRecordingsListView);
        View row = page.mRecordingsListView.getChildAt(0);

        row.performClick();
        AppRunner.run(200);
        assertTrue(page.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(page.mediaPlayer).getDataSource());

        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls in 50 ms steps for up to 2 seconds until the list is empty.
        for (int i = 0; i < 40 && page.adapter.getItemCount() > 0; i++) {
            AppRunner.run(50);
        }

        // Deleting stops playback and removes the file, the list entry and the database row.
        assertFalse(page.mediaPlayer.isPlaying());
        assertFalse(file.exists());
        assertEquals(0, page.adapter.getItemCount());
        assertTrue(EdgePanelsTest.off(() -> EdgePanelsTest.db().t().b(edge.l)).isEmpty());
    }

    @Test
    public void settingsPageSavesTheChosenStyle() throws Exception {
        VoiceRecorderActivity editor = editor();
        editor.bottomNavigationView.setSelectedItemId(R.id.action_setting_edge);
        VoiceRecordSettingsFragment page = editor.settingsFragment;

        // Picks a colour through the label colour control and returns the value chosen, so the
        // stored value can be compared after saving.
        int colour = CalculatorEdgeTest.pickColour(editor, page.tvLabelColor);
        page.tvSaveData.performClick();
        AppRunner.run(300);

        assertEquals(editor.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(colour, EdgePanelsTest.off(() -> EdgePanelsTest.db().u().find(edge.l)).o);
    }
}
