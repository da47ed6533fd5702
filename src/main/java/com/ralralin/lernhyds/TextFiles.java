package com.ralralin.lernhyds;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one topic's text: the label under "str1" as the action bar title and the raw file's text
 * under "str2", as H2, H18 and H19 send them.
 */
public class TextFiles extends Activity {
	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_files);

		// Both "str1" and "str2" are expected. getExtras returns null for an Intent without
		// extras, and this line then fails.
		Bundle b = getIntent().getExtras();
		textView = findViewById(R.id.textView1);
		textView.setText(b.getString("str2"));
		getActionBar().setTitle(b.getString("str1"));
	}
}
