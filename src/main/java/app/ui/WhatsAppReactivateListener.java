/*
 * Handles the positive button of the reactivation dialog. It opens a wa.me link for the given
 * number with a prefilled, URL-encoded message, then stores the current time under lastHDCompress
 * so that CompressClickHandler's 23-hour check counts from that moment.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welvilia.purepixel.CompressActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class WhatsAppReactivateListener implements DialogInterface.OnClickListener {
    public final String num;
    public final CompressActivity activity;

    public WhatsAppReactivateListener(String num, CompressActivity activity) {
        this.num = num;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
            String paramName = "$num";
            // A null number throws a NullPointerException before anything is opened.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(num, paramName);
            CompressActivity activity = this.activity;
            // num is inserted as it is, with no encoding; only the message text is URL-encoded.
            String url = "http://wa.me/" + num + "?text=";
            try {
                String charset = "UTF-8";
                String encodedText = URLEncoder.encode("Please Reactivate! Press Send to Reactivate!", charset);
                String fullUrl = url + encodedText;
                String action = "android.intent.action.VIEW";
                // The timestamp is written only after startActivity returns. If startActivity
                // throws, for example because no app handles the link, lastHDCompress is not
                // updated.
                activity.startActivity(new Intent(action, Uri.parse(fullUrl)));
                SharedPreferences sharedPreferences = activity.sharedPref;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putLong("lastHDCompress", System.currentTimeMillis());
                    // apply() writes to disk asynchronously, but the in-memory value is seen at
                    // once by the next getLong on the same preferences.
                    edit.apply();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch does not occur in
                // practice. The exception is rethrown unchanged.
                throw rethrow(e);
            }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
