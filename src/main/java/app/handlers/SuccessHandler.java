package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.common.GlobalVariable;
import app.ui.UserDocumentListener;

import com.google.firebase.firestore.DocumentReference;
import com.welvilia.purepixel.ActivateWhatsAppActivity;
import com.welvilia.purepixel.DefaultSettingsActivity;
import com.welvilia.purepixel.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs once the new user document is added: listens to it (index 1 for the activation screen,
 * any other for default settings, which keep the registration in userDocRegistration) and opens WhatsApp with the
 * activation code, the document id.
 */
public final class SuccessHandler implements Function1<Object, Unit> {
    public final int index;
    public final AppCompatActivity activity;

    public SuccessHandler(int index, AppCompatActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object result) {
        DocumentReference document = (DocumentReference) result;
        Log.d("PureStatus", "DocumentSnapshot added with ID: " + document.getId());
        if (index == 1) {
            ((ActivateWhatsAppActivity) activity).userDocRegistration = document.addSnapshotListener(new UserDocumentListener(activity, 0));
        } else {
            ((DefaultSettingsActivity) activity).userDocRegistration = document.addSnapshotListener(new UserDocumentListener(activity, 2));
        }
        String number = activity.getString(GlobalVariable.useUsConfig ? R.string.wa_num_us : R.string.wa_num);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://wa.me/" + number + "?text="
                    + URLEncoder.encode("Activation Code: <" + document.getId()
                    + "> \n\n*Do not Edit this code! Press Send to register!", "UTF-8"))));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
