/*
 * Reacts to taps on the three language cards of the video screen. Every tap plays the press
 * animation on its card. Only when the card differs from the current selectedLanguage does the
 * branch log an intro_language_changed analytics event with the language name, store the new
 * selection, color the chosen card dtd1 and the other two dark_gray, and ask the YouTube player
 * view to run a VideoCueAction once the player is ready. A repeated tap on the active card
 * therefore changes nothing but the animation.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.welvilia.purepixel.R;
import com.welvilia.purepixel.VideoActivity;
import app.ads.ui.VideoBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the three language cards on the intro video screen: action 0, action 1, and any other
 * value for the third. selectedLanguage holds the current choice as 0, 1 or 2.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Holds the state read and written on each tap: selectedLanguage, and the binding whose cards
     * and player view are updated.
     */
    public final VideoActivity activity;

    /**
     * Unlike ActionClickListener, this constructor takes the activity first and the action second.
     */
    public LanguageClickListener(VideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Each branch reads activity.binding again before every view access and throws
     * UninitializedPropertyAccessException when it is null, so a tap that arrives before the
     * binding is set fails instead of being ignored.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoActivity activity = this.activity;
        switch (action) {
            case 0: {
                VideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Runs on every tap, including a tap on the card that is already selected.
                binding.engButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                // Guards against reselection: when selectedLanguage is already 0, the event, the
                // recoloring and the cue are all skipped.
                if (activity.selectedLanguage != 0) {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
                    Bundle bundle = new Bundle();
                    bundle.putString("language", "English");
                    // Here the event is logged before selectedLanguage changes, while the other
                    // two branches update the field first; nothing reads the field between the two
                    // steps, so both orders give the same result.
                    analytics.logEvent("intro_language_changed", bundle);
                    activity.selectedLanguage = 0;
                    VideoBinding engBinding = activity.binding;
                    if (engBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The selected card gets dtd1 and the other two get dark_gray; every branch
                    // sets all three cards, which leaves exactly one highlighted.
                    engBinding.engButton
                            .setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dtd1, null));
                    VideoBinding hinBinding = activity.binding;
                    if (hinBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    hinBinding.hinButton
                            .setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dark_gray, null));
                    VideoBinding spaBinding = activity.binding;
                    if (spaBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    spaBinding.spaButton
                            .setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dark_gray, null));
                    // Each language passes its own VideoCueAction argument, 3, 4 or 5. Keep it
                    // paired with the selectedLanguage set above.
                    VideoBinding playerBinding = activity.binding;
                    if (playerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getYouTubePlayerWhenReady runs the action once the player is ready, so the
                    // selection and colors change at once while the cue may run later.
                    playerBinding.youtubePlayerView.getYouTubePlayerWhenReady(new VideoCueAction(3));
                }
                return;
            }
            case 1: {
                VideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.hinButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                // Example: with selectedLanguage at 0, a tap here sets it to 1, logs Hindi,
                // highlights hinButton and passes 4 to VideoCueAction; a second tap only plays the
                // animation.
                if (activity.selectedLanguage != 1) {
                    activity.selectedLanguage = 1;
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
                    Bundle bundle = new Bundle();
                    bundle.putString("language", "Hindi");
                    analytics.logEvent("intro_language_changed", bundle);
                    VideoBinding hinBinding = activity.binding;
                    if (hinBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Same three-card recolor as the first branch in a different order; the order
                    // has no effect, since each call sets only one card.
                    hinBinding.hinButton
                            .setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dtd1, null));
                    VideoBinding engBinding = activity.binding;
                    if (engBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    engBinding.engButton
                            .setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dark_gray, null));
                    VideoBinding spaBinding = activity.binding;
                    if (spaBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    spaBinding.spaButton
                            .setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dark_gray, null));
                    VideoBinding playerBinding = activity.binding;
                    if (playerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerBinding.youtubePlayerView.getYouTubePlayerWhenReady(new VideoCueAction(4));
                }
                return;
            }
            // Selection value 2 pairs with VideoCueAction(5) and the Spanish event label.
            default: {
                VideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.spaButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                if (activity.selectedLanguage != 2) {
                    activity.selectedLanguage = 2;
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
                    Bundle bundle = new Bundle();
                    // The three branches share the event name and differ only in this language
                    // value.
                    bundle.putString("language", "Spanish");
                    analytics.logEvent("intro_language_changed", bundle);
                    VideoBinding spaBinding = activity.binding;
                    if (spaBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    spaBinding.spaButton
                            .setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dtd1, null));
                    VideoBinding hinBinding = activity.binding;
                    if (hinBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    hinBinding.hinButton
                            .setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dark_gray, null));
                    VideoBinding engBinding = activity.binding;
                    if (engBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    engBinding.engButton
                            .setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dark_gray, null));
                    VideoBinding playerBinding = activity.binding;
                    if (playerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Last step of the branch, so the player call comes after the screen already
                    // shows the new choice.
                    playerBinding.youtubePlayerView.getYouTubePlayerWhenReady(new VideoCueAction(5));
                }
                return;
            }
        }
    }
}
