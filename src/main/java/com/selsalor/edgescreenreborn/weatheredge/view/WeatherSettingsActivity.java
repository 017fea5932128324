/*
 * Lets the user edit one weather edge's look and the weather options kept in CustomizePreference,
 * then saves the look with a background task. onCreate needs an EdgeModel under the "EDGE_MODEL"
 * extra and closes at once without one. With a model, it binds the views, loads the stored style
 * off the main thread, restores the unit and weather source, and starts a location permission
 * request. Seek bar and colour picker callbacks write into edgeStyle, and the floating button
 * passes the activity to WeatherStyleSaveTask on an io thread. Rx subscriptions that are added to
 * subscriptions are disposed in onDestroy; onResume calls locationHelper.a() for the location
 * source, and onPause removes any listener held in locationHelper.f.
 */
package com.selsalor.edgescreenreborn.weatheredge.view;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.dynamic.AlertController;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.WeatherLocationPermissionConsumer;
import com.google.android.gms.dynamic.WeatherZipCodeDialogListener;
import com.google.android.gms.dynamic.c52;
import com.google.android.gms.dynamic.WeatherSettingsLoadedObserver;
import com.google.android.gms.dynamic.WeatherLocationHelper;
import com.google.android.gms.dynamic.PermissionRequester;
import com.google.android.gms.dynamic.EdgeSettingsDao;
import com.google.android.gms.dynamic.p0;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.LocationSettingsListener;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.WeatherApiKeyListener;
import com.google.android.gms.dynamic.LocationPromptCancelListener;
import com.google.android.gms.dynamic.WeatherStyleSaveTask;
import com.google.android.gms.dynamic.LocationPermissionErrorHandler;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.WeatherCityOkListener;
import com.google.android.gms.dynamic.WeatherSourceChangeListener;
import com.google.android.gms.dynamic.WeatherUnitChangeListener;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.WeatherSettingsDefaultsFallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.TextColorPreview;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

/**
 * Settings screen for one weather edge. Size, radius and colour edits live only in edgeStyle until
 * the save button is pressed. Picker results arrive through ColorPickerDialogListener, and seek bar
 * events through BubbleSeekBar's listener.
 */
