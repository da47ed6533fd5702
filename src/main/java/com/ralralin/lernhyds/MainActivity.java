package com.ralralin.lernhyds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The lesson list that starts the app; tapping a row sets lessonIndex to that lesson's value and
 * opens the lesson's topic screen with the row's label as its title.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
	ListView listView;
	/**
	 * The lesson last opened, read by the topic screens' readTopicText: 1 for H2, 17 for H18,
	 * 18 for H19.
	 */
	public static Integer lessonIndex = 0;

	/**
	 * The order must match the positions tested in onItemClick, since each row's label is taken
	 * from here by position.
	 */
	String[] lessonNames = { "Lesson 2", "Lesson 18", "Lesson 19" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, lessonNames);

		listView = findViewById(R.id.listView1);
		listView.setAdapter(adp);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// lessonIndex is set before the lesson starts, because the topic screens read it when they
		// load text. Any position other than 0, 1 or 2 opens nothing.
		if (position == 0) {
			lessonIndex = 1;
			sendData(H2.class, lessonNames[position]);
		} else if (position == 1) {
			lessonIndex = 17;
			sendData(H18.class, lessonNames[position]);
		} else if (position == 2) {
			lessonIndex = 18;
			sendData(H19.class, lessonNames[position]);
		}
	}

	/**
	 * Opens the lesson screen with its title under "str4", the key the lesson screens read.
	 */
	private void sendData(Class<? extends Activity> lesson, String lessonName) {
		Intent in = new Intent(this, lesson);
		in.putExtra("str4", lessonName);
		startActivity(in);
	}
}
