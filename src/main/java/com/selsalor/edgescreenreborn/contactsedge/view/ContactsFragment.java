/*
 * Page 0 of ContactSettingsActivity, editing the contacts shown by the EdgeModel passed as
 * "EDGE_MODEL". onCreateView queries the database with the model's l on the io thread and replaces
 * any error with ContactsSettingsDefaultsFallback's result. ContactsSettingsLoadedConsumer then
 * receives the data on the main thread. Adding a contact goes through the system picker (request
 * 1234), whose result PickedContactReader reads off the main thread for ContactPickedConsumer.
 * Photos go through p, editPosition and request 1248, and row callbacks remove, rename or re-photo
 * entries in contactItems. Saving runs ContactsSaveTask on io.
 */
package com.selsalor.edgescreenreborn.contactsedge.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.ContactsSaveTask;
import com.google.android.gms.dynamic.ContactPhotoMenuListener;
import com.google.android.gms.dynamic.ContactsSettingsLoadedConsumer;
import com.google.android.gms.dynamic.DismissClickListener;
import com.google.android.gms.dynamic.ContactsSettingsDefaultsFallback;
import com.google.android.gms.dynamic.n42;
import com.google.android.gms.dynamic.PreviewItemActionListener;
import com.google.android.gms.dynamic.ContactPickedConsumer;
import com.google.android.gms.dynamic.PickedContactReader;
import com.google.android.gms.dynamic.p0;
import com.google.android.gms.dynamic.ContactRenameListener;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.ContactsPreviewAdapter;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.zb2;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class ContactsFragment extends Fragment implements PreviewItemActionListener, View.OnClickListener {
    @BindView(com.tools.reborn.edgescreen.R.id.rv_select_app)
    public RecyclerView rvSelectedApp;
    @BindView(com.tools.reborn.edgescreen.R.id.btn_save)
    public TextView btnSave;
    @BindView(com.tools.reborn.edgescreen.R.id.edge_bg)
    public RoundConstrainView edgeView;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_add_contact)
    public TextView btnAddContacts;
    public RecyclerView.Adapter contactAdapter;
    public ArrayList<zb2> contactItems;
    public n42 selectionHelper;

    public EdgeModel edgeModel;
    public ContactsPreviewAdapter colorBinder;
    public rj2 colorModel;
    public CompositeDisposable disposables;
    public boolean isSaving;
    public final String[] PROJECTION = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
    public DatabaseHelper database;
    public Context context;
    /**
     * Row awaiting a new photo: p sets it before showing its menu, and result 1248 reads it. It
     * resets to -1 only after a non-empty path is stored; -1 means none is pending.
     */
    public int editPosition = -1;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Both permissions are requested together, with request code 2222, when READ_CONTACTS is
     * missing.
     */
    public final String[] contactPermissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1234) {
                // Adding the subscription to disposables lets onDestroyView dispose it if the view
                // goes away first.
                disposables.add(Single.fromCallable(new PickedContactReader(this, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ContactPickedConsumer(this), Throwable::printStackTrace));

            } else if (requestCode == 1248 && data != null) {
                // Ignored unless p has recorded a row.
                if (editPosition != -1) {
                    String picturePath;
                    try {
                        // b20.f0 is tried first and b20.e0 if it throws; if both throw, the path
                        // is empty and the row is left unchanged.
                        picturePath = b20.f0(context, data.getData());
                    } catch (Exception e1) {
                        try {
                            picturePath = b20.e0(context, data.getData());
                        } catch (Exception e2) {
                            picturePath = "";
                            try {
                                e2.printStackTrace();
                            } catch (Exception err3) {
                                err3.printStackTrace();

                            }

                        }

                    }

                    if (picturePath != null && !picturePath.equals("")) {
                        // Field f of the chosen zb2 takes the path, and notifyItemChanged rebinds
                        // only that row.
                        contactItems.get(editPosition).f = picturePath;
                        contactAdapter.notifyItemChanged(editPosition);
                        editPosition = -1;
                    }
                }
            }
        }


    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(com.tools.reborn.edgescreen.R.layout.fragment_select_contacts, container,
                false);
        ButterKnife.bind(this, view);
        context = getContext();
        Bundle extras = getArguments();
        if (extras != null) {
            // The cast needs the stored value to be an EdgeModel; ContactsEdgeView's edit button
            // puts its edgeModel under this key.
            edgeModel = (EdgeModel) extras.getSerializable("EDGE_MODEL");
        }
        // Returning here leaves disposables null and gives the add button no listener.
        // onDestroyView's null check depends on this.
        if (edgeModel == null) {
            Toast.makeText(context, getString(com.tools.reborn.edgescreen.R.string.err_when_load_db), Toast.LENGTH_LONG).show();
            return view;
        }

        disposables = new CompositeDisposable();
        // onErrorResumeNext sits after subscribeOn, so the fallback also runs off the main thread.
        disposables.add(DatabaseHelper.a(context).b.u().b(edgeModel.l).subscribeOn(Schedulers.io()).onErrorResumeNext(new ContactsSettingsDefaultsFallback(this)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactsSettingsLoadedConsumer(this)));
        btnAddContacts.setOnClickListener(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }
        if (selectionHelper != null) {
            selectionHelper.p();
            selectionHelper = null;
        }
        if (contactAdapter != null) {
            b20.G0(contactAdapter);
            contactAdapter = null;
        }

    }


    /**
     * Removes the row from contactItems, reports that one removal, then marks the range from
     * position onward as changed so later rows rebind with their new positions. For example,
     * removing index 2 moves the old index 3 to 2.
     */
    @Override
    public void l(int position) {

        contactItems.remove(position);
        contactAdapter.notifyItemRangeRemoved(position, 1);
        contactAdapter.notifyItemRangeChanged(position, contactItems.size());
    }

    @Override
    public void i(int position) {

    }

    /**
     * Shows a rename dialog prefilled with the row's field c and the cursor at its end, and OK
     * hands the edit text and position to ContactRenameListener. Any exception, such as a bad
     * position or a null label, means no dialog appears.
     */
    @Override
    public void c(int position) {
        try {
            String currentLabel = contactItems.get(position).c;
            p0.a builder = new p0.a(context);
            View dialogView = LayoutInflater.from(context).inflate(com.tools.reborn.edgescreen.R.layout.include_edittext_view,
                    null);

            final AppCompatEditText label = dialogView.findViewById(com.tools.reborn.edgescreen.R.id.edt_input);
            label.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            label.setText(currentLabel);
            label.setSelection(currentLabel.length());
            builder.a.t = dialogView;
            builder.a.s = DEFAULT_FLAG;
            builder.a.f = getString(com.tools.reborn.edgescreen.R.string.change_label_name);
            builder.f(android.R.string.ok, new ContactRenameListener(this, label, position));
            builder.j();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.tools.reborn.edgescreen.R.id.btn_save) {
            // Disabled until the save completes or fails, so repeated taps cannot start
            // overlapping saves.
            btnSave.setEnabled(false);
            Completable.fromCallable(new ContactsSaveTask(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                @Override
                public void onComplete() {
                    Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_success, Toast.LENGTH_SHORT).show();
                    btnSave.setEnabled(true);

                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err, Toast.LENGTH_SHORT).show();
                    btnSave.setEnabled(true);

                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Registering with disposables lets onDestroyView cancel a running save, after
                    // which neither callback runs.
                    disposables.add(d);
                }
            });
        } else if (v.getId() == com.tools.reborn.edgescreen.R.id.tv_add_contact) {
            // prepare intent which is triggered if the
            // permission is granted
            try {
                // Only READ_CONTACTS gates the picker; when it is missing, the permissions are
                // requested and the picker does not open on this tap.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(contactPermissions, 2222);
                } else {
                    // Picking from Phone.CONTENT_URI returns a phone-number row, which the 1234
                    // branch of onActivityResult reads.
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 1234, null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * editPosition is stored before the dialog opens so the 1248 result can find the row later.
     * The menu lists select_from_external at index 0 and refresh_icon at index 1, in the order
     * they are added.
     */
    @Override
    public void p(final int position) {
        editPosition = position;
        try {
            p0.a builder = new p0.a(context);
            ArrayAdapter<String> viewAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_list_item_1);

            viewAdapter.add(getString(com.tools.reborn.edgescreen.R.string.select_from_external));
            viewAdapter.add(getString(com.tools.reborn.edgescreen.R.string.refresh_icon));

            builder.d(android.R.string.cancel, DismissClickListener.l);

            builder.a.q = viewAdapter;
            builder.a.r = new ContactPhotoMenuListener(this, position);
            builder.j();
        } catch (Exception ignored) {

        }
    }


}
