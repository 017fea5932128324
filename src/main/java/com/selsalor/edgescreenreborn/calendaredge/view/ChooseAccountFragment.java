/*
 * Lists the device's calendars with checkboxes and keeps, per edge, a comma-joined string of the
 * unchecked ids in preferences under HIDDEN_CALENDARS plus the edge id. refreshAccounts queries
 * the calendar provider on an io thread and fills the list on the main thread, checking every id
 * not in that string. onItemClick rewrites the string after each tap, and the static a reads it
 * back.
 */
package com.selsalor.edgescreenreborn.calendaredge.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract.Calendars;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rq2;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Page 0 of the calendar settings: the device's calendars with a check each; the panel of this
 * edge lists the events of the checked ones. The unchecked calendar ids are stored per edge, so
 * calendars added later show until unchecked.
 */
public class ChooseAccountFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static final String HIDDEN_CALENDARS = "CALENDAR_HIDDEN_";
    public Context context;
    public EdgeModel edgeModel;
    public ListView listView;
    public TextView tvNoCalendar;
    /**
     * Calendar ids in list order, so a ListView position maps straight to its calendar id.
     */
    public ArrayList<String> calendarIds = new ArrayList<>();
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** The ids of the calendars unchecked for an edge. */
    public static List<String> a(Context context, long edgeId) {
        String hidden = CustomizePreference.e(context).b.a(HIDDEN_CALENDARS + edgeId, "");
        // An empty string gives an empty list; otherwise a growable copy, so callers may add and
        // remove. For example, "3,7" gives ["3", "7"].
        return hidden.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(hidden.split(",")));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_account, container, false);
        context = getContext();
        if (getArguments() != null) {
            edgeModel = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        }
        listView = view.findViewById(R.id.lv_calendars);
        tvNoCalendar = view.findViewById(R.id.tv_no_calendar);
        listView.setEmptyView(tvNoCalendar);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(this);
        refreshAccounts();
        return view;
    }

    /** Lists the calendars again, e.g. once calendar access is granted. */
    public void refreshAccounts() {
        // Without a model the settings page closes the screen.
        if (listView == null || edgeModel == null) {
            return;
        }
        // When rq2.f returns true, the empty view shows the permission text and no query runs.
        if (rq2.f(context)) {
            tvNoCalendar.setText(R.string.permission_calendar);
            return;
        }
        tvNoCalendar.setText(R.string.no_calendar);
        compositeDisposable.add(Single.fromCallable(() -> {
            ArrayList<String[]> rows = new ArrayList<>();
            // Each row holds the id, display name and account name, sorted by account; a null
            // cursor yields no rows.
            try (Cursor cursor = context.getContentResolver().query(Calendars.CONTENT_URI,
                    new String[]{Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.ACCOUNT_NAME},
                    null, null, Calendars.ACCOUNT_NAME + " ASC")) {
                while (cursor != null && cursor.moveToNext()) {
                    rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
                }
            }
            return rows;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rows -> {
            // Runs on the main thread. A query error skips this step and is only printed, leaving
            // the list as it was.
            List<String> hidden = a(context, edgeModel.l);
            ArrayList<String> names = new ArrayList<>();
            calendarIds.clear();
            for (String[] row : rows) {
                calendarIds.add(row[0]);
                // A calendar named like its account shows once; otherwise the account follows in
                // brackets, as in "Holidays (Personal)".
                names.add(TextUtils.equals(row[1], row[2]) ? row[1] : row[1] + " (" + row[2] + ")");
            }
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, names));
            for (int i = 0; i < calendarIds.size(); i++) {
                // Ids kept in the hidden string but no longer in the provider stay stored and
                // don't show.
                listView.setItemChecked(i, !hidden.contains(calendarIds.get(i)));
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView has already toggled the row's check when this runs, so isItemChecked gives the
        // new state.
        List<String> hidden = a(context, edgeModel.l);
        // Removing first keeps each id at most once. With hidden ["3"], unchecking 7 gives "3,7";
        // checking 3 again then gives "7".
        hidden.remove(calendarIds.get(position));
        if (!listView.isItemChecked(position)) {
            hidden.add(calendarIds.get(position));
        }
        CustomizePreference.e(context).b.b(HIDDEN_CALENDARS + edgeModel.l, TextUtils.join(",", hidden));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.dispose();
    }
}
