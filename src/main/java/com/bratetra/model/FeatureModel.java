package com.bratetra.model;

/**
 * One row of the feature list: a title, a description (spelled "decription" as the callers do)
 * and a drawable resource id.
 */
public class FeatureModel {

	private String title;
	private String decription;
	/**
	 * A drawable resource id, not a bitmap. It stays 0 until setImage is called.
	 */
	private int image;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDecription() {
		return decription;
	}

	public void setDecription(String decription) {
		this.decription = decription;
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}
}
