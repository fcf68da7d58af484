// Stand-in for the ad service's AdSize (Google Mobile Ads is not served here).
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
