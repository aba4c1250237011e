// Stand-in for the second ad SDK's banner view: an empty view, since no ad can be had here.
package com.appbrain;

import android.content.Context;
import android.view.View;

public class f extends View {
	public f(Context context) {
		super(context);
	}
}
