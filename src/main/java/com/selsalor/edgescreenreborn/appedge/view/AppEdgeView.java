/*
 * Adds folders to the app grid: a(rj2) styles the panel and a hidden folder popup, then loads the
 * edge's rows and passes them through LauncherAppsLoader. e(int) fills the popup from a folder's
 * children or launches an app, and onClick lets a tap close an open popup before anything else.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.gms.dynamic.LauncherAppsLoader;
import com.google.android.gms.dynamic.FolderAppsAdapter;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.FolderAppItem;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Edge panel with the apps and folders chosen for the edge. A tap on an app launches it and closes
 * the edge; a tap on a folder opens it over the panel (folderView), where a tap on an app does the
 * same. A tap elsewhere closes an open folder, else the edge; "Edit" opens AppSettingsActivity.
 */
public class AppEdgeView extends AppGridEdgeView {
    public FolderEdgeView folderView;

    public AppEdgeView(Context context) {
        // super inflates the layout, so R.id.rounded_view exists before the popup's constraints
        // refer to it.
        super(context, AppSettingsActivity.class);
        // the folder popup, over the rounded panel
        folderView = new FolderEdgeView(context, null);
        // A width of 0 with start and end constraints matches the constraints: the popup spans the
        // panel minus 8 dp on each side, and top plus bottom constraints centre it vertically.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.startToStart = R.id.rounded_view;
        params.endToEnd = R.id.rounded_view;
        params.topToTop = R.id.rounded_view;
        params.bottomToBottom = R.id.rounded_view;
        params.setMargins(rq2.n(8), 0, rq2.n(8), 0);
        // Starts hidden; e and onClick show and close it through its zoomIn and zoomOut
        // animations.
        folderView.setVisibility(GONE);
        addView(folderView, params);
    }

    /** Styles the panel and its folder popup, and shows the edge's apps and folders. */
    @Override
    public void a(rj2 edgeSettings) {
        // super stores edgeSettings in settings, which the lines below and the load callback read.
        super.a(edgeSettings);
        folderView.background.setColor(settings.r);
        folderView.setBackground(folderView.background);
        folderView.tvFolderName.setTextColor(settings.o);
        // The query and the icon step run on an io thread inside load; the returned list replaces
        // apps on the main thread.
        load(() -> {
            List<o72> items = database.b.appEdgeDao().a(edgeModel.l);
            // LauncherAppsLoader.b receives the ICON_PACK setting and the list before the list is
            // returned.
            LauncherAppsLoader.b(context, preferences.b.a("ICON_PACK", ""), items);
            return items;
        });
    }

    /**
     * A folder opens; an app is started by its activity (or the package's launch intent) and the
     * edge closes. An app that is gone only shows the save_err toast.
     */
    @Override
    public void e(int index) {
        // index comes from the adapter and points into apps, which load has set.
        o72 app = apps.get(index);
        // Only n == 1 marks a folder; any other value is launched as an app.
        if (app.n == 1) {
            ArrayList<FolderAppItem> folderApps = new ArrayList<>();
            for (o72 child : app.o) {
                FolderAppItem item = new FolderAppItem();
                // Fields are renamed on copy: package q goes to p, activity r to q, label p to r,
                // and icon t to s.
                item.p = child.q;
                item.q = child.r;
                item.r = child.p;
                item.s = child.t;
                folderApps.add(item);
            }
            folderView.appInfos = folderApps;
            folderView.tvFolderName.setText(app.p);
            // A new adapter is made on each opening with the current settings and folderView as
            // listener, so style changes show the next time a folder opens.
            folderView.mRecyclerView.setAdapter(new FolderAppsAdapter(context, folderApps, settings, folderView));
            folderView.setActionEvent(actionEvent);
            folderView.startAnimation(folderView.zoomIn);
            return;
        }
        Intent launchIntent;
        // A stored activity class gives an explicit MAIN intent; otherwise the package's launch
        // intent is used, which is null when the package has none.
        if (!TextUtils.isEmpty(app.r)) {
            launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.setComponent(new ComponentName(app.q, app.r));
        } else {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(app.q);
        }
        // resolveActivity is null when no installed activity matches, for example after the app is
        // removed, so nothing starts.
        if (launchIntent == null || launchIntent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
            return;
        }
        // The host's u is reached only by an intent known to resolve, so a failed tap leaves the
        // edge as it is.
        if (actionEvent != null) {
            actionEvent.u();
        }
        // NEW_TASK is needed to start from a non-Activity context; CLEAR_TOP removes activities
        // above an existing instance of the target in its task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchIntent);
    }

    /** A tap while a folder is open closes the folder. */
    @Override
    public void onClick(View v) {
        // Edit is exempt so it still opens the editor while a folder is open; any other tap only
        // closes the folder and never reaches super, which would call the host's u.
        if (folderView.getVisibility() == VISIBLE && v != btnEdit) {
            folderView.startAnimation(folderView.zoomOut);
            return;
        }
        super.onClick(v);
    }
}
