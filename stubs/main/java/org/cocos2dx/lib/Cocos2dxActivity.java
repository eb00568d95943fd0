/*
 * Stand-in for the cocos2d-x engine's Java activity, which is outside this project. It has only
 * what the game's platform layer uses: the running activity as the static context, the content
 * view made by onCreateView(), and runOnGLThread. There is no GL thread or rendering here, so a
 * runnable handed to runOnGLThread runs at once.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
