/*
 * Checks that the about screen's version line shows its label followed by the version name from
 * the manifest.
 */
package com.tordarel.games.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tordarel.games.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void showsTheVersionNameFromTheManifest() {
		// setupActivity runs create, start and resume, so the text is already set when it is read.
		AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
		TextView version = (TextView) activity.findViewById(R.id.about_text_version);
		assertEquals("当前版本：1.0", version.getText().toString());
	}
}
