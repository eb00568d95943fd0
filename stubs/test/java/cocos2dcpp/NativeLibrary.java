/*
 * Stand-in for the native library cocos2dcpp (the cocos2d-x engine and the game's C++), which is
 * outside this project. Registered in robolectric.properties as shadows of the two classes that
 * declare native methods, it records each call that reaches the native side, in order, and
 * prints it.
 */
package cocos2dcpp;

import com.torronix.Sheldon.FuseHelper;
import com.torronix.Sheldon.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class NativeLibrary {
	public static final List<String> calls = new ArrayList<String>();

	static void reached(String call) {
		calls.add(call);
		System.out.println("native <- " + call);
	}

	@Implements(Utilities.class)
	public static class ShadowUtilities {
		@Implementation
		protected static void JNISendMessage(String message, String value) {
			reached("JNISendMessage(" + message + ", " + value + ")");
		}

		@Implementation
		protected static void JNIClassReturn(String ret, String callid) {
			reached("JNIClassReturn(String " + ret + ", " + callid + ")");
		}

		@Implementation
		protected static void JNIClassReturn(int ret, String callid) {
			reached("JNIClassReturn(int " + ret + ", " + callid + ")");
		}

		@Implementation
		protected static void JNIClassReturn(boolean ret, String callid) {
			reached("JNIClassReturn(boolean " + ret + ", " + callid + ")");
		}
	}

	@Implements(FuseHelper.class)
	public static class ShadowFuseHelper {
		@Implementation
		protected static void FuseCompleted() {
			reached("FuseCompleted()");
		}

		@Implementation
		protected static void FuseWillClose() {
			reached("FuseWillClose()");
		}
	}
}
