// Stand-in for the ad SDK's Ad type: no ad network is reachable here, so nothing is ever served.
package com.facebook.ads;

public interface Ad {
}
