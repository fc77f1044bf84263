package com.bratetra.model;

/**
 * Implemented by the activity that hosts the fragments. A fragment passes an action code and its
 * value (a phone number, or null) up to the activity, which decides what the code means.
 */
public interface OnFragmentClickListener {

	/**
	 * The name keeps its capital O, so implementing classes must spell it exactly this way.
	 */
	void OnFragmentClick(int which, Object object);
}
