/*
 * Holds two URIs, fixed at construction: a market link and the feature URI the activity hands to
 * the promo download.
 */
package com.doodlemobile.gamecenter.fullscreen;

public class DFullScreenGame {
	private String marketUri;
	private String featureUri;

	public DFullScreenGame(String marketUri, String featureUri) {
		this.marketUri = marketUri;
		this.featureUri = featureUri;
	}

	public String getFullScreenMarketURI() {
		return marketUri;
	}

	public String getFullScreenFeatureURI() {
		return featureUri;
	}
}
