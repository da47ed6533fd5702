/*
 * Drives the lesson list, each lesson's topic list and the topic text screens under Robolectric,
 * tapping rows through Launch.tap and building each started screen from its real Intent.
 * MainActivity.lessonIndex is static and shared, so it is checked right after each lesson tap,
 * before the next tap changes it.
 */
package com.ralralin.lernhyds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class LernhydsTest {

	private static Activity lessonList() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void everyTopicOfEveryLessonOpensItsOwnText() throws Exception {
		Activity main = lessonList();
		ListView lessons = main.findViewById(R.id.listView1);
		// Both arrays are indexed by lesson row: row 0 must set lessonIndex 1 and list 15 topics,
		// rows 1 and 2 set 17 and 18 with 9 topics each.
		int[] lessonIndexes = { 1, 17, 18 };
		int[] topics = { 15, 9, 9 };
		assertEquals(3, lessons.getCount());
		for (int l = 0; l < 3; l++) {
			Activity lesson = Launch.tap(main, l);
			assertEquals(lessonIndexes[l], (int) MainActivity.lessonIndex);
			assertEquals(lessons.getItemAtPosition(l), lesson.getActionBar().getTitle());
			ListView list = lesson.findViewById(R.id.listView1);
			assertEquals(topics[l], list.getCount());
			for (int k = 0; k < topics[l]; k++) {
				String label = (String) list.getItemAtPosition(k);
				Activity text = Launch.tap(lesson, k);
				assertEquals(TextFiles.class, text.getClass());
				assertEquals(label, text.getActionBar().getTitle());
				String shown = ((TextView) text.findViewById(R.id.textView1)).getText().toString();
				// Each raw text must begin with its own topic label followed by a newline.
				assertTrue(label + " shows " + shown, shown.startsWith(label + "\n"));
			}
		}
	}

	@Test
	public void lessonTwoBuildsItsOptionsMenu() throws Exception {
		Activity h2 = Launch.tap(lessonList(), 0);
		assertTrue(h2.onCreateOptionsMenu(new RoboMenu(h2)));
	}

	@Test
	public void backFromALessonStartsTheLessonList() throws Exception {
		Activity lesson = Launch.tap(lessonList(), 1);
		// Back must both finish the lesson and start MainActivity anew.
		lesson.onBackPressed();
		assertTrue(lesson.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
	}
}
