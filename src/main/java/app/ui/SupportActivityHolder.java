package app.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welvilia.purepixel.R;
import com.welvilia.purepixel.SupportActivity;

import app.compress.CompressActions;

/** @noinspection unused*/
public final class SupportActivityHolder implements Response.Listener<String>, Response.ErrorListener {
	/**
	 * Set once at construction and never reassigned.
	 */
	public final SupportActivity activity;

	public SupportActivityHolder(SupportActivity supportActivity) {
		this.activity = supportActivity;
	}

	/** The form was stored: hide the overlay, thank the user and close the form. */
	@Override
	public void onResponse(String response) {
		activity.binding.loading.setVisibility(View.GONE);
		CompressActions.showMessage(activity, activity.getString(R.string.support_success));
		activity.finish();
	}

	/** The form was not sent: hide the overlay, tell the user and keep the form as filled. */
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.binding.loading.setVisibility(View.GONE);
		CompressActions.showMessage(activity, activity.getString(R.string.something_wrong));
	}
}