public class WeatherSettingsActivity extends AppCompatActivity
        implements BubbleSeekBar.OnProgressChangedListener, View.OnClickListener, ColorPickerDialogListener {
    /**
     * The value at release goes into edgeStyle.q; see getProgressOnActionUp.
     */
    @BindView(R.id.seekEdgeRadius) public BubbleSeekBar seekEdgeRadius;

    /**
     * The value at release goes into edgeStyle.n.
     */
    @BindView(R.id.seekTextSize) public BubbleSeekBar seekTextSize;

    /**
     * A tap opens a colour picker that starts from edgeStyle.o, and a chosen colour becomes this
     * view's text colour.
     */
    @BindView(R.id.tv_label_color) public TextColorPreview tvLabelColor;

    /**
     * A tap opens a picker that starts from edgeStyle.r, and a chosen colour tints this view.
     */
    @BindView(R.id.tv_edge_color) public TextColorPreview tvEdgeColor;

    /**
     * Bound to tv_extra_color; colours picked for it go into edgeStyle.v.
     */
    @BindView(R.id.tv_extra_color) public TextColorPreview tvColorBg;

    /**
     * Hidden while the scroll view can still move down, and disabled while a save runs.
     */
    @BindView(R.id.floatingActionButton) public FloatingActionButton btnSaveData;
    @BindView(R.id.api_button) public TextView tvApi;
    /**
     * Its text and right-hand icon follow weatherType, and a tap runs the matching branch in
     * onClick.
     */
    @BindView(R.id.weather_type_action) public TextView tvAction;
    @BindView(R.id.enable_unit) public SwitchCompat swUnit;
    @BindView(R.id.scroll_container) public ScrollView scrollContainer;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.grWeatherType) public RadioGroup rdGroupWeatherType;
    /**
     * Read once in onCreate; null extras lead to the same early exit as a missing model.
     */
    public Bundle extras;
    public Context context;
    /**
     * Holds WEATHER_UNIT, WEATHER_TYPE, the place name, zip code, API key and the coordinates
     * written in onClick.
     */
    public CustomizePreference prefs;
    /**
     * Null when onCreate returned early, hence the null checks in onPause and onResume.
     */
    public WeatherLocationHelper locationHelper;
    public EdgeModel edgeModel;
    /**
     * A fresh rj2 from onCreate; the seek bar and picker callbacks change its fields, and the
     * colour pickers open with its current values.
     */
    public rj2 edgeStyle;
    public CompositeDisposable subscriptions;
    /**
     * 0 checks rd_country, 1 rd_location and 2 rd_zip; read from WEATHER_TYPE with default 0.
     * onClick branches on it, and onResume checks for 1.
     */
    public int weatherType;

    /**
     * Steps run in order: the layout is set before ButterKnife.bind, and the extras are read
     * before the edge model check that can end setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        setContentView(R.layout.activity_weather_settings);
        // Goes through WeatherSettingsActivity_ViewBinding, so every @BindView field is set from
        // the decor view before any listener below is attached.
        ButterKnife.bind(this, getWindow().getDecorView());
        context = this;

        if (extras != null) edgeModel = (EdgeModel) extras.getSerializable("EDGE_MODEL");
        subscriptions = new CompositeDisposable();
        // Without a model the screen shows save_err and finishes; returning skips all setup below,
        // so locationHelper, prefs and edgeStyle stay null.
        if (edgeModel == null) {
            Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // An exception while setting up the toolbar or the support action bar is printed, and
        // setup carries on.
        try {
            if (edgeModel.m != null) {
                toolbar.setTitle(edgeModel.m);
            } else toolbar.setTitle(R.string.weather_edge);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // locationHelper and subscriptions must exist before the subscriptions below and the click
        // handlers use them. onResume, onPause and onDestroy rely on them too; subscriptions is
        // made before the edge model check, so onDestroy finds it when the screen closes at once.
        locationHelper = new WeatherLocationHelper(this);

        prefs = CustomizePreference.e(context);
        edgeStyle = new rj2();

        // ui
        seekTextSize.setOnProgressChangedListener(this);
        seekEdgeRadius.setOnProgressChangedListener(this);

        // The three colour views, the save button, tvApi and tvAction all go to onClick, which
        // switches on view id.
        tvLabelColor.setOnClickListener(this);
        tvEdgeColor.setOnClickListener(this);
        tvColorBg.setOnClickListener(this);

        btnSaveData.setOnClickListener(this);
        tvApi.setOnClickListener(this);

        // canScrollVertically(1) asks whether the content can still move down: mid-list it is true
        // and the button hides; at the bottom it is false and the button is shown again if it is
        // hidden.
        scrollContainer
                .getViewTreeObserver()
                .addOnScrollChangedListener(
                        () -> {
                            boolean canScroll = scrollContainer.canScrollVertically(1);
                            if (canScroll) {
                                btnSaveData.hide();
                            } else if (!btnSaveData.isShown()) {
                                btnSaveData.show();
                            }
                        });

        // load data
        EdgeSettingsDao edgeDao = DatabaseHelper.a(context).b.u();
        // The stored style for edgeModel.l is fetched on an io thread. Any error switches to the
        // source from WeatherSettingsDefaultsFallback, and WeatherSettingsLoadedObserver gets the
        // outcome on the main thread.
        edgeDao
                .b(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new WeatherSettingsDefaultsFallback(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeatherSettingsLoadedObserver(this));

        // The unit defaults to true when WEATHER_UNIT is unset: true labels the switch with "°C",
        // false with "°F".
        boolean celsius = prefs.b("WEATHER_UNIT", true);
        swUnit.setChecked(celsius);
        swUnit.setText(celsius ? getText(R.string.weather_unit)+": "+"°C" : getText(R.string.weather_unit)+": "+"°F");
        // The listener is attached after setChecked, so restoring the stored state does not
        // trigger WeatherUnitChangeListener.
        swUnit.setOnCheckedChangeListener(new WeatherUnitChangeListener(this));

        // weather_type
        weatherType = prefs.f("WEATHER_TYPE", 0);
        // A value other than 0, 1 or 2 checks no radio button and leaves tvAction's text and icon
        // as the layout sets them.
        if (weatherType == 0) {
            ((RadioButton) findViewById(R.id.rd_country)).setChecked(true);
            // With nothing stored, the text reads the label followed by ": Ha Noi".
            String city = prefs.b.a("WEATHER_TYPE_COUNTRY", "Ha Noi");
            tvAction.setText( getText(R.string.get_weather_by_country) +": "+ city);
            tvAction.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getDrawable(R.drawable.ic_input), null);
        } else if (weatherType == 1) {
            ((RadioButton) findViewById(R.id.rd_location)).setChecked(true);
            tvAction.setText(getText(R.string.get_weather_by_location));
            tvAction.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getDrawable(R.drawable.ic_request_location), null);
        } else if (weatherType == 2) {
            ((RadioButton) findViewById(R.id.rd_zip)).setChecked(true);
            // With nothing stored, the zip part shows "94040".
            String zip = prefs.b.a("WEATHER_TYPE_ZIPCODE", "94040");
            tvAction.setText(getText(R.string.get_weather_by_zip_code) +": "+ zip);
            tvAction.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getDrawable(R.drawable.ic_input), null);
        }
        // Attached after the initial check for the same reason as swUnit: the restored selection
        // must not reach WeatherSourceChangeListener.
        rdGroupWeatherType.setOnCheckedChangeListener(new WeatherSourceChangeListener(this));
        tvAction.setOnClickListener(this);

        // location permission request
        PermissionRequester.a permissionRequest = new PermissionRequester.a();
        permissionRequest.d(R.string.request_permission);
        permissionRequest.c(R.string.permission_location);
        permissionRequest.c =
                new String[] {
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                };
        permissionRequest.g = true;
        permissionRequest.a(R.string.goto_settings);
        permissionRequest.b(R.string.permission_denied_message);
        permissionRequest.a(android.R.string.cancel);
        // The result is held back 400 ms and then delivered on the main thread:
        // WeatherLocationPermissionConsumer gets the value and LocationPermissionErrorHandler any
        // error. Because the subscription is in subscriptions, onDestroy cancels a request still
        // pending.
        subscriptions.add(
                permissionRequest
                        .f()
                        .delay(400L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WeatherLocationPermissionConsumer(this), new LocationPermissionErrorHandler(this)));
    }

    @Override
    public void onPause() {
        // removeUpdates runs on locationHelper.d with the listener stored in f, and f is then
        // cleared, so a second pause without a new listener does nothing.
        if (locationHelper != null) {
            LocationListener listener = locationHelper.f;
            if (listener != null) {
                locationHelper.d.removeUpdates(listener);
                locationHelper.f = null;
            }
        }
        super.onPause();
    }

    /**
     * A value is stored only when the finger lifts, so dragging alone changes nothing. Ids other
     * than the two seek bars are ignored, and nothing reaches storage until save.
     */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        int id = bubbleSeekBar.getId();
        switch (id) {
            case R.id.seekEdgeRadius:
                edgeStyle.q = progress;
                break;
            case R.id.seekTextSize:
                edgeStyle.n = progress;
                break;
        }
    }

    /**
     * Closing a picker without choosing leaves edgeStyle as it was.
     */
    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * dialogId is the view id the picker was opened with under "id". Each case sets one edgeStyle
     * field and tints the matching preview; any other id does nothing.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        switch (dialogId) {
            case R.id.tv_label_color:
                edgeStyle.o = color;
                tvLabelColor.setTextColor(color);
                break;
            case R.id.tv_edge_color:
                edgeStyle.r = color;
                tvEdgeColor.setTextColor(color);
                break;
            case R.id.tv_extra_color:
                edgeStyle.v = color;
                tvColorBg.setTextColor(color);
                break;
        }
    }

    /**
     * Values during a drag are ignored; getProgressOnActionUp does the storing.
     */
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    public void getProgressOnFinally(
            BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {}

    /**
     * Switches on the tapped view's id: the API key dialog, save, one of three colour pickers, or
     * the action for the current weatherType.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.api_button:
                // An exception while building this dialog is caught and dropped, and then no
                // dialog is shown.
                try {
                    // The stored key pre-fills the field with the cursor at the end. An empty or
                    // missing key leaves the field blank. WeatherApiKeyListener receives the field when OK is
                    // pressed.
                    String apiKey = prefs.b.a("API_KEY", "");
                    p0.a builder = new p0.a(context);

                    LayoutInflater inflater = LayoutInflater.from(context);

                    View dialogView = inflater.inflate(R.layout.include_edittext_view, null);
                    AppCompatEditText editText = dialogView.findViewById(R.id.edt_input);
                    editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    if (!TextUtils.isEmpty(apiKey)) {
                        editText.setText(apiKey);
                        editText.setSelection(apiKey.length());
                    }
                    builder.h(R.string.openweather_api_edt);

                    AlertController.b params = builder.a;
                    params.t = dialogView;
                    params.s = 0;
                    builder.f(android.R.string.ok, new WeatherApiKeyListener(this, editText));
                    builder.j();

                } catch (Exception e) {

                }

                break;
            case R.id.floatingActionButton:
                // The button stays disabled until the save finishes or fails, so a second tap
                // cannot start another save. Both onComplete() and onError() enable it again.
                btnSaveData.setEnabled(false);
                // WeatherStyleSaveTask runs on an io thread, and its outcome comes back on the
                // main thread, where the button and toasts can be touched.
                Completable.fromCallable(new WeatherStyleSaveTask(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new CompletableObserver() {
                                    @Override
                                    public void onComplete() {
                                        btnSaveData.setEnabled(true);
                                        Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        btnSaveData.setEnabled(true);
                                        Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Keeps the save's handle with the other subscriptions
                                        // that onDestroy passes to subscriptions.dispose().
                                        subscriptions.add(d);
                                    }
                                });

                break;
            case R.id.tv_label_color:
                // The view id goes under "id" and the current edgeStyle.o under "color"; alpha,
                // custom entry, presets and colour shades are all turned on.
                ColorPickerDialog dialog = new ColorPickerDialog();
                Bundle args = vo.b("id", R.id.tv_label_color, "dialogType", 1);
                args.putInt("color", edgeStyle.o);
                args.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
                args.putBoolean("alpha", true);
                args.putBoolean("allowCustom", true);
                args.putBoolean("allowPresets", true);
                args.putInt("dialogTitle", c52.cpv_default_title);
                args.putBoolean("showColorShades", true);
                args.putInt("colorShape", 1);
                args.putInt("presetsButtonText", c52.cpv_presets);
                args.putInt("customButtonText", c52.cpv_custom);
                args.putInt("selectedButtonText", c52.cpv_select);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "color-picker-dialog");
                break;
            case R.id.tv_edge_color:
                // Same settings as the label picker, keyed to tv_edge_color and starting from
                // edgeStyle.r.
                dialog = new ColorPickerDialog();
                args = vo.b("id", R.id.tv_edge_color, "dialogType", 1);
                args.putInt("color", edgeStyle.r);
                args.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
                args.putBoolean("alpha", true);
                args.putBoolean("allowCustom", true);
                args.putBoolean("allowPresets", true);
                args.putInt("dialogTitle", c52.cpv_default_title);
                args.putBoolean("showColorShades", true);
                args.putInt("colorShape", 1);
                args.putInt("presetsButtonText", c52.cpv_presets);
                args.putInt("customButtonText", c52.cpv_custom);
                args.putInt("selectedButtonText", c52.cpv_select);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "color-picker-dialog");
                break;

            case R.id.tv_extra_color:
                // Same settings again, keyed to tv_extra_color and starting from edgeStyle.v.
                dialog = new ColorPickerDialog();
                args = vo.b("id", R.id.tv_extra_color, "dialogType", 1);
                args.putInt("color", edgeStyle.v);
                args.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
                args.putBoolean("alpha", true);
                args.putBoolean("allowCustom", true);
                args.putBoolean("allowPresets", true);
                args.putInt("dialogTitle", c52.cpv_default_title);
                args.putBoolean("showColorShades", true);
                args.putInt("colorShape", 1);
                args.putInt("presetsButtonText", c52.cpv_presets);
                args.putInt("customButtonText", c52.cpv_custom);
                args.putInt("selectedButtonText", c52.cpv_select);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "color-picker-dialog");
                break;

            case R.id.weather_type_action:
                String storedValue;
                double lat;
                double lon;
                // Branches on weatherType as read in onCreate; any value other than 0, 1 or 2 does
                // nothing.
                switch (this.weatherType) {
                    default:
                        break;
                    case 0:
                        try {
                            // Pre-fills the stored place name, or "Ha Noi" when unset, and passes
                            // the field to WeatherCityOkListener on OK. An error while building
                            // the dialog is dropped.
                            storedValue = prefs.b.a("WEATHER_TYPE_COUNTRY", "Ha Noi");
                            p0.a builder = new p0.a(context);

                            LayoutInflater inflater = LayoutInflater.from(context);

                            View dialogView = inflater.inflate(R.layout.include_edittext_view, null);
                            AppCompatEditText editText = dialogView.findViewById(R.id.edt_input);
                            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                            if (!TextUtils.isEmpty(storedValue)) {
                                editText.setText(storedValue);
                                editText.setSelection(storedValue.length());
                            }
                            builder.h(R.string.get_weather_by_country);

                            AlertController.b params = builder.a;
                            params.t = dialogView;
                            params.s = 0;
                            builder.f(android.R.string.ok, new WeatherCityOkListener(this, editText));
                            builder.j();

                        } catch (Exception e) {

                        }

                        break;
                    case 1:
                        // Runs only when locationHelper.e(locationHelper.c()) is true; otherwise a
                        // prompt with LocationSettingsListener and LocationPromptCancelListener handlers is shown. With no location in g, both
                        // coordinates stay 0, and "" + 0.0 stores "0.0".
                        if (locationHelper.e(locationHelper.c())) {
                            lat = 0;
                            lon = 0;
                            Location location = locationHelper.g;
                            if (location != null) {
                                lat = location.getLatitude();
                            }
                            Location rlocation = locationHelper.g;
                            if (rlocation != null) {
                                lon = rlocation.getLongitude();
                            }
                            try {
                                prefs.b.b("LOCATION_LAT", "" + lat);
                            } catch (Exception e) {
                            }
                            try {
                                prefs.b.b("LOCATION_LON", "" + lon);
                            } catch (Exception e) {
                            }
                            // Runs after both coordinate writes, even if either write threw.
                            rq2.V("ACTION_UPDATE_WEATHER_TYPE", context);
                            Toast.makeText(context, R.string.weather_location_request, Toast.LENGTH_SHORT).show();
                        } else {
                            p0.a alertDialogBuilder = new p0.a(this);
                            alertDialogBuilder.h(R.string.weather_location_request);
                            alertDialogBuilder.c(R.string.weather_location);
                            alertDialogBuilder.g(getString(android.R.string.ok), new LocationSettingsListener(this));
                            alertDialogBuilder.e(getString(android.R.string.cancel), new LocationPromptCancelListener(this));
                            alertDialogBuilder.a.m = false;
                            alertDialogBuilder.j();
                        }

                        break;
                    case 2:
                        try {
                            // Same dialog as case 0, pre-filled with the stored zip code or
                            // "94040", with WeatherZipCodeDialogListener taking the field.
                            storedValue = prefs.b.a("WEATHER_TYPE_ZIPCODE", "94040");
                            p0.a builder = new p0.a(context);

                            LayoutInflater inflater = LayoutInflater.from(context);
                            View dialogView = inflater.inflate(R.layout.include_edittext_view, null);
                            AppCompatEditText editText = dialogView.findViewById(R.id.edt_input);
                            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                            if (!TextUtils.isEmpty(storedValue)) {
                                editText.setText(storedValue);
                                editText.setSelection(storedValue.length());
                            }
                            builder.h(R.string.get_weather_by_zip_code);

                            AlertController.b params = builder.a;
                            params.t = dialogView;
                            params.s = 0;
                            builder.f(android.R.string.ok, new WeatherZipCodeDialogListener(this, editText));
                            builder.j();

                        } catch (Exception ex) {

                        }
                        break;
                }
                break;
        }
    }

    /**
     * super runs first, then everything in subscriptions is disposed, which cancels a pending
     * permission request or save. onCreate creates subscriptions before its only early return, so
     * the field is set here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls locationHelper.a() only while the location source is selected; onPause removes the
     * listener held in locationHelper.f.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (weatherType == 1 && locationHelper != null) locationHelper.a();
    }
}
