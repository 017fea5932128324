/*
 * Shows a compass heading and a ruler inside an edge panel, and a button switches between the two.
 * The constructor inflates one of two layouts and binds the child views. It then registers for
 * accelerometer and magnetic-field readings and for a local broadcast. onSensorChanged turns each
 * pair of readings into a smoothed heading, a direction label and a rotation of the two compass
 * images. setEdgeViewModel and setActionEvent supply the model and host that the edit and default
 * click paths read. When the unregister broadcast arrives, unregisterAll drops the database
 * subscription, the receiver and the sensor listener.
 */
package com.selsalor.edgescreenreborn.compassedge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CompassEdgeConsumer;
import com.google.android.gms.dynamic.CustomizePreference;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorSettingsActivity;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;
import io.reactivex.schedulers.Schedulers;

public class CompassEdgeView extends ConstraintLayout implements SensorEventListener, View.OnClickListener {

    /**
     * The receiver below matches this action; a local broadcast carrying it tears down everything
     * this view registered.
     */
    private static final String ACTION_UNREGISTER_ALL_CUSTOM_VIEW = "ACTION_UNREGISTER_ALL_CUSTOM_VIEW";
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;
    @BindView(R.id.guildLine)
    public Guideline guildLine;
    @BindView(R.id.compass_degreeCircle)
    public AppCompatImageView compass_degreeCircle;
    @BindView(R.id.compass)
    public AppCompatImageView compass;
    @BindView(R.id.compass_tvResult)
    public TextView compass_tvResult;
    @BindView(R.id.rulerView)
    public RulerView rulerView;
    @BindView(R.id.ruler_change_unit)
    public TextView rulerViewUnitChange;
    @BindView(R.id.btn_change)
    public TextView btnChange;
    @BindView(R.id.compassView)
    public LinearLayout compassView;
    public Context context;
    /**
     * Set through setActionEvent and null until then; the click paths check it before casting it
     * to EdgeView.
     */
    public EdgePanelHost actionEvent;
    /**
     * Stays registered with LocalBroadcastManager from construction until the matching broadcast;
     * unregisterAll then nulls it, so it is unregistered only once.
     */
    public BroadcastReceiver unregisterReceiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null && action.equals(ACTION_UNREGISTER_ALL_CUSTOM_VIEW)) {
                    unregisterAll();
                }
            }
        }
    };
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;

    /**
     * currentDegree holds the smoothed heading in degrees and follows the raw azimuth's -180..180
     * range, drifting slightly past ±180 while crossing the seam. lastRotation holds the end angle
     * of the previous animation, so each new animation starts where the last one stopped.
     */
    public float currentDegree = 0f;
    public float lastRotation = 0f;
    /**
     * True only when both sensors exist; otherwise no listener is registered and onSensorChanged
     * is never called.
     */
    public boolean hasSensors = false;
    public EdgeModel edgeModel;
    /**
     * Holds the subscription made in setEdgeViewModel so that unregisterAll can cancel it.
     */
    public CompositeDisposable disposables;
    public DatabaseHelper dataManager;
    /**
     * Latest reading from each sensor; a heading is computed only once both have arrived.
     */
    public float[] accelerometerValues;
    public float[] magnetometerValues;

    public int waitingType;
    public boolean showingRuler = false;

    public CompassEdgeView(Context context) {
        super(context);
        this.context = context;
        disposables = new CompositeDisposable();
        dataManager = DatabaseHelper.a(context);
        // Read from preferences with a default of 1; the value 1 selects cv_compass_edge, and any
        // other value selects the left-hand layout.
        waitingType = CustomizePreference.e(this.context).f("WAITING_TYPE", 1);
        LayoutInflater.from(context).inflate(waitingType == 1 ? R.layout.cv_compass_edge :
                R.layout.cv_compass_edge_left, this, true);
        // Binding must follow inflation because it looks up the inflated children; the listener
        // calls below would hit null fields otherwise.
        ButterKnife.bind(this, this);

        // Initialize sensors
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (accelerometer != null && magnetometer != null) {
                hasSensors = true;
            }
        }

        // An IllegalArgumentException from registration is swallowed, so the click listeners after
        // this block are still set.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_UNREGISTER_ALL_CUSTOM_VIEW);
            LocalBroadcastManager.getInstance(this.context).registerReceiver(unregisterReceiver, filter);
            // Register sensors
            if (hasSensors) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
            }
        } catch (IllegalArgumentException e) {
        }
        btnChange.setOnClickListener(this);
        rulerViewUnitChange.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        // Clicks on the panel itself fall through to the default branch of onClick.
        this.setOnClickListener(this);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }
        if (accelerometerValues != null && magnetometerValues != null) {
            float rotation[] = new float[9];
            float inclination[] = new float[9];
            // getRotationMatrix returns false when the readings cannot give a matrix, and that
            // event is then skipped.
            boolean success = SensorManager.getRotationMatrix(rotation, inclination, accelerometerValues, magnetometerValues);
            if (success) {
                float orientation[] = new float[3];
                SensorManager.getOrientation(rotation, orientation);
                // Calculate raw azimuth in degrees (-180 to 180)
                float azimuthDegrees = orientation[0] * 360 / 6.28318f;

                // Smooth the transition
                float diff = azimuthDegrees - currentDegree;

                // orientation[0] is the azimuth in radians, -π..π, and 6.28318 is about 2π, so π/2
                // becomes 90. Each event moves currentDegree 5% of the way toward the azimuth:
                // starting at 0 with an azimuth of 90, it becomes 4.5 and then 8.775.
                float smoothingFactor = 0.05f;

                // Near the -180/180 discontinuity, take the shortest path
                if (Math.abs(diff) > 180) {
                    // Across the seam the gap is measured the short way round. With current at
                    // -170 and azimuth at 170 the step is (10 + 10) × 0.05 = 1, so current becomes
                    // -171 rather than jumping 17 toward zero. The else branch mirrors this for a
                    // negative azimuth.
                    if (azimuthDegrees > 0) {
                        currentDegree = currentDegree - ((180 - azimuthDegrees) + (currentDegree + 180)) * smoothingFactor;
                    } else {
                        currentDegree = currentDegree + ((180 - currentDegree) + (azimuthDegrees + 180)) * smoothingFactor;
                    }
                } else {
                    // Normal smoothing
                    currentDegree = currentDegree + (diff * smoothingFactor);
                }

                // Convert to 0-360 for display
                int displayDegree = Math.round(currentDegree + 360) % 360;

                // Adding 360 before the modulo keeps the result non-negative: a current of -45
                // gives 315, and a current of 10 gives 370 % 360 = 10.
                String heading = displayDegree + "°";

                // Determine direction
                String direction;
                // Eight 45° sectors centred on the compass points. 338 through 359 and 0 through
                // 22 fall to the final else as N, so 22 gives N and 23 gives NE.
                if (displayDegree >= 23 && displayDegree < 68) direction = "NE";
                else if (displayDegree >= 68 && displayDegree < 113) direction = "E";
                else if (displayDegree >= 113 && displayDegree < 158) direction = "SE";
                else if (displayDegree >= 158 && displayDegree < 203) direction = "S";
                else if (displayDegree >= 203 && displayDegree < 248) direction = "SW";
                else if (displayDegree >= 248 && displayDegree < 293) direction = "W";
                else if (displayDegree >= 293 && displayDegree < 338) direction = "NW";
                else direction = "N";

                compass_tvResult.setText(direction + " " + heading);

                // Animate the rotation
                Animation circleRotation = new RotateAnimation(
                        lastRotation,
                        -currentDegree,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
                // Both images turn from lastRotation to the negated heading, opposite to the
                // device's turn, and fill-after holds each image at its end angle.
                circleRotation.setFillAfter(true);
                compass_degreeCircle.startAnimation(circleRotation);

                Animation compassRotation = new RotateAnimation(
                        lastRotation,
                        -currentDegree,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
                compassRotation.setFillAfter(true);
                compass.startAnimation(compassRotation);

                // Saved so that the next event's animations start from this angle.
                lastRotation = -currentDegree;
            }
        }


    }

    /**
     * Keeps the model for the edit click, then subscribes to a dataManager chain built from
     * edgeModel.l. The chain runs on the io scheduler and delivers on the main thread to a
     * CompassEdgeConsumer holding this view. Each call adds one more subscription to disposables.
     */
    public void setEdgeViewModel(EdgeModel edgeModel) {
        this.edgeModel = edgeModel;
        disposables.add(dataManager.b.u().c(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompassEdgeConsumer(this)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Calls u on the host when one is set, then opens the settings activity with the model
            // as the serializable extra "EDGE_MODEL".
            case R.id.btn_edit:
                if (actionEvent != null) {
                    ((EdgeView) actionEvent).u();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("EDGE_MODEL", edgeModel);
                Intent intent = new Intent(context, CalculatorSettingsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case R.id.btn_change:
                // The flag flips only after the calls, so successive clicks alternate between the
                // two branches, and the button label changes with each one.
                if (!showingRuler) {
                    rq2.hideWithAnimation(100L, rulerView, rulerViewUnitChange);
                    rq2.f0(50L, compassView);
                    btnChange.setText(R.string.compass_view);
                } else {
                    rq2.hideWithAnimation(100L, compassView);
                    rq2.f0(50L, rulerView, rulerViewUnitChange);
                    btnChange.setText(R.string.ruler_view);
                }
                showingRuler = !showingRuler;
                break;
            case R.id.ruler_change_unit:
                if (rulerView != null) {
                    // Unit type alternates between 1 and 0, and the label text is set with each
                    // change; a null rulerView skips both.
                    if (rulerView.getUnitType() == 1) {
                        rulerView.setUnitType(0);
                        rulerViewUnitChange.setText(context.getString(R.string.ruler_view_inch));
                    } else {
                        rulerView.setUnitType(1);
                        rulerViewUnitChange.setText(context.getString(R.string.ruler_view_cm));
                    }
                }
                break;
            default:
                // Reached for clicks on the panel itself, and it passes them to the host only when
                // one has been set.
                if (actionEvent != null) {
                    ((EdgeView) actionEvent).u();
                }
                break;
        }
    }

    public void setActionEvent(EdgePanelHost actionEvent) {
        this.actionEvent = actionEvent;
    }

    /**
     * clear cancels the subscriptions but leaves the container usable. Nulling the receiver lets a
     * repeat call skip its unregistration. An IllegalArgumentException raised here is swallowed.
     */
    private void unregisterAll() {
        try {
            this.disposables.clear();
            if (unregisterReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(unregisterReceiver);
                unregisterReceiver = null;
            }
            // A single call removes this listener from both sensors, since the same listener was
            // registered for each.
            sensorManager.unregisterListener(this);
        } catch (IllegalArgumentException e) {
        }
    }

}
