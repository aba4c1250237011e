// Stand-in for the second ad SDK's entry point: one shared instance whose calls show nothing,
// since no ad network is reachable here.
package com.appbrain;

import android.content.Context;

public class i {
	private static final i INSTANCE = new i();

	public static i b() {
		return INSTANCE;
	}

	public void a(b option) {
	}

	public void a(Context context) {
	}

	public void b(Context context) {
	}
}
