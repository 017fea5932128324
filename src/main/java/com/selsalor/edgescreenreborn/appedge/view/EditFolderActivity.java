/*
 * Lets the user rename a folder and pick its apps from the launcher's app list. onCreate reads the
 * folder from the intent and loads the app list on an io thread. Then a fills the checklist on the
 * main thread and only then turns on Save. onClick writes the name and the checked apps back into
 * the same folder object and returns it.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.dynamic.LauncherAppsLoader;
import com.google.android.gms.dynamic.o72;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits a folder of the app edge (extra APP_EXTRAS): its name and, ticked in the list of the
 * launcher's apps, its apps. Save returns the folder as RESULT_OK with APP_EXTRAS.
 */
public class EditFolderActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText edtFolderName;
    public ListView lvApps;
    public TextView btnSave;
    public o72 folder;
    public List<o72> apps = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_folder);
        edtFolderName = findViewById(R.id.edt_folder_name);
        lvApps = findViewById(R.id.lv_folder_apps);
        btnSave = findViewById(R.id.btn_save);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            folder = (o72) extras.getSerializable("APP_EXTRAS");
        }
        // Reached when the extras or the APP_EXTRAS key are missing; the screen closes before any
        // load starts.
        if (folder == null) {
            Toast.makeText(this, R.string.err_when_load_db, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        edtFolderName.setText(folder.p);
        disposables.add(Single.fromCallable(() -> LauncherAppsLoader.c(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::a));
    }

    /**
     * Lists the apps, the folder's ticked, and turns on save.
     */
    public void a(List<o72> launcherApps) {
        apps = launcherApps;
        ArrayList<String> labels = new ArrayList<>();
        for (o72 app : apps) {
            labels.add(app.p);
        }
        lvApps.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        for (int i = 0; i < apps.size(); i++) {
            // An app is checked when both its q and its r equal those of some folder entry; its
            // label p is not compared.
            for (o72 inFolder : folder.o) {
                if (apps.get(i).q.equals(inFolder.q) && apps.get(i).r.equals(inFolder.r)) {
                    lvApps.setItemChecked(i, true);
                }
            }
        }
        // Attached only after the list is built, so a tap before loading can't replace folder.o
        // with an empty list.
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        folder.p = String.valueOf(edtFolderName.getText());
        // Rebuilt in list order from the checked rows: with apps A, B, C and only B and C checked,
        // folder.o becomes [B, C]. Entries missing from the launcher list are dropped.
        folder.o = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            if (lvApps.isItemChecked(i)) {
                folder.o.add(apps.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("APP_EXTRAS", folder));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending load, so a is never called on a finished screen.
        disposables.dispose();
    }
}
