// Stand-in for the ad SDK's banner sizes: the two banner heights, in dp.
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50, BANNER_HEIGHT_90
}
