package com.torronix.Sheldon;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric: Sheldon through create, start and resume, printing what
 * reaches each service and the native side. Run it with: mvn -B test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		// Sends log output to standard out, so each service's entries print beside the native
		// calls.
		ShadowLog.stream = System.out;
		Sheldon sheldon = Robolectric.buildActivity(Sheldon.class).setup().get();
		ViewGroup content = sheldon.findViewById(android.R.id.content);
		System.out.println("Sheldon resumed: " + sheldon.isResumed() + ", content: "
				+ content.getChildAt(0).getClass().getSimpleName() + ", system UI flags: "
				+ sheldon.getWindow().getDecorView().getSystemUiVisibility());
	}
}
