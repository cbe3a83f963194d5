// Stand-in for App Inventor's Label: a TextView in its form's column.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

public class Label implements Component {
	public final TextView view;

	public Label(Form container) {
		view = new TextView(container);
		container.column.addView(view);
	}

	public void Text(String text) { view.setText(text); }

	public void FontSize(float size) { view.setTextSize(size); }

	public void FontBold(boolean bold) { view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL); }

	public void TextColor(int argb) { view.setTextColor(argb); }

	/** 0 left, 1 centre, 2 right. */
	public void TextAlignment(int alignment) {
		view.setGravity(alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
	}
}
