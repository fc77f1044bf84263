package com.bratetra.ui.dialpad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * The dial screen's number field, declared in the layout XML; it suggests contacts as the number
 * is typed.
 */
public final class DigitsEditText extends AutoCompleteTextView {

	/**
	 * Layout inflation calls this two-argument constructor; without it the layout cannot build the
	 * field.
	 */
	public DigitsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
