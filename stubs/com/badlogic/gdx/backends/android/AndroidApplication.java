// Stand-in for libGDX's Android backend: an Activity rendering on the main looper, passing touches and keys on.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

public class AndroidApplication extends Activity implements Application, Graphics, Input, Files {
	public FrameLayout layout;
	ApplicationListener listener;
	InputProcessor processor;
	boolean catchBack, running;
	long lastFrame;
	float delta;
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Frames run on the main thread, each posted about 16 ms after the last one ends, where libGDX
	 * renders on its own GL thread.
	 */
	final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			if (running) handler.postDelayed(this, 1000 / 60);
		}
	};

	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.gl = new GL10();
		layout = new FrameLayout(this);
		layout.setOnTouchListener((v, e) -> touch(e));
		setContentView(layout);
		listener.create();
		listener.resize(getWidth(), getHeight());
		start();
	}

	void start() {
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 1000 / 60);
	}

	void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	/**
	 * Touches reach the processor at once on the UI thread, where libGDX queues them and hands
	 * them over on its render thread.
	 */
	boolean touch(MotionEvent e) {
		if (processor == null) return true;
		int i = e.getActionIndex();
		int x = (int) e.getX(i), y = (int) e.getY(i), id = e.getPointerId(i);
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			processor.touchDown(x, y, id, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int p = 0; p < e.getPointerCount(); p++)
				processor.touchDragged((int) e.getX(p), (int) e.getY(p), e.getPointerId(p));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.touchUp(x, y, id, 0);
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back and Menu reach the processor here; libGDX passes every key on.
		if (keyCode == Keys.BACK || keyCode == Keys.MENU) {
			boolean taken = processor != null && processor.keyDown(keyCode);
			if (taken || keyCode == Keys.BACK && catchBack) return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == Keys.BACK || keyCode == Keys.MENU) {
			boolean taken = processor != null && processor.keyUp(keyCode);
			if (taken || keyCode == Keys.BACK && catchBack) return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (listener != null && running) {
			stop();
			listener.pause();
		}
	}

	// the first onResume finds the loop started by initialize, as libGDX skips the first resume
	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null && !running) {
			listener.resume();
			start();
		}
	}

	@Override
	protected void onDestroy() {
		stop();
		if (listener != null) listener.dispose();
		super.onDestroy();
	}

	public void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public void exit() {
		finish();
	}

	public int getWidth() {
		return layout != null && layout.getWidth() > 0 ? layout.getWidth() : getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return layout != null && layout.getHeight() > 0 ? layout.getHeight() : getResources().getDisplayMetrics().heightPixels;
	}

	public float getDeltaTime() {
		return delta;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public FileHandle internal(String path) {
		return new FileHandle(getAssets(), path);
	}
}
