/*
 * Callback that receives one pressed keypad label to add to the number.
 */
package com.bratetra.ui.dialpad;

public interface DigitInputListener {
	void appendDigit(CharSequence digit);
}
