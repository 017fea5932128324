/*
 * Shows the current weather in an edge panel. The constructor inflates the right or left layout
 * and registers a local receiver. setEdgeViewModel follows the edge's stored settings to restyle
 * through a() and starts the first load. load builds the request address from preferences, runs
 * fetch on an io thread and passes the JSON answer to show, or the failure message to showError,
 * on the main thread. The style subscription and the running request both sit in disposables, so
 * ACTION_UNREGISTER_ALL_CUSTOM_VIEW ends both together.
 */
package com.selsalor.edgescreenreborn.weatheredge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Edge panel with the current weather of the place WeatherSettingsActivity stored: the place, the
 * temperature in the chosen unit and the description, asked off the main thread from the weather
 * service at the WEATHER_API_URL setting. A refused or failed request shows the service's message.
 * It asks again on ACTION_UPDATE_WEATHER_TYPE; "Edit" opens WeatherSettingsActivity.
 */
public class WeatherEdgeView extends ConstraintLayout implements View.OnClickListener {
    /** The weather service's address, unless WEATHER_API_URL names another. */
    public static final String DEFAULT_API_URL = "https://api.openweathermap.org/data/2.5/";

    public TextView btnEdit;
    public TextView tvPlace;
    public TextView tvTemperature;
    public TextView tvDescription;
    public RoundConstrainView roundConstrainView;
    public Guideline guildLine;
    public EdgeModel edgeModel;
    public EdgePanelHost actionEvent;
    public Context context;
    public CompositeDisposable disposables;
    /** The request running, if any. */
    public Disposable request;
    public CustomizePreference preferences;
    public DatabaseHelper database;
    public int waitingType;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("ACTION_UPDATE_WEATHER_TYPE".equals(intent.getAction())) {
                load();
            } else if ("ACTION_UNREGISTER_ALL_CUSTOM_VIEW".equals(intent.getAction())) {
                try {
                    // Once disposables is disposed, anything added to it later is disposed at
                    // once, so a later load shows nothing.
                    disposables.dispose();
                    if (receiver != null) {
                        LocalBroadcastManager.getInstance(WeatherEdgeView.this.context).unregisterReceiver(receiver);
                        // Nulling the field makes the unregister run only once.
                        receiver = null;
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    };

    public WeatherEdgeView(Context context) {
        super(context);
        this.context = context;
        disposables = new CompositeDisposable();
        database = DatabaseHelper.a(context);
        preferences = CustomizePreference.e(this.context);
        // 1 (the default) is the right edge's layout, anything else the left edge's.
        waitingType = preferences.f("WAITING_TYPE", 1);
        LayoutInflater.from(context).inflate(waitingType == 1 ? R.layout.cv_weather_edge : R.layout.cv_weather_edge_left, this, true);
        btnEdit = findViewById(R.id.btn_edit);
        tvPlace = findViewById(R.id.tv_place);
        tvTemperature = findViewById(R.id.tv_temperature);
        tvDescription = findViewById(R.id.tv_description);
        roundConstrainView = findViewById(R.id.rounded_view);
        guildLine = findViewById(R.id.guideline);
        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        this.setOnClickListener(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_UPDATE_WEATHER_TYPE");
        intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, intentFilter);
    }

    public void setEdgeViewModel(EdgeModel model) {
        edgeModel = model;
        // The settings row is stored again on every save of the edge, so this restyles the panel.
        disposables.add(database.b.u().c(model.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::a));
        // The first request starts together with the style subscription, not after it.
        load();
    }

    /**
     * Styles the panel by the edge's settings.
     */
    public void a(rj2 style) {
        roundConstrainView.roundSide(waitingType, style.q, guildLine, style.u);
        roundConstrainView.setBackgroundColor(style.r);
        // style.v colours the edit button's background, and style.o colours all four texts.
        btnEdit.setBackgroundColor(style.v);
        for (TextView text : new TextView[]{btnEdit, tvPlace, tvDescription}) {
            text.setTextColor(style.o);
            text.setTextSize(style.n);
        }
        tvTemperature.setTextColor(style.o);
        // The temperature gets twice the text size, so with style.n at 14 the other texts are 14
        // sp and the temperature is 28 sp.
        tvTemperature.setTextSize(style.n * 2);
    }

    /**
     * Asks the service for the current weather of the stored place, in the stored unit.
     */
    public void load() {
        // The unit is read once and passed to show, so the suffix always matches the units this
        // request asked for, even if the setting changes before the answer arrives.
        boolean celsius = preferences.b("WEATHER_UNIT", true);
        // The base address must end with a separator. For example, with WEATHER_TYPE 2, zip code Z
        // and celsius, the address reads base + "weather?zip=Z&units=metric&appid=" + the encoded
        // key.
        String address = preferences.b.a("WEATHER_API_URL", DEFAULT_API_URL) + "weather?" + place()
                + "&units=" + (celsius ? "metric" : "imperial")
                + "&appid=" + encode(preferences.b.a("API_KEY", ""));
        // a newer request replaces one still running, so the older answer cannot overwrite it
        if (request != null) {
            // CompositeDisposable.remove also disposes the removed call, so its answer never
            // reaches show.
            disposables.remove(request);
        }
        request = Single.fromCallable(() -> fetch(address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weather -> show(weather, celsius), error -> showError(error.getMessage()));
        disposables.add(request);
    }

    /**
     * The query naming the place of WEATHER_TYPE, with the settings screen's defaults.
     */
    public String place() {
        // 0, the default, asks by place name, 1 by the stored latitude and longitude, and 2 by zip
        // code. Any other value also falls to the place name.
        switch (preferences.f("WEATHER_TYPE", 0)) {
            case 1:
                return "lat=" + encode(preferences.b.a("LOCATION_LAT", "")) + "&lon=" + encode(preferences.b.a("LOCATION_LON", ""));
            case 2:
                return "zip=" + encode(preferences.b.a("WEATHER_TYPE_ZIPCODE", "94040"));
            default:
                return "q=" + encode(preferences.b.a("WEATHER_TYPE_COUNTRY", "Ha Noi"));
        }
    }

    public static String encode(String value) {
        try {
            // Encodes for a query string: "New York" becomes "New+York". UTF-8 is always
            // supported, so the catch only turns the checked exception into an unchecked one.
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The service's answer; an answer other than 200 fails with the service's message.
     */
    public static JSONObject fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // getResponseCode sends the request and waits for the status.
            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, which can be null; the loop
            // then reads nothing and the body stays empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // The body is parsed even for error codes, so the service's own message can be shown.
            // A body that is not JSON, or is empty, throws, and that error's message is shown
            // instead.
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            if (code != HttpURLConnection.HTTP_OK) {
                // A 401 whose body is {"message":"X"} fails with "X"; without a message it fails
                // with "HTTP 401". A 3xx code also ends up here.
                throw new IOException(answer.optString("message", "HTTP " + code));
            }
            return answer;
        } finally {
            // The connection is closed on both the success and the failure path.
            connection.disconnect();
        }
    }

    public void show(JSONObject weather, boolean celsius) {
        tvPlace.setText(weather.optString("name"));
        // The temperature is rounded to a whole number: 21.6 shows as "22°C", or as "22°F" when
        // the unit setting is off.
        long temperature = Math.round(weather.optJSONObject("main").optDouble("temp"));
        tvTemperature.setText(temperature + (celsius ? "°C" : "°F"));
        // Only the first entry of the weather array supplies the description.
        tvDescription.setText(weather.optJSONArray("weather").optJSONObject(0).optString("description"));
    }

    public void showError(String message) {
        // The place and temperature are cleared so old values do not sit next to the error.
        tvPlace.setText("");
        tvTemperature.setText("");
        tvDescription.setText(message);
    }

    @Override
    public void onClick(View v) {
        if (actionEvent != null) {
            actionEvent.u();
        }
        // Any tap on the panel runs actionEvent.u(), and only the edit button goes on to open
        // WeatherSettingsActivity with the EdgeModel under EDGE_MODEL.
        if (v.getId() == R.id.btn_edit) {
            Bundle extras = new Bundle();
            extras.putSerializable("EDGE_MODEL", edgeModel);
            Intent intent = new Intent(context, WeatherSettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    public void setActionEvent(EdgePanelHost actionEvent) {
        this.actionEvent = actionEvent;
    }
}
