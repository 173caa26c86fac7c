package app.ads.tasks;

import android.view.View;
import android.view.ViewGroup;

import adsinternal.NativeAdRenderer;

/**
 * Renders the renderer's media view into the media group found for it; run on the renderer's UI
 * executor. Without a group or a media view it does nothing.
 */
public final class MediaViewTask implements Runnable {

	private final NativeAdRenderer renderer;
	private final ViewGroup group;

	public MediaViewTask(NativeAdRenderer renderer, ViewGroup group) {
		this.renderer = renderer;
		this.group = group;
	}

	@Override
	public void run() {
		View mediaView = renderer.mediaView;
		if (group == null || mediaView == null) {
			return;
		}
		if (mediaView.getParent() instanceof ViewGroup) {
			((ViewGroup) mediaView.getParent()).removeView(mediaView);
		}
		group.addView(mediaView);
	}
}
