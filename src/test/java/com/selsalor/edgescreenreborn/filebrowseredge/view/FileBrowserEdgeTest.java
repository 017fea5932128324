/*
 * Drives the file browser edge panel against a small real folder under the app's files directory
 * and checks both the disk and the panel's list after each action. setUp builds the folder, points
 * FileViewState.currentDirectory at it and opens the panel. act and newFolder replay a user's
 * gestures, then run AppRunner's clock so the work a tap starts finishes before anything is
 * asserted. The tests rely on the listing the asserts show: row 0 is Docs, row 1 is a.txt and row
 * 2 is b.txt.
 */
package com.selsalor.edgescreenreborn.filebrowseredge.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.dynamic.FileViewState;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

/**
 * The file browser panel's actions on a folder holding Docs (with one file), a.txt and b.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserEdgeTest {
    /**
     * Rebuilt in every setUp under getFilesDir, so each test begins with the same three entries.
     */
    File root;
    FileBrowserEdgeView panel;

    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        // Drawing over other apps is allowed up front, because the panels and popups are later
        // found as windows through AppRunner.window.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = new File(AppRunner.app().getFilesDir(), "storage");
        new File(root, "Docs").mkdirs();
        new File(root, "Docs/notes.txt").createNewFile();
        new File(root, "a.txt").createNewFile();
        new File(root, "b.txt").createNewFile();
        // Set before the panel opens, so the panel opened below starts in root rather than another
        // folder.
        FileViewState.currentDirectory = root;
        AppRunner.startFromHome();
        EdgePanelsTest.edge("SAMPLEDEV_MYFILE_EDGE");
        panel = EdgePanelsTest.open(FileBrowserEdgeView.class);
    }

    /**
     * Long-presses the row at that place in the list and taps that button of the action bar.
     */
    void act(int row, int button) throws Exception {
        // Rows must be laid out first; until then getChildAt has no child to long-press.
        EdgePanelsTest.layout(panel);
        panel.mRecyclerView.getChildAt(row).performLongClick();
        panel.browserActionView.findViewById(button).performClick();
        // The copy, move or delete and the list refresh finish within these 200 ms, before the
        // caller asserts.
        AppRunner.run(200);
    }

    void newFolder(FileBrowserEdgeView panel, String name) throws Exception {
        panel.btnNewFolder.performClick();
        // Lets the dialog appear, so getLatestDialog returns this one and not an older dialog.
        AppRunner.next(1000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_input)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.run(200);
    }

    @Test
    public void newFolderDialogCreatesTheNamedFolderAndNothingForABlankName() throws Exception {
        // A name of only spaces is refused: root still holds Docs, a.txt and b.txt, so the count
        // stays 3.
        newFolder(panel, "  ");
        assertEquals(3, root.list().length);

        newFolder(EdgePanelsTest.open(FileBrowserEdgeView.class), "Music");
        assertTrue(new File(root, "Music").isDirectory());
        // Music lands at index 1, after Docs and before the two files.
        assertEquals("Music", EdgePanelsTest.open(FileBrowserEdgeView.class).fileList.get(1).getName());
    }

    @Test
    public void copyAndMoveIntoTheFolderPickedInThePopup() throws Exception {
        // Row 1 is a.txt. Item 0 of the popup's folder list is Docs, which is why the copy appears
        // as Docs/a.txt.
        act(1, R.id.btn_copy_file);
        CopyAndMoveView popup = AppRunner.window(CopyAndMoveView.class);
        ((ListView) popup.findViewById(R.id.folder_list)).performItemClick(null, 0, 0);
        popup.findViewById(R.id.btn_ok).performClick();
        AppRunner.run(300);
        assertTrue(new File(root, "a.txt").exists());
        assertTrue(new File(root, "Docs/a.txt").exists());
        // Pressing ok closes the popup as well as copying.
        assertNull(AppRunner.window(CopyAndMoveView.class));

        act(2, R.id.btn_move_file);
        popup = AppRunner.window(CopyAndMoveView.class);
        ((ListView) popup.findViewById(R.id.folder_list)).performItemClick(null, 0, 0);
        popup.findViewById(R.id.btn_ok).performClick();
        AppRunner.run(300);
        assertFalse(new File(root, "b.txt").exists());
        assertTrue(new File(root, "Docs/b.txt").exists());
        // Once b.txt has moved out, only Docs and a.txt are left in root.
        assertEquals(2, panel.fileList.size());

        // clearing the file edge takes an open popup off the screen
        act(1, R.id.btn_copy_file);
        // The panel listens for this action name on the local broadcast manager, so a plain
        // sendBroadcast would not reach it.
        LocalBroadcastManager.getInstance(AppRunner.app()).sendBroadcast(new Intent("ACTION_CLEAR_FILE_EDGE"));
        AppRunner.run(100);
        assertNull(AppRunner.window(CopyAndMoveView.class));
    }

    @Test
    public void detailsShowAFoldersItemsAndDeleteAsksFirst() throws Exception {
        // Row 0 is Docs, which holds only notes.txt, so the details must show the item count for
        // 1.
        act(0, R.id.btn_detail_file);
        DetailAndDeleteView popup = AppRunner.window(DetailAndDeleteView.class);
        assertTrue(popup.fileDetail.getText().toString().contains(popup.context.getString(R.string.file_items, 1)));
        popup.findViewById(R.id.btn_ok).performClick();
        AppRunner.run(100);
        assertNull(AppRunner.window(DetailAndDeleteView.class));

        // Cancel comes before confirm, which proves a.txt is kept until the second dialog is
        // accepted.
        act(1, R.id.btn_delete_file);
        AppRunner.window(DetailAndDeleteView.class).actionCancel.performClick();
        AppRunner.run(100);
        assertTrue(new File(root, "a.txt").exists());
        act(1, R.id.btn_delete_file);
        AppRunner.window(DetailAndDeleteView.class).findViewById(R.id.btn_ok).performClick();
        AppRunner.run(300);

        // Deleting a.txt leaves Docs and b.txt, in that order.
        assertArrayEquals(new String[]{"Docs", "b.txt"}, panel.fileList.stream().map(File::getName).toArray());
        assertFalse(new File(root, "a.txt").exists());
    }
}
