package app.ui;

import com.welvilia.purepixel.SupportActivity;

/** @noinspection unused*/
public final class SupportActivityHolder {
	/**
	 * Set once at construction and never reassigned.
	 */
	public final SupportActivity activity;

	public SupportActivityHolder(SupportActivity supportActivity) {
		this.activity = supportActivity;
	}
}
