/*
 * Tests number activation and the send step that follows compression under Robolectric. Activation
 * tests tap a button, read the wa.me link the screen opens to get a Firestore document id, and
 * write a whatsapp field on that document in newUsers. They then idle so the screen can store the
 * number. Send tests use afterLastPart to build a compress screen over hand-written part files and
 * launch UploadCompressedVideos on the main scope. They then check the entry recorded in
 * FirebaseFunctions' served list, the latest toast and the screen state.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.UploadCompressedVideos;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The document id in a wa.me activation link, after checking the link's number. */
    private static String activationId(Intent intent, String number) throws Exception {
        // The link is URL-decoded first so that its spaces and angle brackets can be matched. The
        // id is the text between the first < and the first >, so "...Code: <abc>" gives abc.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        String url = URLDecoder.decode(intent.getDataString(), "UTF-8");
        assertTrue(url, url.startsWith("http://wa.me/" + number + "?text=Activation Code: <"));
        return url.substring(url.indexOf('<') + 1, url.indexOf('>'));
    }

    /**
     * The second tap arrives while the first is still in flight, and the null next intent shows
     * that it opened no second link.
     */
    @Test
    public void activationStoresTheNumberTheBackendWrites() throws Exception {
        ActivateWhatsAppActivity activity = Robolectric.buildActivity(ActivateWhatsAppActivity.class).setup().get();
        activity.findViewById(R.id.activateBtn).performClick();
        activity.findViewById(R.id.activateBtn).performClick(); // in flight: ignored
        idle();
        String id = activationId(shadowOf(activity).getNextStartedActivity(), activity.getString(R.string.wa_num));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());

        // Writing the number onto the activation document lets the screen complete activation.
        FirebaseFirestore.getInstance().collection("newUsers").document(id).update("whatsapp", "15551234567");
        idle();
        SharedPreferences prefs = activity.getSharedPreferences("data", 0);
        assertEquals("15551234567", prefs.getString("whatsAppNumber", null));
        // Activation also stamps lastHDCompress with the current time, checked to within a minute.
        assertTrue(System.currentTimeMillis() - prefs.getLong("lastHDCompress", 0) < 60_000);
        assertEquals(activity.getString(R.string.reg_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedActivationShowsTheErrorAndAllowsAnotherTap() throws Exception {
        ActivateWhatsAppActivity activity = Robolectric.buildActivity(ActivateWhatsAppActivity.class).setup().get();
        // The next add is set to fail, so the first tap shows something_wrong, hides the spinner
        // and opens no link.
        FirebaseFirestore.nextAddError = new Exception("offline");
        activity.findViewById(R.id.activateBtn).performClick();
        idle();
        assertEquals(activity.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A tap after the failure must still open a link, which shows that the in-flight guard was
        // released.
        activity.findViewById(R.id.activateBtn).performClick();
        idle();
        activationId(shadowOf(activity).getNextStartedActivity(), activity.getString(R.string.wa_num));
    }

    @Test
    public void settingsChangeTheNumber() throws Exception {
        DefaultSettingsActivity activity = Robolectric.buildActivity(DefaultSettingsActivity.class).setup().get();
        Button number = activity.findViewById(R.id.waNum);
        number.performClick();
        idle();
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog carries its yes label on the negative button, so this click
        // answers yes.
        Button yes = sure.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.yes), yes.getText().toString());
        yes.performClick();
        idle();
        String id = activationId(shadowOf(activity).getNextStartedActivity(), activity.getString(R.string.wa_num));

        // A value in the whatsapp:+ form is stored exactly as written, while the button shows it
        // without that prefix.
        FirebaseFirestore.getInstance().collection("newUsers").document(id).update("whatsapp", "whatsapp:+15557654321");
        idle();
        assertEquals("whatsapp:+15557654321",
                activity.getSharedPreferences("data", 0).getString("whatsAppNumber", null));
        assertEquals("+15557654321", number.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        // isSubmitting is cleared and the spinner hidden once the number arrives.
        assertFalse(activity.isSubmitting);
    }

    /** The video screen after its last part: the test writes the parts and runs the step that follows. */
    private static CompressActivity afterLastPart(String... names) throws IOException {
        // Built from an empty intent, because the parts are written by hand below and no video is
        // needed.
        CompressActivity activity = Robolectric.buildActivity(CompressActivity.class, new Intent()).setup().get();
        // Clears whatever setup put into outputPaths, so only the parts written here are sent.
        activity.outputPaths.clear();
        for (String name : names) {
            File part = new File(activity.getCacheDir(), "Output/" + name);
            part.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(part)) {
                // 600000 zero bytes per part, so each file exists and has content.
                out.write(new byte[600_000]);
            }
            activity.outputPaths.add(part.getAbsolutePath());
        }
        // A clipIndex one below clipCount marks the last part as the one just finished, for
        // example 2 of 3.
        activity.clipCount = names.length;
        activity.clipIndex = names.length - 1;
        activity.inputValue = "Holiday clips";
        // Launches the upload on the main scope. The idle() after it lets its main-thread steps
        // run before the caller asserts.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new UploadCompressedVideos(activity, null, 90_000L, "15551234567", null));
        idle();
        return activity;
    }

    @Test
    public void threePartsAreUploadedAndSent() throws Exception {
        // Counts earlier calls, so only the call made by this test is checked.
        int before = FirebaseFunctions.getInstance().served.size();
        CompressActivity activity = afterLastPart("a1.mp4", "a2.mp4", "a3.mp4");
        TextView action = activity.findViewById(R.id.actionText);
        assertEquals(activity.getString(R.string.open_whatsapp), action.getText().toString());
        // With three parts the progress stops at 99, not 100, and one sendWhatsAppVideos call is
        // recorded.
        assertEquals(99, activity.binding.progressIndicator.getProgress());
        assertEquals(before + 1, FirebaseFunctions.getInstance().served.size());
        Object[] call = FirebaseFunctions.getInstance().served.get(before);
        assertEquals("sendWhatsAppVideos", call[0]);
        Map<?, ?> data = (Map<?, ?>) call[1];
        assertEquals("Holiday clips", data.get("caption"));
        assertEquals("15551234567", data.get("number"));
        // The filenames carry no extension: the ith name ends with /a1, /a2 or /a3 in part order.
        JSONArray names = (JSONArray) data.get("filenames");
        assertEquals(3, names.length());
        for (int i = 0; i < 3; i++) {
            assertTrue(names.getString(i).endsWith("/a" + (i + 1)));
        }
        // A successful send raises HDCompressCount to 1.
        assertEquals(1, activity.getSharedPreferences("data", 0).getInt("HDCompressCount", 0));
    }

    @Test
    public void oneShortPartIsSentAlone() throws Exception {
        int before = FirebaseFunctions.getInstance().served.size();
        CompressActivity activity = afterLastPart("d1.mp4");
        assertEquals(activity.getString(R.string.open_whatsapp),
                ((TextView) activity.findViewById(R.id.actionText)).getText().toString());
        // With a single part the progress reaches 100.
        assertEquals(100, activity.binding.progressIndicator.getProgress());
        Map<?, ?> data = (Map<?, ?>) FirebaseFunctions.getInstance().served.get(before)[1];
        assertEquals(1, ((JSONArray) data.get("filenames")).length());
    }

    @Test
    public void aFunctionErrorEndsOnExit() throws Exception {
        // The backend looks for each named part as tmp/<name>.mp4, which these parts are not.
        CompressActivity activity = afterLastPart("b1.mkv", "b2.mkv", "b3.mkv");
        TextView action = activity.findViewById(R.id.actionText);
        // After the function error the action reads exit, a something_wrong toast shows and
        // sendResult is 2.
        assertEquals(activity.getString(R.string.exit), action.getText().toString());
        assertEquals(activity.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.sendResult);
    }

    @Test
    public void anUnreadablePartShowsTheUploadFailure() throws Exception {
        CompressActivity activity = afterLastPart("c1.mp4", "c2.mp4");
        // Deletes the second part and points its path at a name that never existed, so reading it
        // fails.
        new File(activity.outputPaths.get(1)).delete();
        activity.outputPaths.set(1, activity.outputPaths.get(1) + ".gone");
        int before = FirebaseFunctions.getInstance().served.size();
        // Reruns the last step as index 1 of 2, now on the missing file.
        activity.clipIndex = 1;
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new UploadCompressedVideos(activity, null, 60_000L, "15551234567", null));
        idle();
        assertEquals(activity.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.binding.resultIcon.getVisibility());
        assertFalse(activity.isCompressing);
        // No function call is made when a part cannot be read, and the screen leaves the
        // compressing state.
        assertEquals(before, FirebaseFunctions.getInstance().served.size());
    }

    @Test
    public void anOldFormNumberIsUpdatedFromTheReactCard() throws Exception {
        SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
        // A number stored in the whatsapp:+ form makes the compress button show a card whose
        // actBtn starts a new activation.
        prefs.edit().putString("whatsAppNumber", "whatsapp:+15551234567").commit();
        CompressActivity activity = Robolectric.buildActivity(CompressActivity.class, new Intent()).setup().get();
        activity.binding.compressButton.performClick();
        activity.findViewById(R.id.actBtn).performClick();
        idle();
        String id = activationId(shadowOf(activity).getNextStartedActivity(), activity.getString(R.string.wa_num));

        FirebaseFirestore.getInstance().collection("newUsers").document(id).update("whatsapp", "15559876543");
        idle();
        // The new value replaces the old-form number in preferences.
        assertEquals("15559876543", prefs.getString("whatsAppNumber", null));
        assertEquals(activity.getString(R.string.reg_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNumberUnusedForADayAsksForReactivation() {
        // 24 h in milliseconds is 86,400,000.
        long dayAgo = System.currentTimeMillis() - 24 * 3600 * 1000L;
        SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
        prefs.edit().putString("whatsAppNumber", "15551234567").putLong("lastHDCompress", dayAgo).commit();
        CompressActivity activity = Robolectric.buildActivity(CompressActivity.class, new Intent()).setup().get();
        activity.binding.compressButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent wa = shadowOf(activity).getNextStartedActivity();
        // The reactivation message is form-encoded: spaces become + and ! becomes %21.
        assertEquals("http://wa.me/" + activity.getString(R.string.wa_num)
                + "?text=Please+Reactivate%21+Press+Send+to+Reactivate%21", wa.getDataString());
        // Confirming moves lastHDCompress to about now, more than 23 h after the day-old stamp.
        assertTrue(prefs.getLong("lastHDCompress", 0) > dayAgo + 23 * 3600 * 1000L);
    }
}
