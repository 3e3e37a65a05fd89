/*
 * Shows an image full screen in a separate transparent activity where it can be pinch-zoomed. A
 * second finger on a media image, or a direct call, starts this activity with the caller's class,
 * the image URI and, for the animated path, a starting rectangle. On creation it finds the live
 * caller by that class and registers itself as the caller's touch listener. Touches that still
 * reach the caller are then forwarded into the zoom view until onDestroy unregisters. A tap on the
 * image finishes the activity with a fade.
 */
package com.garlevio.android.voicestorm.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.garlevio.android.voicestorm.customviews.PinchToZoomImageView;
import com.garlevio.enterprise.sutter.R;

public class PinchToZoomActivity extends ToolbarActivity implements ToolbarActivity.TouchKeyListener {
	private PinchToZoomImageView zoomImageView;

	@Nullable
	private ToolbarActivity      callingActivity;


	/**
	 * Only the view with id view_media_image reacts. A second pointer going down starts the zoom,
	 * and every other event falls through to the view's own onTouchEvent.
	 */
	public static View.OnTouchListener setupPinchOnTouch(View view, String imageUri) {
		View.OnTouchListener onTouch = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (v.getId() == R.id.view_media_image) {
					int action = event.getAction();
					if (action == MotionEvent.ACTION_POINTER_DOWN || 261 == action) {
						// The view's context must be a ToolbarActivity, or this cast throws.
						ToolbarActivity activity = (ToolbarActivity) v.getContext();
						startZoomTransition(activity, v, imageUri);
						return true;
					}
				}
				return v.onTouchEvent(event);
			}
		};

		view.setOnTouchListener(onTouch);
		return onTouch;
	}

	private void closeOnTap(View v) {
		finish();
	}

	public static void startZoomTransition(@NonNull ToolbarActivity activity,
	                                       @NonNull View view,
	                                       @NonNull String imageUri) {

		ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "transitionParentCommentView");

		Bundle transitionOptions = options.toBundle();
		Intent intent = new Intent(activity, PinchToZoomActivity.class);
		// The class is sent rather than the instance, since an Intent can carry a Class as a
		// Serializable. onCreate turns it back into a live activity with findActivity.
		intent.putExtra("com.garlevio.android.voicestorm.CallingActivity", activity.getClass());
		intent.putExtra("com.garlevio.android.voicestorm.ImageUri", imageUri);

		Rect viewPosition = new Rect();
		view.getGlobalVisibleRect(viewPosition);
		Rect windowRect = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowRect);

		// Example: a view spanning 300 to 700 (400 tall) in a 2000-pixel window gives top 800 and
		// bottom 1200. Left and right keep their global values.
		int viewHeight = viewPosition.bottom - viewPosition.top;
		int windowHeight = windowRect.bottom - windowRect.top;

		// Center the start position vertically in the window
		viewPosition.top = (windowHeight - viewHeight) / 2;
		viewPosition.bottom = (windowHeight + viewHeight) / 2;

		intent.putExtra("BUNDLE_IMAGE_INITIAL_POS", viewPosition);



		ContextCompat.startActivity(activity, intent, transitionOptions);
		activity.overridePendingTransition(android.R.anim.fade_in, 0);
	}

	/**
	 * Unlike startZoomTransition, this has no shared-element animation and no start rectangle, so
	 * onCreate reads null for BUNDLE_IMAGE_INITIAL_POS.
	 */
	public static void startZoom(@NonNull ToolbarActivity activity, @NonNull String imageUri) {
		Intent intent = new Intent(activity, PinchToZoomActivity.class);
		intent.putExtra("com.garlevio.android.voicestorm.CallingActivity", activity.getClass());
		intent.putExtra("com.garlevio.android.voicestorm.ImageUri", imageUri);

		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in, 0);
	}

	@Override protected int getTitleResId() {
		 return -1;
	}

	@Override public int getThemeResId() {
		return R.style.PinchTransparentTheme;
	}

	@Override public boolean dispatchTouchEvent(MotionEvent ev) {
		// Up events are consumed here instead of being dispatched
		switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				// The result is whatever the zoom view returns, and the rest of the hierarchy
				// never sees these events.
				return zoomImageView.onTouchEvent(ev);
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override public void finish() {
		super.finish();

		// This fade-out mirrors the fade-in that both start methods apply when launching.
		overridePendingTransition(0, android.R.anim.fade_out);
	}

	@Override
	public boolean handleTouchEvent(ToolbarActivity activity, MotionEvent event) {

		// Touches forwarded from the calling activity drive the zoom view
		if (activity == callingActivity) {
			// Returning true tells the calling activity that this activity has taken the event.
			zoomImageView.onTouchEvent(event);
			dispatchTouchEvent(event);
			return true;
		} else {
			return false;
		}
	}


	@Override
	public boolean handleKeyUp(ToolbarActivity activity, int keyCode, KeyEvent event) {
		// Key events from the caller are never claimed.
		return false;
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pinch_to_zoom);

		zoomImageView = findViewById(R.id.pinch_to_zoom_image_view);
		// When this yields null, no listener is registered and touches from the caller are not
		// forwarded.
		callingActivity = (ToolbarActivity) findActivity(
				(Class<?>) getIntent().getSerializableExtra("com.garlevio.android.voicestorm.CallingActivity"));

		String imageUri = getIntent().getStringExtra("com.garlevio.android.voicestorm.ImageUri");

		Rect startPos =
				getIntent().getParcelableExtra("BUNDLE_IMAGE_INITIAL_POS");
		if (callingActivity != null) {
			// The listener is cleared again in onDestroy, so the caller stops forwarding once this
			// activity is gone.
			callingActivity.setTouchKeyListener(this);
		}

		zoomImageView.setInitialPosition(startPos);
		zoomImageView.setOnClickListener(this::closeOnTap);

		Glide.with(this).load(imageUri).into(zoomImageView);
	}

	@Override protected void onDestroy() {
		if (callingActivity != null) {
			callingActivity.setTouchKeyListener(null);
		}

		super.onDestroy();
	}
}
