// Stand-in for App Inventor's Form: a screen that holds its components in one column and raises their events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Form extends Activity implements Component {
	/** Registered events: component name, event name. */
	protected final List<Object[]> events = new ArrayList<>();
	LinearLayout column;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		setContentView(column);
		$define();
		raise(this, "Initialize");
	}

	@Override
	public void onBackPressed() {
		if (!raise(this, "BackPressed")) super.onBackPressed();
	}

	/** Dispatches the event to each name registered for it; true when one handled it. */
	public boolean raise(Component component, String eventName, Object... args) {
		boolean handled = false;
		for (Object[] event : events) {
			if (eventName.equals(event[1].toString())) handled |= dispatchEvent(component, event[0].toString(), eventName, args);
		}
		return handled;
	}

	public void $define() {
	}

	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
		return false;
	}

	public void Title(String title) { setTitle(title); }

	public void BackgroundColor(int argb) { column.setBackgroundColor(argb); }
}
