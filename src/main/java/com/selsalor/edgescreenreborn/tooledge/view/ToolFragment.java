/*
 * Runs the screen that edits one edge's list of tools. It reads an EdgeModel from the arguments
 * and sends two background jobs: a database query with edgeModel.l, whose result goes to
 * EdgeConfigConsumer, and the bu2 callable, whose result goes to AppsConsumer. It also shows
 * allApps in a two-column grid. Taps in the grid append copies to selectedApps, and the preview
 * callbacks rename, delete or re-icon entries there, each telling selectedAppsAdapter what
 * changed. Every RxJava subscription goes into compositeDisposable, so onDestroyView can cancel
 * them all together.
 */
package com.selsalor.edgescreenreborn.tooledge.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.dynamic.AppsConsumer;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.mo2;
import io.reactivex.disposables.Disposable;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.EdgeConfigConsumer;
import com.google.android.gms.dynamic.EdgeConfigMapper;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.EdgePreviewAdapter;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.IconChoiceListener;
import com.google.android.gms.dynamic.bu2;
import com.google.android.gms.dynamic.n42;
import com.google.android.gms.dynamic.RenameClickListener;
import io.reactivex.CompletableObserver;
import com.google.android.gms.dynamic.SaveTask;
import com.google.android.gms.dynamic.mt2;
import com.google.android.gms.dynamic.PreviewItemActionListener;
import com.google.android.gms.dynamic.ToolsAdapter;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class ToolFragment extends Fragment implements ToolsAdapter.ActionListener, PreviewItemActionListener, View.OnClickListener {
  public static final int DEFAULT_VALUE = 0;
  @BindView(R.id.btn_save)
  public TextView btnSave;
  @BindView(R.id.progress_loading)
  public ProgressBar progressLoading;
  @BindView(R.id.rv_all_app)
  public RecyclerView rvAllApp;
  @BindView(R.id.rv_select_app)
  public RecyclerView rvSelectedApp;
  @BindView(R.id.edge_bg)
  public RoundConstrainView edgeView;

  public Context context;
  public DatabaseHelper database;
  public CompositeDisposable compositeDisposable;

  public ArrayList<mt2> allApps;
  /**
   * Every tap and preview callback below dereferences this list without a check, so it must be
   * non-null before any of them runs.
   */
  public ArrayList<mt2> selectedApps;

  public ToolsAdapter allAppsAdapter;
  public RecyclerView.Adapter selectedAppsAdapter;

  /**
   * Set to -1 when no row is waiting for an icon. p stores a row here before the picker opens, and
   * onActivityResult clears it again only after it applies a path.
   */
  public int selectedPosition = -1;
  public n42 dialog;
  public boolean hasChanges;

  public EdgePreviewAdapter previewAdapter;
  public EdgeModel edgeModel;

  /**
   * ToolsSettingsActivity writes colours straight into this object, so it must be set before a
   * colour is picked.
   */
  public rj2 edgeConfig;

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_select_shortcut, container, false);
    ButterKnife.bind(this, v);
    context = getContext();
    Bundle bundle = getArguments();
    // The arguments may be absent, and the model is read from the "EDGE_MODEL" key.
    if (bundle != null) {
      edgeModel = (EdgeModel) bundle.getSerializable("EDGE_MODEL");
    }
    // Without a model the method returns a bare view and creates no disposable or adapter, which
    // is why onDestroyView checks both for null.
    if (edgeModel == null) {
      Toast.makeText(context, getString(R.string.err_when_load_db), Toast.LENGTH_LONG).show();
      return v;
    }

    compositeDisposable = new CompositeDisposable();
    // A failure is passed to EdgeConfigMapper, which supplies the replacement stream. The consumer
    // on the main thread then gets a result rather than an unhandled error.
    compositeDisposable.add(
        DatabaseHelper.a(context)
            .b.u().b(edgeModel.l)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(new EdgeConfigMapper(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EdgeConfigConsumer(this))
    );

    allApps = new ArrayList<>();
    // The adapter shares the allApps instance, and it gets this fragment as its listener, so grid
    // taps arrive at onItemClick.
    allAppsAdapter = new ToolsAdapter(context, allApps, this);
    GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
    rvAllApp.setLayoutManager(layoutManager);
    rvAllApp.setAdapter(allAppsAdapter);
    rvAllApp.setHasFixedSize(true);

    // The callable runs on the io scheduler, and its result is handled on the main thread, where
    // views can be touched.
    compositeDisposable.add(
        Single.fromCallable(new bu2(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AppsConsumer(this))
    );

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
    // After p() is called the reference is dropped, so a recreated view starts with no dialog.
    if (dialog != null) {
      dialog.p();
      dialog = null;
    }

    if (selectedAppsAdapter != null) {
      b20.G0(selectedAppsAdapter);
      selectedAppsAdapter = null;
    }
  }

  @Override
  public void onItemClick(int position) {
    // A tap on a tool of the all-tools grid adds a copy of it to the edge.
    mt2 source = allApps.get(position);
    // A new object is built instead of adding source itself, so each tap yields a separate entry
    // and the grid item stays unchanged. n takes the current time in milliseconds, m takes
    // edgeModel.l, and o, p and r are copied.
    mt2 tool = new mt2();
    tool.n = System.currentTimeMillis();
    tool.m = edgeModel.l;
    tool.o = source.o;
    tool.p = source.p;
    tool.r = source.r;
    selectedApps.add(tool);
    // The new entry is always last. For example, with three entries it lands at index 3, and the
    // list scrolls there so it is visible.
    selectedAppsAdapter.notifyItemInserted(selectedApps.size() - 1);
    rvSelectedApp.scrollToPosition(selectedApps.size() - 1);
  }

  /** Tools have no folders to edit. */
  @Override
  public void i(int position) {
  }

  @Override
  public void c(final int position) {
    try {
      // The current label o fills the edit box, and the cursor is placed after its last character.
      final String label = selectedApps.get(position).o;

      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      View dialogView = LayoutInflater.from(context).inflate(R.layout.include_edittext_view, null);
      AppCompatEditText editText = dialogView.findViewById(R.id.edt_input);
      editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      editText.setText(label);
      editText.setSelection(label.length());
      builder.setView(dialogView);
      builder.setTitle(getString(R.string.change_label_name));

      // Only an OK handler is attached, so any other way of closing the dialog leaves the label
      // unchanged.
      builder.setPositiveButton(android.R.string.ok, new RenameClickListener(this, editText, position));

      // If the position is out of range or the label is null, an exception is thrown and the catch
      // below swallows it, so no dialog appears.
      builder.show();
    } catch (Exception ignored) {
    }
  }

  @Override
  public void l(int position) {
    selectedApps.remove(position);
    // One row is reported as removed, then the rows from that position on are rebound, so their
    // views pick up their new positions.
    selectedAppsAdapter.notifyItemRangeRemoved(position, 1);
    selectedAppsAdapter.notifyItemRangeChanged(position, selectedApps.size());
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btn_save) {
      // The button stays disabled while a save is running, so a second tap cannot start an
      // overlapping save.
      btnSave.setEnabled(false);
      Completable.fromCallable(new SaveTask(this))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                  // Adding the subscription here means onDestroyView also cancels a save that is
                  // still running.
                  compositeDisposable.add(d);
                }

                @Override
                public void onComplete() {
                  Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                  btnSave.setEnabled(true);
                }

                @Override
                public void onError(Throwable e) {
                  Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
                  btnSave.setEnabled(true);
                }
              });
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results for request code 1248 are handled. A pending row from p is also
    // required, since the picked item carries no row index.
    if (resultCode == Activity.RESULT_OK && requestCode == 1248) {
      if (data != null && selectedPosition != -1) {
        String iconPath;
        // The URI lookup is tried first and the document lookup second. If both throw, iconPath
        // becomes empty and the icon is left alone.
        try {
          iconPath = b20.f0(context, data.getData());
        } catch (Exception e) {
          try {
            iconPath = b20.e0(context, data.getData());
          } catch (Exception ex) {
            try {
              ex.printStackTrace();
            } catch (Exception ignore) {
              ignore.printStackTrace();
            }
            iconPath = "";
          }
        }
        // The icon path is stored in q only when a path was found. On failure selectedPosition
        // keeps its value.
        if (iconPath != null && !iconPath.equals("")) {
          selectedApps.get(selectedPosition).q = iconPath;
          selectedAppsAdapter.notifyItemChanged(selectedPosition);
          selectedPosition = -1;
        }
      }
    }
  }

  @Override
  public void p(int position) {
    // The row is stored before the chooser opens, because the picker result comes back later in
    // onActivityResult, which has no position argument.
    selectedPosition = position;
    try {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
      // The two choices keep this order, so their list indexes are 0 and 1 when they reach
      // IconChoiceListener, which also gets the row position.
      adapter.add(getString(R.string.select_from_external));
      adapter.add(getString(R.string.refresh_icon));
      builder.setNegativeButton(android.R.string.cancel, mo2.l);
      builder.setAdapter(adapter, new IconChoiceListener(this, position));
      builder.show();
    } catch (Exception ignored) {
    }
  }
}
