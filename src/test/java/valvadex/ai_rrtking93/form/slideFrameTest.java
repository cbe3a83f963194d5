/*
 * Drives the screen's procedures the way a Scheme caller would: each is fetched from
 * formEnvironment by name and applied with applyN, so its arguments pass through frame's match
 * step before the apply. Some tests run before setup, when only the constructor's registrations
 * exist, and others after setup has run $define.
 */
package valvadex.ai_rrtking93.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Calls the form runtime's procedures through slide$frame, as a Scheme caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class slideFrameTest {
	/**
	 * Built but not set up: the constructor has run, so procedures are bound, but onCreate and
	 * $define have not.
	 */
	private final ActivityController<slide> controller = Robolectric.buildActivity(slide.class);
	private final slide screen = controller.get();

	private Object call(String procedure, Object... args) throws Throwable {
		return ((ModuleMethod) screen.lookupInFormEnvironment(Symbol.valueOf(procedure))).applyN(args);
	}

	/**
	 * Passes only when the call is rejected with a WrongType naming argument 1; a call that goes
	 * through reaches fail() instead.
	 */
	private void assertWrongArgument1(String procedure, Object... args) throws Throwable {
		try {
			call(procedure, args);
			fail();
		} catch (WrongType e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Argument #1 "));
		}
	}

	@Test
	public void environment() throws Throwable {
		Symbol name = Symbol.valueOf("answer");
		assertEquals(Boolean.FALSE, call("is-bound-in-form-environment", name));
		assertEquals(Boolean.FALSE, call("lookup-in-form-environment", name));
		assertEquals("none", call("lookup-in-form-environment", name, "none"));
		call("add-to-form-environment", name, 42);
		assertEquals(Boolean.TRUE, call("is-bound-in-form-environment", name));
		assertEquals(42, call("lookup-in-form-environment", name));
		assertEquals(42, call("lookup-in-form-environment", name, "none"));
		// A plain String where a Symbol is expected is rejected as argument 1.
		assertWrongArgument1("add-to-form-environment", "answer", 42);
		assertEquals("slide", call("get-simple-name", screen));
	}

	@Test
	public void registrationBeforeSetup() throws Throwable {
		call("add-to-global-var-environment", Symbol.valueOf("g$seen"), "yes");
		// Selector 22 is the BackPressed handler, queued after the 22 styling thunks, so setup
		// ends by calling finish.
		call("add-to-form-do-after-creation", new ModuleMethod(screen.frame, 22, "slide$BackPressed"));
		controller.setup();
		// g$seen survives setup because $define adds to globalVarEnvironment without clearing it.
		assertEquals("yes", screen.globalVarEnvironment.get(Symbol.valueOf("g$seen")));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void events() throws Throwable {
		controller.setup();
		Object[] gotValue = { "tag", "value" };
		assertEquals(Boolean.TRUE, call("dispatchEvent", screen.textupdate, "textupdate", "GotValue", gotValue));
		assertEquals("value", screen.Label3.view.getText().toString());
		// Label1 is bound to a Label, not to textupdate, so dispatch stops at the identity check.
		assertEquals(Boolean.FALSE, call("dispatchEvent", screen.textupdate, "Label1", "GotValue", gotValue));
		// Binds the generic GotValue handler to add-to-components, whose four parameters take
		// (component, notAlreadyHandled, tag, value), so the call appends them as a components
		// entry that the test then reads back.
		call("add-to-form-environment", Symbol.valueOf("any$CloudDB$GotValue"), call("lookup-in-form-environment", Symbol.valueOf("add-to-components")));
		call("dispatchGenericEvent", screen.textupdate, "GotValue", Boolean.TRUE, gotValue);
		Object[] generic = screen.components.get(screen.components.size() - 1);
		assertSame(screen.textupdate, generic[0]);
		assertEquals(Boolean.TRUE, generic[1]);
		assertEquals("value", generic[3]);
		assertWrongArgument1("dispatchGenericEvent", "textupdate", "GotValue", Boolean.TRUE, gotValue);
	}

	@Test
	public void onCreateWithBundle() throws Throwable {
		call("onCreate", new Bundle());
		assertEquals("slide", screen.getTitle().toString());
	}

	@Test
	public void processExceptionShowsMessage() throws Throwable {
		controller.setup();
		call("process-exception", new IllegalStateException("No network"));
		assertEquals("No network", ShadowToast.getTextOfLatestToast());
	}
}
