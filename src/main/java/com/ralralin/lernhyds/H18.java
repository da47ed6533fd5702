/*
 * Shows nine topics for one lesson. Tapping a topic loads the matching raw text resource and opens
 * TextFiles with the topic label and its text. onCreate fills the ListView from topicNames and
 * sets the action bar title from the launching Intent's str4 extra. A tap runs onItemClick, then
 * readTopicText, then sendData: onItemClick stores the row in the static topicIndex, readTopicText
 * combines it with MainActivity.lessonIndex to choose a resource and read it into a String, and
 * sendData hands both to TextFiles. Pressing back starts MainActivity and finishes this screen.
 */
package com.ralralin.lernhyds;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Suppresses lint warnings about calls newer than the minimum SDK, such as getActionBar, which
 * exists from API level 11 (HONEYCOMB).
 */
@SuppressLint("NewApi")
public class H18 extends Activity implements AdapterView.OnItemClickListener {
	ListView listView;
	/**
	 * Index of the last tapped topic; static so readTopicText can read it, and it keeps its
	 * value across instances of this screen.
	 */
	public static Integer topicIndex = 0;
	/**
	 * readTopicText reassigns this stream on each tap and closes it once reading reaches the end
	 * of the stream.
	 */
	InputStream inputStream;
	String lessonTitle;
	String topicName;
	String topicText;

	/**
	 * Array order is the contract: the label at index i is shown at list position i and is paired
	 * with resource heighteen(i+1). Reordering here without changing readTopicText puts one
	 * topic's label over another topic's text. For example, position 6 sends "Sentences (वाक्य)
	 * (New)" with heighteen7.
	 */
	String[] topicNames = { "1500 Most Common Words",
			"Marathi Phrases (मराठी शब्दसमूह)",
			"Human Body Parts (मानवी शरीराच्या भाग)",
			"Word Meaning (शब्द अर्थ)", 
			"Conversation (संभाषण)",
			"Antonyms and Synonyms (समानार्थी शब्द आणि समानार्थी शब्द)",
			"Sentences (वाक्य) (New)",
			"Household Items Name (घरगुती आयटमचे नावे) (New)",
			"Baby Names (बाळाचे नाव) (New)"};

	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_h1);

		ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, topicNames);

		listView = findViewById(R.id.listView1);
		listView.setAdapter(adp);
		listView.setOnItemClickListener(this);
		listView.setFastScrollEnabled(true);

		listView.setSelected(true);

		// The launching Intent must carry extras, because getExtras() returns null when it has
		// none. The str4 string becomes the action bar title.
		lessonTitle = getIntent().getExtras().getString("str4");
		getActionBar().setTitle(lessonTitle);
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));

		listView.setSelected(true);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() already finishes the activity. MainActivity is then started
		// explicitly, so leaving this screen opens MainActivity whichever screen launched it.
		super.onBackPressed();
		startActivity(new Intent(this, MainActivity.class));

		finish();
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// topicIndex must be set before readTopicText runs, because readTopicText picks the file
		// from topicIndex rather than from a parameter. Position 4 gives label topicNames[4] and
		// resource heighteen5.
		if (position == 0) {
			topicIndex = 0;
			topicName = topicNames[topicIndex];
			topicText = readTopicText();
			sendData(topicName, topicText);
		} else if (position == 1) {
			topicIndex = 1;
			topicName = topicNames[topicIndex];
			topicText = readTopicText();
			sendData(topicName, topicText);
		} else if (position == 2) {
			topicIndex = 2;
			topicName = topicNames[topicIndex];
			topicText = readTopicText();
			sendData(topicName, topicText);
		} else if (position == 3) {
			topicIndex = 3;
			topicName = topicNames[topicIndex];
			topicText = readTopicText();
			sendData(topicName, topicText);
		} else if (position == 4) {
			topicIndex = 4;
			topicName = topicNames[topicIndex];
			topicText = readTopicText();
			sendData(topicName, topicText);
		} else if (position == 5) {
			topicIndex = 5;
			topicName = topicNames[topicIndex];
			topicText = readTopicText();
			sendData(topicName, topicText);
		} else if (position == 6) {
			topicIndex = 6;
			topicName = topicNames[topicIndex];
			topicText = readTopicText();
			sendData(topicName, topicText);
		} else if (position == 7) {
			topicIndex = 7;
			topicName = topicNames[topicIndex];
			topicText = readTopicText();
			sendData(topicName, topicText);
		} else if (position == 8) {
			topicIndex = 8;
			topicName = topicNames[topicIndex];
			topicText = readTopicText();
			sendData(topicName, topicText);
		}
	}

	/**
	 * The label goes under key str1 and the whole topic text under key str2, so the text itself
	 * travels inside the Intent, not a resource id.
	 */
	private void sendData(String topicName, String topicText) {
		Bundle b = new Bundle();
		b.putString("str1", topicName);
		b.putString("str2", topicText);

		Intent in = new Intent(this, TextFiles.class);

		in.putExtras(b);
		startActivity(in);
	}

	/**
	 * Expects MainActivity.lessonIndex to be 17 and topicIndex to be in 0..8; each pair opens
	 * resource heighteen(topicIndex+1).
	 */
	private String readTopicText() {
		 // Every branch also requires lessonIndex 17, a static field of MainActivity, so a
		 // resource is opened here only when that field is 17.
		 if (MainActivity.lessonIndex == 17 && topicIndex == 0) {
			inputStream = getResources().openRawResource(R.raw.heighteen1);
		} else if (MainActivity.lessonIndex == 17 && topicIndex == 1) {
			inputStream = getResources().openRawResource(R.raw.heighteen2);
		} else if (MainActivity.lessonIndex == 17 && topicIndex == 2) {
			inputStream = getResources().openRawResource(R.raw.heighteen3);
		} else if (MainActivity.lessonIndex == 17 && topicIndex == 3) {
			inputStream = getResources().openRawResource(R.raw.heighteen4);
		} else if (MainActivity.lessonIndex == 17 && topicIndex == 4) {
			inputStream = getResources().openRawResource(R.raw.heighteen5);
		} else if (MainActivity.lessonIndex == 17 && topicIndex == 5) {
			inputStream = getResources().openRawResource(R.raw.heighteen6);
		} else if (MainActivity.lessonIndex == 17 && topicIndex == 6) {
			inputStream = getResources().openRawResource(R.raw.heighteen7);
		} else if (MainActivity.lessonIndex == 17 && topicIndex == 7) {
			inputStream = getResources().openRawResource(R.raw.heighteen8);
		} else if (MainActivity.lessonIndex == 17 && topicIndex == 8) {
			inputStream = getResources().openRawResource(R.raw.heighteen9);
		} 

		// Reads one byte at a time until read() returns -1 at the end of the stream, holding all
		// bytes in memory before decoding.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int nextByte;
		try {
			nextByte = inputStream.read();
			while (nextByte != -1) {
				byteArrayOutputStream.write(nextByte);
				nextByte = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			// On an IOException the stack trace is printed, and the bytes read before the error
			// are still returned.
			e.printStackTrace();
		}

		// toString() decodes the bytes with the platform default charset, so non-ASCII text in the
		// resources reads correctly only if it is stored in that charset.
		return byteArrayOutputStream.toString();
	}
}
