/*
 * Launches full screens under Robolectric while reading and writing the key text in a Redis server
 * at localhost:6379, which must be running. Each launch is a new screen that fetches the key
 * during Initialize, so the label reflects the value stored at launch time.
 */
package valvadex.ai_rrtking93.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import redis.clients.jedis.Jedis;

/**
 * Starts the slide screen under Robolectric against the Redis server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class slideTest {
	private final Jedis jedis = new Jedis("localhost", 6379);

	private static slide launch() {
		return Robolectric.buildActivity(slide.class).setup().get();
	}

	/** The README's start command: shows what Redis holds under "text" now. */
	@Test
	public void start() {
		String stored = jedis.get("text");
		slide screen = launch();
		System.out.println(screen.getTitle() + "\n" + screen.Label1.view.getText() + "\n" + screen.Label2.view.getText()
				+ "\n" + screen.Label3.view.getText() + "\n" + screen.Label4.view.getText());
		assertEquals("slide", screen.getTitle().toString());
		// With no key stored, Label3 shows the g$missing fallback.
		assertEquals(stored == null ? "No text yet." : stored, screen.Label3.view.getText().toString());
	}

	@Test
	public void showsEachStoredText() {
		jedis.set("text", "First slide");
		assertEquals("First slide", launch().Label3.view.getText().toString());
		jedis.set("text", "Second slide");
		assertEquals("Second slide", launch().Label3.view.getText().toString());
		// Deletes the key, so later runs start with no text stored.
		jedis.del("text");
		assertEquals("No text yet.", launch().Label3.view.getText().toString());
	}

	@Test
	public void backFinishes() {
		slide screen = launch();
		// Goes through the BackPressed handler, which calls finish.
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
