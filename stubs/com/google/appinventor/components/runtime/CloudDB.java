// Stand-in for App Inventor's CloudDB: reads tags from the Redis server on this machine with Jedis.
package com.google.appinventor.components.runtime;

import redis.clients.jedis.Jedis;

public class CloudDB implements Component {
	private final Form form;

	public CloudDB(Form container) { form = container; }

	/** Raises GotValue with the tag's stored string, or with valueIfTagNotThere when none is stored. */
	public void GetValue(String tag, Object valueIfTagNotThere) {
		String value;
		// Unlike App Inventor's CloudDB, which fetches on another thread, this stub blocks and
		// raises GotValue before GetValue returns.
		try (Jedis jedis = new Jedis("localhost", 6379)) {
			value = jedis.get(tag);
		}
		form.raise(this, "GotValue", tag, value == null ? valueIfTagNotThere : value);
	}
}
