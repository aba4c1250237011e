// Stand-in for the ad SDK's banner view. No ad network is reachable here: loadAd shows nothing
// and reports onError to the listener, posted to the main thread, so the app's fallback runs;
// destroy does nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onError(AdView.this, new AdError());
				}
			}
		});
	}

	public void destroy() {
	}
}
