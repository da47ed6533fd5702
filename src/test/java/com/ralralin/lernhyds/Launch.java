package com.ralralin.lernhyds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and taps through it as a user would; not a test.
 * Run it with: mvn -q test -Dtest=Launch -Dtaps=0,2 (each tap a row position, or back).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Deque<Activity> screens = new ArrayDeque<Activity>();
		screens.push(Robolectric.buildActivity(MainActivity.class).setup().get());
		// Splitting an empty property gives one empty string, which is skipped, so the lesson list
		// is printed.
		for (String tap : System.getProperty("taps", "").split(",")) {
			Activity screen = screens.peek();
			Activity next;
			if (tap.isEmpty()) {
				continue;
			} else if (tap.equals("back")) {
				// Back may finish the screen, start another one, or both. A lesson screen does
				// both: it finishes and starts the lesson list again.
				screen.onBackPressed();
				if (screen.isFinishing()) {
					screens.pop();
				}
				next = started(screen);
			} else {
				next = tap(screen, Integer.parseInt(tap));
			}
			if (next != null) {
				screens.push(next);
			}
			// An empty stack means back finished the last screen.
			if (screens.isEmpty()) {
				System.out.println("(the app is closed)");
				return;
			}
		}
		print(screens.peek());
	}

	/** Taps row position of the screen's listView1 and returns the screen that the tap started. */
	static Activity tap(Activity screen, int position) throws Exception {
		ListView list = screen.findViewById(R.id.listView1);
		// The row's view is null and its id equals its position, as the listeners here use only
		// the position.
		list.performItemClick(null, position, position);
		return started(screen);
	}

	/** Builds the activity that the screen started last, from the very Intent it started. */
	static Activity started(Activity screen) throws Exception {
		// Robolectric removes the Intent from its queue here, so each started screen is built
		// once.
		Intent in = shadowOf(screen).getNextStartedActivity();
		if (in == null) {
			return null;
		}
		// Built from the started Intent itself, so the new screen gets the same extras.
		Class<? extends Activity> type = Class.forName(in.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, in).setup().get();
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getActionBar().getTitle() + " ==");
		ListView list = screen.findViewById(R.id.listView1);
		// A screen without listView1 is taken to be a TextFiles screen.
		if (list == null) {
			System.out.println(((TextView) screen.findViewById(R.id.textView1)).getText());
			return;
		}
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(i + ". " + list.getItemAtPosition(i));
		}
	}
}
