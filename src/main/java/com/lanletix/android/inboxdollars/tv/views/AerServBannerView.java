/*
 * Extends the AerServ banner to report whether its ad web view drew anything visible. When an
 * ASWebView child is added, every draw of that child posts a BlankCheckTask to a Handler. The task
 * paints the view into a bitmap, compares it with an empty bitmap of the same size, and calls
 * onBlankRendered or onContentRendered on the RenderListener.
 */
package com.lanletix.android.inboxdollars.tv.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.view.component.ASWebView;

import java.lang.ref.WeakReference;

public class AerServBannerView extends AerServBanner {

	/**
	 * Read once, when the web view child is added, so setListener must be called before that to
	 * have any effect on the check.
	 */
	private RenderListener listener;
	private Handler handler = new Handler();

	public AerServBannerView(Context context) {
		super(context);
	}

	public AerServBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child) {
		super.addView(child);
		if (child instanceof ASWebView) {
			// One task per web view is reused for every draw, so the listener can be called many
			// times, once per posted check.
			final BlankCheckTask blankCheck = new BlankCheckTask(child, listener);
			child.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {

				@Override
				public void onDraw() {
					handler.post(blankCheck);
				}
			});
		}
	}

	public RenderListener getListener() {
		return listener;
	}

	public void setListener(RenderListener listener) {
		this.listener = listener;
	}

	public interface RenderListener {

		void onContentRendered();

		void onBlankRendered();
	}

	static class BlankCheckTask implements Runnable {
		private WeakReference<View> viewRef;
		private WeakReference<RenderListener> listenerRef;

		public BlankCheckTask(View view, RenderListener listener) {
			viewRef = new WeakReference<>(view);
			listenerRef = new WeakReference<>(listener);
		}

		@Override
		public void run() {
			RenderListener listener = listenerRef.get();
			View view = viewRef.get();
			// Skips the check until the view is measured, because a bitmap cannot be created with
			// zero width or height.
			if (listener != null && view != null && view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
				Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				view.draw(canvas);
				canvas.drawBitmap(bitmap, 0, 0, null);
				// A freshly created bitmap has all pixels zero, so sameAs is true only when the
				// web view painted nothing.
				Bitmap blank = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
				if (bitmap.sameAs(blank)) {
					listener.onBlankRendered();
				} else {
					listener.onContentRendered();
				}
			}
		}
	}
}
