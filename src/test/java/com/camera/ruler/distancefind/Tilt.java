package com.camera.ruler.distancefind;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The phone's accelerometer and magnetometer, held so the camera points at a given angle. */
public final class Tilt {

    /** Adds both sensors, before a screen registers for them. */
    public static void addSensors() {
        SensorManager sensors = manager();
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** Sends the readings of a camera pointed the given degrees below the horizon (negative above). */
    public static void point(double degreesBelowHorizon) {
        double angle = Math.toRadians(degreesBelowHorizon);
        send(Sensor.TYPE_ACCELEROMETER, 0f, (float) (9.81 * Math.cos(angle)), (float) (9.81 * Math.sin(angle)));
        send(Sensor.TYPE_MAGNETIC_FIELD, 20f, 0f, -40f);
    }

    private static void send(int type, float... values) {
        SensorManager sensors = manager();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type)).setValues(values).build());
    }

    private static SensorManager manager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }
}
