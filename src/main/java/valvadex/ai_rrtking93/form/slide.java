/*
 * Runs a screen that styles four labels and asks a CloudDB component for one tag, then shows the
 * reply in those labels. The constructor only records things: procedures and event handlers are
 * bound in formEnvironment as ModuleMethods on frame, while globals, components and styling thunks
 * are queued in lists. $define later evaluates the globals, creates each component into its public
 * field, then runs the thunks in order. Events return through dispatchEvent, which calls the
 * component$event handler and then any any$Type$event handler.
 */
package valvadex.ai_rrtking93.form;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.CloudDB;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The slide screen: shows the text that CloudDB holds under the tag "text".
 */
public class slide extends Form {
	/** The form runtime's procedures, by selector (6 is not used). */
	static final String[] PROCEDURES = { null, "get-simple-name", "onCreate", "android-log-form",
			"add-to-form-environment", "lookup-in-form-environment", null, "is-bound-in-form-environment",
			"add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
			"add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
			"dispatchGenericEvent", "lookup-handler" };
	/**
	 * Last screen passed to onCreate; lambda4 to lambda25 are static and reach the form and its
	 * labels only through it.
	 */
	static slide active;

	final slide$frame frame = new slide$frame();
	/**
	 * Keys come from Symbol.valueOf, which gives one object per name, so a freshly made Symbol
	 * finds the binding; unbound names read as Boolean.FALSE through lookupInFormEnvironment, not
	 * null.
	 */
	final Map<Symbol, Object> formEnvironment = new HashMap<>();
	final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
	final List<Object[]> components = new ArrayList<>();
	final List<Object[]> globalVars = new ArrayList<>();
	final List<Object> formDoAfterCreation = new ArrayList<>();
	/**
	 * These must stay public and named as registered, because $define assigns them with
	 * Class.getField.
	 */
	public Label Label1, Label2, Label3, Label4;
	public CloudDB textupdate;

	public slide() {
		frame.$main = this;
		// Each name gets its index in PROCEDURES as its selector, so onCreate gets 2; null slots
		// bind nothing.
		for (int selector = 1; selector < PROCEDURES.length; selector++) {
			if (PROCEDURES[selector] != null) addToFormEnvironment(Symbol.valueOf(PROCEDURES[selector]), new ModuleMethod(frame, selector, PROCEDURES[selector]));
		}
		addToGlobalVars(Symbol.valueOf("g$tag"), new ModuleMethod(frame, 18, "lambda2"));
		addToGlobalVars(Symbol.valueOf("g$missing"), new ModuleMethod(frame, 20, "lambda3"));
		addHandler("slide", "Initialize", 21);
		addHandler("slide", "BackPressed", 22);
		addHandler("textupdate", "GotValue", 43);
		for (String label : new String[] { "Label1", "Label2", "Label3", "Label4" }) {
			addToComponents(Symbol.valueOf("slide"), Label.class, Symbol.valueOf(label), Boolean.FALSE);
		}
		addToComponents(Symbol.valueOf("slide"), CloudDB.class, Symbol.valueOf("textupdate"), Boolean.FALSE);
		// Queues the 22 styling thunks, selectors 23 to 45 without 43, which is the GotValue
		// handler. Names are the selector less 19 below 43 and less 20 above it, so 23 gives
		// lambda4, 42 gives lambda23 and 44 gives lambda24.
		for (int selector = 23; selector <= 45; selector++) {
			if (selector != 43) addToFormDoAfterCreation(new ModuleMethod(frame, selector, "lambda" + (selector < 43 ? selector - 19 : selector - 20)));
		}
	}

	private void addHandler(String component, String event, int selector) {
		addToFormEnvironment(Symbol.valueOf(component + "$" + event), new ModuleMethod(frame, selector, component + "$" + event));
		addToEvents(Symbol.valueOf(component), Symbol.valueOf(event));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, because the styling thunks run while the screen is created
		// and read active; otherwise they would hit null or an older screen.
		active = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void $define() {
		// Globals come first, then components, then thunks, since the thunks style the label
		// fields that the component loop assigns. Any Throwable ends this step at that point and
		// goes to processException, so the remaining components and thunks are skipped.
		try {
			addToFormEnvironment(Symbol.valueOf("slide"), this);
			for (Object[] global : globalVars) addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
			for (Object[] component : components) {
				Object created = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(this);
				addToFormEnvironment((Symbol) component[2], created);
				getClass().getField(component[2].toString()).set(this, created);
				if (component[3] instanceof ModuleMethod) ((ModuleMethod) component[3]).applyN();
			}
			for (Object thunk : formDoAfterCreation) ((ModuleMethod) thunk).applyN();
		} catch (Throwable e) {
			processException(e);
		}
	}

	public Object slide$Initialize() {
		// Both arguments are globals that $define stored; the answer comes back later as the
		// textupdate GotValue event, not as a return value.
		textupdate.GetValue((String) globalVarEnvironment.get(Symbol.valueOf("g$tag")), globalVarEnvironment.get(Symbol.valueOf("g$missing")));
		return Values.empty;
	}

	public Object textupdate$GotValue(Object tag, Object value) {
		Label2.Text(String.valueOf(tag));
		Label3.Text(String.valueOf(value));
		return Values.empty;
	}

	public Object slide$BackPressed() {
		// With this handler bound, dispatchEvent reports BackPressed as handled, so this finish
		// call is what closes the screen.
		finish();
		return Values.empty;
	}

	public void addToFormEnvironment(Symbol name, Object object) { formEnvironment.put(name, object); }

	public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }

