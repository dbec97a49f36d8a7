/*
 * Counts each accelerometer reading of at least 2.5 g as a jolt while the listener is registered,
 * between resume and pause. A jolt more than 500 ms after the previous one starts the count again,
 * and the third jolt in a chain calls onShake and resets the count.
 */
package com.pelvetra.azkals.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Reports a shake: a few strong jolts of the accelerometer, each soon after the one before.
 */
public class ShakeListener implements SensorEventListener {
	private static final float SHAKE_FORCE = 2.5f; // in g
	private static final int SHAKE_COUNT = 3;
	private static final long SHAKE_GAP_MS = 500;

	public interface OnShakeListener {
		void onShake();
	}

	private final SensorManager mSensorManager;
	private OnShakeListener mShakeListener;
	private int mJolts;
	private long mLastJolt;

	public ShakeListener(Context context) {
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mShakeListener = listener;
	}

	public void resume() {
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void pause() {
		mSensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// This is the magnitude in g. Readings of (0, 0, 30) give 30 / 9.80665 ≈ 3.06 g, which is
		// a jolt; a phone at rest reads about 1 g.
		if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH < SHAKE_FORCE) {
			return;
		}
		// Times come from SystemClock, not from the event's timestamp, and the gap runs from the
		// last jolt, not the first.
		long now = SystemClock.uptimeMillis();
		if (now - mLastJolt > SHAKE_GAP_MS) {
			mJolts = 0;
		}
		mLastJolt = now;
		if (++mJolts >= SHAKE_COUNT && mShakeListener != null) {
			mJolts = 0;
			mShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
