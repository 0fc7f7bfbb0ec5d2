package app.ui;

import com.welvilia.purepixel.MainActivity;

/**
 * kind and activity are both fixed at construction; activity comes first.
 */
public final class MainActivityHandle {
	public final int kind;
	public final MainActivity activity;

	public MainActivityHandle(MainActivity mainActivity, int kind) {
		this.kind = kind;
		this.activity = mainActivity;
	}
}
