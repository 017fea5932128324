/*
 * Checks that a contact picked in the contacts panel's settings is saved and then shown by the
 * panel. A provider registered under the contacts authority answers every query with the same
 * single phone row. The test taps the add button, expects an ACTION_PICK intent and replies with a
 * URI for that phone. It then saves and expects the reopened panel to hold one contact with the
 * row's name and number.
 */
package com.selsalor.edgescreenreborn.contactsedge.view;

import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.Steps;
import com.tools.reborn.edgescreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ContactsEdgeTest {
    @Test
    public void pickedContactIsAddedAndSaved() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // the device's contacts, answering for the picked phone
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The projection is whatever the app asks for, and addRow needs exactly four
                // columns here: id 7, name, number and a null fourth value, in the app's column
                // order.
                MatrixCursor phone = new MatrixCursor(projection);
                phone.addRow(new Object[]{7, "Ann", "555 0100", null});
                return phone;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        AppRunner.startFromHome();
        ContactSettingsActivity editor = (ContactSettingsActivity) Steps.edit(open(ContactsEdgeView.class));
        ContactsFragment page = editor.contactsFragment;

        page.btnAddContacts.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).peekNextStartedActivityForResult().intent.getAction());
        // The reply URI ends in 7, the same id as the provider's row, and it reaches the editor as
        // a RESULT_OK activity result.
        Steps.reply(editor, Activity.RESULT_OK, new Intent().setData(
                Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        // Steps.save returns the text that is compared with save_success below.
        String saved = Steps.save(page.btnSave);

        assertEquals(editor.getString(R.string.save_success), saved);
        ContactsEdgeView panel = open(ContactsEdgeView.class);
        // Reopening the panel shows the saved list: one item whose c and d hold the row's name and
        // number.
        assertEquals(1, panel.contactItems.size());
        assertEquals("Ann", panel.contactItems.get(0).c);
        assertEquals("555 0100", panel.contactItems.get(0).d);
    }
}
