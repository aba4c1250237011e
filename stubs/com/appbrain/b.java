// Stand-in for the second ad SDK's option passed to i.a(b).
package com.appbrain;

public enum b {
	k
}
