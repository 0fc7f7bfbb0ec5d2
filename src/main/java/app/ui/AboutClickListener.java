/*
 * Routes every tap on the About screen to one action. The action is chosen by the integer fixed at
 * construction, so each button gets its own listener instance with its own index. Each branch
 * first plays the shared press animation on its own button from the activity's binding. Most
 * branches then log a named analytics event. Each branch then opens a screen, an external link or
 * a share chooser, restores purchases, or closes the activity. All state comes from the activity
 * passed in.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ads.ui.AboutBinding;
import com.welvilia.purepixel.AboutActivity;
import com.welvilia.purepixel.DefaultSettingsActivity;
import com.welvilia.purepixel.LanguageSelectActivity;
import com.welvilia.purepixel.R;
import com.welvilia.purepixel.SubscribeActivity;
import com.welvilia.purepixel.SupportActivity;
import com.welvilia.purepixel.VideoActivity;
import com.welvilia.purepixel.WebViewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

public final class AboutClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 11 each map to one button, and any other value, negative
     * or above 11, falls through to the default rate branch.
     */
    public final int index;

    /**
     * Owning screen: it supplies the binding whose buttons are animated, the context for
     * resources, analytics and preferences, and the target for startActivity and finish.
     */
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity,int index) {

        this.index = index;
        this.activity = activity;
    }

    // Each index handles one button of the About screen
    @Override
    public void onClick(View view) {

        switch (index){

            case 0:
                // The press animation is loaded anew on every tap and started on the tapped button
                // before navigation begins; the language button logs no analytics event.
                AboutBinding binding = activity.binding;

                Animation press = AnimationUtils.loadAnimation(activity, R.anim.press);

                binding.langBtn.startAnimation(press);

                activity.startActivity(new Intent(activity, LanguageSelectActivity.class)); break;


            case 1:
                AboutBinding legacyBinding = activity.binding;

                Animation premiumPress = AnimationUtils.loadAnimation(activity, R.anim.press);
                legacyBinding.premiumBtn.startAnimation(premiumPress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_premium", null);

                activity.startActivity(new Intent(activity, SubscribeActivity.class)); break;


            case 2:
                AboutBinding bindingForRestore = activity.binding;
                Animation restorePress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForRestore.restoreBtn.startAnimation(restorePress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_restore", null);
                // Restore goes through the library's listener conversion, which takes the error
                // handler before the success handler, so SubscriptionCallback index 0 receives the
                // failure and index 1 the restored customer info.
                ListenerConversionsKt.restorePurchasesWith(Purchases.Companion.getSharedInstance()
                        , new SubscriptionCallback(activity,0)
                                , new SubscriptionCallback(activity,1)); break;


            case 3:
                AboutBinding bindingForClose = activity.binding;
                Animation closePress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForClose.closeBtn.startAnimation(closePress);
                // Finishing here closes the About screen itself rather than opening another one;
                // like the language and config buttons, this branch logs nothing.
                activity.finish(); break;


            case 4:
                AboutBinding bindingForConfig = activity.binding;

                Animation configPress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForConfig.configBtn.startAnimation(configPress);

                activity.startActivity(new Intent(activity, DefaultSettingsActivity.class)); break;


            case 5:
                AboutBinding bindingForShare = activity.binding;
                Animation sharePress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForShare.shareBtn.startAnimation(sharePress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_share", null);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                final String string = activity.getString(R.string.share_msg);

                // The link is appended after a space, and trimIndent then strips the common
                // leading indentation and blank first and last lines, so a multi-line share_msg
                // resource is sent without its indentation.
                share.putExtra(Intent.EXTRA_TEXT,kotlin.text.StringsKt.trimIndent(string.concat(" https://links.example/share?ref=android")));
                // Wrapping the intent in a chooser shows the app picker on every tap instead of
                // reusing a remembered default for plain-text sends.
                activity.startActivity(Intent.createChooser(share, "Send to Friends")); break;


            case 6:
                AboutBinding bindingForInsta = activity.binding;
                Animation instaPress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForInsta.insta.startAnimation(instaPress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_insta", null);
                Intent insta = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/example.account"));
                Intent instaWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example.account"));

                // Restricting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is not installed, which the next line
                // catches.
                insta.setPackage("com.instagram.android");
                // On that failure the same profile is opened through the unrestricted web link,
                // which any installed browser can handle; the fallback launch itself is not
                // guarded.
                try {activity.startActivity(insta); } catch (ActivityNotFoundException e) {activity.startActivity(instaWeb);}  break;


            case 7:
                AboutBinding bindingForPrivacy = activity.binding;
                Animation privacyPress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForPrivacy.privacyBtn.startAnimation(privacyPress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_privacy", null);
                Intent privacy = new Intent(activity, WebViewActivity.class);
                // WebViewActivity reads its page title and address from these "title" and "url"
                // extras, so the keys must match what that screen expects.
                privacy.putExtra("title", activity.getString(R.string.privacy));
                privacy.putExtra("url", activity.getString(R.string.privacy_url));
                activity.startActivity(privacy); break;


            case 8:
                AboutBinding bindingForMore = activity.binding;
                Animation morePress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForMore.moreBtn.startAnimation(morePress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_more", null);
                final String link = "https://play.google.com/store/apps/dev?id=0000000000000000000";
                final Intent more = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                activity.startActivity(more); break;


            case 9:
                AboutBinding bindingForIntro = activity.binding;
                Animation introPress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForIntro.introBtn.startAnimation(introPress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_video", null);

                activity.startActivity(new Intent(activity, VideoActivity.class)); break;


            case 10:
                AboutBinding bindingForBug = activity.binding;
                Animation bugPress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForBug.bugBtn.startAnimation(bugPress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_bug", null);
                Intent bug = new Intent(activity, SupportActivity.class);
                // Bug reports and feedback open the same SupportActivity and differ only in the
                // "topic" extra, 12 here and 2 in the feedback branch.
                bug.putExtra("topic", 12);
                activity.startActivity(bug); break;


            case 11:
                AboutBinding bindingForFeedback = activity.binding;
                Animation feedbackPress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForFeedback.feedbackBtn.startAnimation(feedbackPress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_feedback", null);
                Intent feedback = new Intent(activity, SupportActivity.class);
                feedback.putExtra("topic", 2);
                activity.startActivity(feedback); break;


            default:
                AboutBinding bindingForRate = activity.binding;

                Animation ratePress = AnimationUtils.loadAnimation(activity, R.anim.press);
                bindingForRate.rateBtn.startAnimation(ratePress);
                FirebaseAnalytics.getInstance(activity).logEvent("about_rate", null);
                final String reviewLink = activity.getString(R.string.review_link);


                // Mode 0 is Context.MODE_PRIVATE; the "data" file and "reviewDone" key must match
                // wherever the review flag is read.
                SharedPreferences dataPrefs = activity.getSharedPreferences("data", 0);

                SharedPreferences.Editor dataEdit = dataPrefs.edit();

                // The flag is written before the review link is launched, so it is recorded even
                // if startActivity throws; apply() saves the change asynchronously.
                dataEdit.putBoolean("reviewDone", true);
                dataEdit.apply();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reviewLink))); break;
        }
    }
}
