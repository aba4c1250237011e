// Stand-in for the ad SDK's error: every load reports one, since no ad can be had here.
package com.facebook.ads;

public class AdError {
}
