/*
 * Pairs a MainActivity with an integer kind as an ActivityCallback; the class declares no methods
 * beyond its constructor.
 */
package app.ui;

import callbacks.ActivityCallback;
import com.welvilia.purepixel.MainActivity;

public final class MainActivityHandle implements ActivityCallback {
	public final int kind;
	public final MainActivity activity;

	public MainActivityHandle(MainActivity mainActivity, int kind) {
		this.kind = kind;
		this.activity = mainActivity;
	}
}
