/*
 * Lets shared game code ask the platform layer for an interstitial ad.
 */
package com.car.racedont;

public interface ActionResolver {
	public void showOrLoadInterstital();
}