	public Object lookupInFormEnvironment(Symbol name, Object defaultValue) { return formEnvironment.getOrDefault(name, defaultValue); }

	public boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.containsKey(name); }

	public void addToGlobalVarEnvironment(Symbol name, Object object) { globalVarEnvironment.put(name, object); }

	public void addToEvents(Object componentName, Object eventName) { events.add(new Object[] { componentName, eventName }); }

	public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
		components.add(new Object[] { containerName, componentType, componentName, initThunk });
	}

	public void addToGlobalVars(Object name, Object valueThunk) { globalVars.add(new Object[] { name, valueThunk }); }

	public void addToFormDoAfterCreation(Object thunk) { formDoAfterCreation.add(thunk); }

	@Override
	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
		// The component must be the very object bound under componentName: textupdate dispatched
		// as Label1 fails here, since Label1 holds a Label, and no handler runs.
		if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) return false;
		Object handler = lookupHandler(componentName, eventName);
		boolean handled = handler instanceof ModuleMethod;
		if (handled) run((ModuleMethod) handler, args);
		// The generic handler is offered every event that passed the check; notAlreadyHandled
		// tells it whether a specific handler ran.
		dispatchGenericEvent(component, eventName, !handled, args);
		return handled;
	}

	public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
		Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
		if (!(handler instanceof ModuleMethod)) return;
		// The key uses the class's simple name, such as any$CloudDB$GotValue, and the arguments
		// gain two leading slots: ("tag", "value") becomes (component, notAlreadyHandled, "tag",
		// "value").
		Object[] all = new Object[args.length + 2];
		all[0] = component;
		all[1] = notAlreadyHandled;
		System.arraycopy(args, 0, all, 2, args.length);
		run((ModuleMethod) handler, all);
	}

	/**
	 * Handler failures are reported, not rethrown, so dispatchEvent still reaches the generic
	 * handler after a specific one fails.
	 */
	private void run(ModuleMethod handler, Object[] args) {
		try {
			handler.applyN(args);
		} catch (Throwable e) {
			processException(e);
		}
	}

	public Object lookupHandler(Object componentName, Object eventName) {
		return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
	}

	public String getSimpleName(Object object) { return object.getClass().getSimpleName(); }

	public void androidLogForm(Object message) { Log.i("slide", String.valueOf(message)); }

	public void sendError(Object error) { Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show(); }

	public void processException(Object e) {
		Log.e("slide", String.valueOf(e));
		sendError(e instanceof Throwable ? ((Throwable) e).getMessage() : e);
	}

	/**
	 * lambda2 gives the tag to read and lambda3 the text shown when that tag holds nothing; each
	 * later lambda sets one property and returns Values.empty.
	 */
	static Object lambda2() { return "text"; }
	static Object lambda3() { return "No text yet."; }
	static Object lambda4() { active.Title("slide"); return Values.empty; }
	static Object lambda5() { active.BackgroundColor(Color.WHITE); return Values.empty; }
	static Object lambda6() { active.Label1.Text("slide"); return Values.empty; }
	static Object lambda7() { active.Label1.FontSize(24); return Values.empty; }
	static Object lambda8() { active.Label1.FontBold(true); return Values.empty; }
	static Object lambda9() { active.Label1.TextColor(Color.BLACK); return Values.empty; }
	static Object lambda10() { active.Label1.TextAlignment(1); return Values.empty; }
	static Object lambda11() { active.Label2.Text(""); return Values.empty; }
	static Object lambda12() { active.Label2.FontSize(14); return Values.empty; }
	static Object lambda13() { active.Label2.FontBold(false); return Values.empty; }
	static Object lambda14() { active.Label2.TextColor(Color.GRAY); return Values.empty; }
	static Object lambda15() { active.Label2.TextAlignment(0); return Values.empty; }
	static Object lambda16() { active.Label3.Text(""); return Values.empty; }
	static Object lambda17() { active.Label3.FontSize(18); return Values.empty; }
	static Object lambda18() { active.Label3.FontBold(false); return Values.empty; }
	static Object lambda19() { active.Label3.TextColor(Color.BLACK); return Values.empty; }
	static Object lambda20() { active.Label3.TextAlignment(0); return Values.empty; }
	static Object lambda21() { active.Label4.Text("Back closes the slide."); return Values.empty; }
	static Object lambda22() { active.Label4.FontSize(12); return Values.empty; }
	static Object lambda23() { active.Label4.FontBold(false); return Values.empty; }
	static Object lambda24() { active.Label4.TextColor(Color.GRAY); return Values.empty; }
	static Object lambda25() { active.Label4.TextAlignment(2); return Values.empty; }
}
