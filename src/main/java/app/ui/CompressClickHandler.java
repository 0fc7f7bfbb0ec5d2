/*
 * Decides what a tap on the compress control shows, based on the WhatsApp number string stored in
 * the activity's shared preferences. All state lives on the CompressActivity: the handler reads
 * its sharedPref, binding, quality and splitMode fields and writes configCardBinding,
 * reactCardBinding and configCardOpen. On the config path it wires the card's buttons to
 * ActionClickListener instances and attaches to the compress card a CompressStartListener that
 * carries this handler's duration, video URL and the number read on this click. A missing view in
 * an inflated layout, or an activity field that is still null, ends the click with an exception
 * instead of showing a half-built card.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.ads.ui.CompressActivityBinding;
import app.ads.ui.SignalsComponent;

import bindings.ReactCardBinding;

import com.welvilia.purepixel.ActivateWhatsAppActivity;
import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

import app.common.GlobalVariable;

/**
 * Handles the compress button. An empty stored number opens the activation screen. Numbers without
 * the "whatsapp:+" match, or any number when GlobalVariable.useUsConfig is set, go through a 23-hour
 * check and then the config card. All other numbers get the react card. Each card is inflated from
 * its stub on first use and reused after that.
 */
public final class CompressClickHandler implements View.OnClickListener {
    public final long durationMs;
    public final String videoUrl;
    /**
     * Every branch of onClick reads and changes this activity's fields, so two handlers built on
     * the same activity share one config card and one react card. The activity is also the Context
     * for the intent, the dialog, the strings and the animations.
     */
    public final CompressActivity activity;

    /**
     * durationMs and videoUrl are not used here. They are handed to the CompressStartListener
     * that this click attaches to the config card.
     */
    public CompressClickHandler(long durationMs, CompressActivity activity, String videoUrl) {
        this.activity = activity;
        this.durationMs = durationMs;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(View view) {
            long durationMs = this.durationMs;
            String videoUrl = this.videoUrl;
            CompressActivity activity = this.activity;
            // sharedPref must be set before any click. If it is still null, the click ends with an
            // UninitializedPropertyAccessException and nothing is shown.
            SharedPreferences prefs = activity.sharedPref;
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // never runs; it only lets Java see that the branch ends. Every later pair of these
            // calls in this file works the same way and names the activity field that was null.
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            // The default is the empty string, so a key that was never written is treated the same
            // as a stored empty value and leads to the activation screen.
            String whatsAppNumber = prefs.getString("whatsAppNumber", "");
            // A null result skips every branch below, so the click then has no visible effect at
            // all.
            if (whatsAppNumber != null) {
                // Intrinsics.areEqual is a null-safe equals. It matches only the exact empty
                // string, so a value made only of spaces is not treated as empty and moves on to
                // the marker test.
                if (Intrinsics.areEqual(whatsAppNumber, "")) {
                    // The activation screen is started on top of this activity and the method
                    // returns at once. No card is touched and no timestamp is read on this route.
                    activity.startActivity(new Intent(activity, ActivateWhatsAppActivity.class));
                    return;
                }
                // indexOf finds the marker anywhere in the string, not only at the start, and the
                // match is case-sensitive. For example "abc whatsapp:+1" counts as having it,
                // while "WhatsApp:+1" does not.
                boolean hasWhatsAppPrefix = whatsAppNumber.indexOf("whatsapp:+") >= 0;
                // Every route through this block ends in a return or a throw, so the react card
                // code after it runs only when this condition is false.
                if (!hasWhatsAppPrefix || GlobalVariable.useUsConfig) {
                    SharedPreferences prefsForHd = activity.sharedPref;
                    if (prefsForHd == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    // Using the current time as the default makes a missing key count as about
                    // zero seconds elapsed. A user with no stored time is therefore not asked to
                    // reactivate and goes straight to the card.
                    long lastHdCompress = prefsForHd.getLong("lastHDCompress", System.currentTimeMillis());
                    // Integer division truncates toward zero. For example, 82,800,999 ms gives
                    // 82,800 s, which is not greater than 82,800, so no dialog appears; 82,801,000
                    // ms gives 82,801 s and shows it. A stored time in the future gives a negative
                    // value and also skips the dialog.
                    long elapsedSeconds = (System.currentTimeMillis() - lastHdCompress) / 1000;
                    // The logged value is in seconds, although the label says millis.
                    Log.d("PureStatus", "time in millis " + elapsedSeconds);
                    // More than 23 hours since the last HD compression: ask for reactivation
                    if (elapsedSeconds > 82800) {
                        // Only a positive button is set on this dialog. Dismissing the dialog any
                        // other way leaves lastHDCompress unchanged, so the next click shows the
                        // same dialog again.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setMessage(activity.getString(R.string.reactivate_msg));
                        alertDialogBuilder.setTitle(activity.getString(R.string.reactivate) + " ⚠️");
                        // The number is picked by GlobalVariable.useUsConfig. WhatsAppReactivateListener
                        // stores a new lastHDCompress, which restarts the 23-hour window.
                        alertDialogBuilder.setPositiveButton(activity.getString(R.string.reactivate), new WhatsAppReactivateListener(activity.getString(GlobalVariable.useUsConfig ? R.string.wa_num_us : R.string.wa_num), activity));
                        // create() builds the dialog without displaying it. Only the show() call
                        // below puts it on screen.
                        Dialog dialog = alertDialogBuilder.create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                        dialog.show();
                        // No card is shown on this route. The 23-hour check can pass only on a
                        // later click.
                        return;
                    }
                    // configCardBinding doubles as the flag that records whether the card is
                    // inflated: null means the stub has not been inflated yet. A ViewStub can be
                    // inflated only once, because inflate() replaces the stub in its parent, so
                    // caching the binding is what keeps a second click from inflating again.
                    if (activity.configCardBinding == null) {
                        // The config stub is reached through the activity's main binding, so
                        // binding must already be set before the card can be built.
                        CompressActivityBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // inflate() swaps the stub for the card layout and returns the layout's
                        // root view. That root is later cast to CardView and used as the card
                        // itself.
                        View configCardView = ((ViewStub) binding.configCardStub).inflate();
                        // missingId always holds the id of the lookup in progress. When any
                        // findViewById returns null, the nested ifs fall through to the throw
                        // after them, and missingId then names the view that was missing in the
                        // message.
                        int missingId = R.id.chatBtn;
                        // The lookups are nested in a fixed order: chatBtn, chatNote, closeBtn,
                        // compress, hdBtn, hdNote, inputText, sdBtn, splitVideo, storyBtn,
                        // titleBar, videoQuality. The first null stops the chain, so only that one
                        // view is reported even when several are missing.
                        Button chatBtn = (Button) configCardView.findViewById(missingId);
                        if (chatBtn != null) {
                            missingId = R.id.chatNote;
                            TextView chatNote = (TextView) configCardView.findViewById(missingId);
                            if (chatNote != null) {
                                missingId = R.id.closeBtn;
                                ImageView closeBtn = (ImageView) configCardView.findViewById(missingId);
                                if (closeBtn != null) {
                                    missingId = R.id.compress;
                                    CardView compressCard = (CardView) configCardView.findViewById(missingId);
                                    if (compressCard != null) {
                                        // The inflated root itself is the config card, and it is
                                        // passed to SignalsComponent in two argument positions. A
                                        // root that is not a CardView fails here with a
                                        // ClassCastException.
                                        CardView configCard = (CardView) configCardView;
                                        missingId = R.id.hdBtn;
                                        Button hdBtn = (Button) configCardView.findViewById(missingId);
                                        if (hdBtn != null) {
                                            missingId = R.id.hdNote;
                                            TextView hdNote = (TextView) configCardView.findViewById(missingId);
                                            if (hdNote != null) {
                                                missingId = R.id.inputText;
                                                TextInputEditText inputText = (TextInputEditText) configCardView.findViewById(missingId);
                                                if (inputText != null) {
                                                    missingId = R.id.sdBtn;
                                                    Button sdBtn = (Button) configCardView.findViewById(missingId);
                                                    if (sdBtn != null) {
                                                        missingId = R.id.splitVideo;
                                                        // splitVideo and videoQuality are
                                                        // MaterialButtonToggleGroups. Below, the story or
                                                        // chat button and the HD or SD button are checked
                                                        // inside them by view id.
                                                        MaterialButtonToggleGroup splitVideo = (MaterialButtonToggleGroup) configCardView.findViewById(missingId);
                                                        if (splitVideo != null) {
                                                            missingId = R.id.storyBtn;
                                                            Button storyBtn = (Button) configCardView.findViewById(missingId);
                                                            if (storyBtn != null) {
                                                                missingId = R.id.titleBar;
                                                                LinearLayout titleBar = (LinearLayout) configCardView.findViewById(missingId);
                                                                if (titleBar != null) {
                                                                    missingId = R.id.videoQuality;
                                                                    MaterialButtonToggleGroup videoQuality = (MaterialButtonToggleGroup) configCardView.findViewById(missingId);
                                                                    if (videoQuality != null) {
                                                                        // Every required view has been found by this point.
                                                                        // The binding is stored before the card is shown, so
                                                                        // a later click takes the reuse path even if one of
                                                                        // the steps below throws.
                                                                        activity.configCardBinding = new SignalsComponent(configCard, chatBtn, chatNote, closeBtn, compressCard, configCard, hdBtn, hdNote, inputText, sdBtn, splitVideo, storyBtn, titleBar, videoQuality);
                                                                        // configCardOpen is set on both the first-inflation and
                                                                        // reuse paths.
                                                                        activity.configCardOpen = true;
                                                                        CompressActivityBinding bindingForContainer = activity.binding;
                                                                        if (bindingForContainer == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // The outer container is made visible first, then
                                                                        // the card, and then the zoomin animation is started
                                                                        // on the card. The reuse path below repeats the same
                                                                        // three steps.
                                                                        bindingForContainer.cardContainer.setVisibility(View.VISIBLE);
                                                                        SignalsComponent bindingForCardShow = activity.configCardBinding;
                                                                        if (bindingForCardShow != null) {
                                                                            bindingForCardShow.configCard.setVisibility(View.VISIBLE);
                                                                            SignalsComponent bindingForZoomIn = activity.configCardBinding;
                                                                            if (bindingForZoomIn != null) {
                                                                                ((CardView) bindingForZoomIn.configCard).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                                                                                // quality is read as 1-based. A value of 1 checks HD
                                                                                // and shows hdNote, a value of 2 checks SD and hides
                                                                                // hdNote, and any other value leaves the toggle
                                                                                // group and the note as they were. For example,
                                                                                // quality 2 gives qualityIndex 1, which is the SD
                                                                                // branch.
                                                                                int qualityIndex = activity.quality - 1;
                                                                                if (qualityIndex != 0) {
                                                                                    if (qualityIndex == 1) {
                                                                                        SignalsComponent bindingForSdCheck = activity.configCardBinding;
                                                                                        // GONE rather than INVISIBLE, so hdNote takes no
                                                                                        // space in the card's layout while SD is selected.
                                                                                        int visibility = View.GONE;
                                                                                        if (bindingForSdCheck != null) {
                                                                                            ((MaterialButtonToggleGroup) bindingForSdCheck.videoQuality).check(((Button) bindingForSdCheck.sdBtn).getId());
                                                                                            SignalsComponent bindingForHdNoteHide = activity.configCardBinding;
                                                                                            if (bindingForHdNoteHide != null) {
                                                                                                ((TextView) bindingForHdNoteHide.hdNote).setVisibility(visibility);
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                            throw null;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    // qualityIndex 0 means quality 1. HD is checked and
                                                                                    // hdNote is made VISIBLE, which undoes a GONE left
                                                                                    // behind by an earlier SD selection.
                                                                                    SignalsComponent bindingForHdCheck = activity.configCardBinding;
                                                                                    if (bindingForHdCheck != null) {
                                                                                        ((MaterialButtonToggleGroup) bindingForHdCheck.videoQuality).check(((Button) bindingForHdCheck.hdBtn).getId());
                                                                                        SignalsComponent bindingForHdNoteShow = activity.configCardBinding;
                                                                                        int visibility = View.VISIBLE;
                                                                                        if (bindingForHdNoteShow != null) {
                                                                                            ((TextView) bindingForHdNoteShow.hdNote).setVisibility(visibility);
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                                // splitMode uses the same 1-based scheme. A value of
                                                                                // 1 checks storyBtn and hides chatNote, a value of 2
                                                                                // checks chatBtn and shows chatNote, and any other
                                                                                // value changes neither the group nor the note.
                                                                                int splitIndex = activity.splitMode - 1;
                                                                                if (splitIndex != 0) {
                                                                                    if (splitIndex == 1) {
                                                                                        // splitIndex 1 means splitMode 2. Chat is checked in
                                                                                        // splitVideo, and chatNote is shown.
                                                                                        SignalsComponent bindingForChatCheck = activity.configCardBinding;
                                                                                        int visibility = View.VISIBLE;
                                                                                        if (bindingForChatCheck != null) {
                                                                                            ((MaterialButtonToggleGroup) bindingForChatCheck.splitVideo).check(((Button) bindingForChatCheck.chatBtn).getId());
                                                                                            SignalsComponent bindingForChatNoteShow = activity.configCardBinding;
                                                                                            if (bindingForChatNoteShow != null) {
                                                                                                ((TextView) bindingForChatNoteShow.chatNote).setVisibility(visibility);
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                            throw null;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    // splitIndex 0 means splitMode 1. Story is checked,
                                                                                    // and chatNote is set to GONE so it takes no space.
                                                                                    SignalsComponent bindingForStoryCheck = activity.configCardBinding;
                                                                                    if (bindingForStoryCheck != null) {
                                                                                        ((MaterialButtonToggleGroup) bindingForStoryCheck.splitVideo).check(((Button) bindingForStoryCheck.storyBtn).getId());
                                                                                        SignalsComponent bindingForChatNoteHide = activity.configCardBinding;
                                                                                        int visibility = View.GONE;
                                                                                        if (bindingForChatNoteHide != null) {
                                                                                            ((TextView) bindingForChatNoteHide.chatNote).setVisibility(visibility);
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                                // Each ActionClickListener gets its own code: 8 for
                                                                                // HD, 9 for SD, 10 for story, 11 for chat, 12 for
                                                                                // the screen's closeImage and 13 for the card's
                                                                                // closeBtn. setOnClickListener keeps only one
                                                                                // listener per view, so setting them again on every
                                                                                // open replaces the earlier ones and does not stack
                                                                                // them.
                                                                                SignalsComponent bindingForHdBtn = activity.configCardBinding;
                                                                                if (bindingForHdBtn != null) {
                                                                                    ((Button) bindingForHdBtn.hdBtn).setOnClickListener(new ActionClickListener(8, activity));
                                                                                    SignalsComponent bindingForSdBtn = activity.configCardBinding;
                                                                                    if (bindingForSdBtn != null) {
                                                                                        ((Button) bindingForSdBtn.sdBtn).setOnClickListener(new ActionClickListener(9, activity));
                                                                                        SignalsComponent bindingForStoryBtn = activity.configCardBinding;
                                                                                        if (bindingForStoryBtn != null) {
                                                                                            ((Button) bindingForStoryBtn.storyBtn).setOnClickListener(new ActionClickListener(10, activity));
                                                                                            SignalsComponent bindingForChatBtn = activity.configCardBinding;
                                                                                            if (bindingForChatBtn != null) {
                                                                                                ((Button) bindingForChatBtn.chatBtn).setOnClickListener(new ActionClickListener(11, activity));
                                                                                                // closeImage belongs to the activity's main binding,
                                                                                                // not to the card. That is why binding is checked
                                                                                                // here instead of configCardBinding.
                                                                                                CompressActivityBinding bindingForCloseImage = activity.binding;
                                                                                                if (bindingForCloseImage != null) {
                                                                                                    ((ImageView) bindingForCloseImage.closeImage).setOnClickListener(new ActionClickListener(12, activity));
                                                                                                    SignalsComponent bindingForCloseBtn = activity.configCardBinding;
                                                                                                    if (bindingForCloseBtn != null) {
                                                                                                        ((ImageView) bindingForCloseBtn.closeBtn).setOnClickListener(new ActionClickListener(13, activity));
                                                                                                        // The compress card gets a fresh
                                                                                                        // CompressStartListener built from this handler's
                                                                                                        // durationMs and videoUrl and from the number read
                                                                                                        // on this click.
                                                                                                        SignalsComponent bindingForCompressCard = activity.configCardBinding;
                                                                                                        if (bindingForCompressCard != null) {
                                                                                                            ((CardView) bindingForCompressCard.compressCard).setOnClickListener(new CompressStartListener(activity, videoUrl, durationMs, whatsAppNumber));
                                                                                                            SignalsComponent bindingForInputText = activity.configCardBinding;
                                                                                                            if (bindingForInputText != null) {
                                                                                                                ((TextInputEditText) bindingForInputText.inputText).addTextChangedListener(new InputTextWatcher(activity));
                                                                                                                // The first-inflation path ends here, with the card
                                                                                                                // shown and every listener set.
                                                                                                                return;
                                                                                                            }
                                                                                                            // These trailing throws are reached only if an
                                                                                                            // activity field that was just read as non-null
                                                                                                            // turns null between steps. Nothing in this method
                                                                                                            // sets any of these fields back to null.
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                                        throw null;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This is reached only when one of the findViewById calls returned null.
                        // getResourceName turns missingId into the full package-qualified name of
                        // that id for the message, for example the name of hdBtn when that view is
                        // missing.
                        throw new NullPointerException("Missing required view with ID: ".concat(configCardView.getResources().getResourceName(missingId)));
                    }
                    // Reuse path: the binding already exists, so the same cached views are shown
                    // again. configCardOpen is set before the container is made visible.
                    activity.configCardOpen = true;
                    CompressActivityBinding bindingForContainer = activity.binding;
                    if (bindingForContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The container, card and zoomin animation follow the same order as on the
                    // first open.
                    bindingForContainer.cardContainer.setVisibility(View.VISIBLE);
                    SignalsComponent bindingForCardShow = activity.configCardBinding;
                    if (bindingForCardShow != null) {
                        bindingForCardShow.configCard.setVisibility(View.VISIBLE);
                        SignalsComponent bindingForZoomIn = activity.configCardBinding;
                        if (bindingForZoomIn != null) {
                            ((CardView) bindingForZoomIn.configCard).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                            // quality is read again on every open, so a change made while the card
                            // was closed is applied. Values other than 1 and 2 leave the group
                            // showing whatever was checked the last time the card was open.
                            int qualityIndex = activity.quality - 1;
                            if (qualityIndex != 0) {
                                if (qualityIndex == 1) {
                                    SignalsComponent bindingForSdCheck = activity.configCardBinding;
                                    int visibility = View.GONE;
                                    if (bindingForSdCheck != null) {
                                        ((MaterialButtonToggleGroup) bindingForSdCheck.videoQuality).check(((Button) bindingForSdCheck.sdBtn).getId());
                                        SignalsComponent bindingForHdNoteHide = activity.configCardBinding;
                                        if (bindingForHdNoteHide != null) {
                                            ((TextView) bindingForHdNoteHide.hdNote).setVisibility(visibility);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                        throw null;
                                    }
                                }
                            } else {
                                SignalsComponent bindingForHdCheck = activity.configCardBinding;
                                if (bindingForHdCheck != null) {
                                    ((MaterialButtonToggleGroup) bindingForHdCheck.videoQuality).check(((Button) bindingForHdCheck.hdBtn).getId());
                                    SignalsComponent bindingForHdNoteShow = activity.configCardBinding;
                                    int visibility = View.VISIBLE;
                                    if (bindingForHdNoteShow != null) {
                                        ((TextView) bindingForHdNoteShow.hdNote).setVisibility(visibility);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                    throw null;
                                }
                            }
                            // splitMode is applied again in the same way. A value outside 1 and 2
                            // keeps the previous story or chat check and the previous chatNote
                            // visibility.
                            int splitIndex = activity.splitMode - 1;
                            if (splitIndex != 0) {
                                if (splitIndex == 1) {
                                    SignalsComponent bindingForChatCheck = activity.configCardBinding;
                                    int visibility = View.VISIBLE;
                                    if (bindingForChatCheck != null) {
                                        ((MaterialButtonToggleGroup) bindingForChatCheck.splitVideo).check(((Button) bindingForChatCheck.chatBtn).getId());
                                        SignalsComponent bindingForChatNoteShow = activity.configCardBinding;
                                        if (bindingForChatNoteShow != null) {
                                            ((TextView) bindingForChatNoteShow.chatNote).setVisibility(visibility);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                        throw null;
                                    }
                                }
                            } else {
                                SignalsComponent bindingForStoryCheck = activity.configCardBinding;
                                if (bindingForStoryCheck != null) {
                                    ((MaterialButtonToggleGroup) bindingForStoryCheck.splitVideo).check(((Button) bindingForStoryCheck.storyBtn).getId());
                                    SignalsComponent bindingForChatNoteHide = activity.configCardBinding;
                                    int visibility = View.GONE;
                                    if (bindingForChatNoteHide != null) {
                                        ((TextView) bindingForChatNoteHide.chatNote).setVisibility(visibility);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                    throw null;
                                }
                            }
                            // All six click listeners are set again with the same codes as on the
                            // first open. Each new listener replaces the one set earlier.
                            SignalsComponent bindingForHdBtn = activity.configCardBinding;
                            if (bindingForHdBtn != null) {
                                ((Button) bindingForHdBtn.hdBtn).setOnClickListener(new ActionClickListener(8, activity));
                                SignalsComponent bindingForSdBtn = activity.configCardBinding;
                                if (bindingForSdBtn != null) {
                                    ((Button) bindingForSdBtn.sdBtn).setOnClickListener(new ActionClickListener(9, activity));
                                    SignalsComponent bindingForStoryBtn = activity.configCardBinding;
                                    if (bindingForStoryBtn != null) {
                                        ((Button) bindingForStoryBtn.storyBtn).setOnClickListener(new ActionClickListener(10, activity));
                                        SignalsComponent bindingForChatBtn = activity.configCardBinding;
                                        if (bindingForChatBtn != null) {
                                            ((Button) bindingForChatBtn.chatBtn).setOnClickListener(new ActionClickListener(11, activity));
                                            CompressActivityBinding bindingForCloseImage = activity.binding;
                                            if (bindingForCloseImage != null) {
                                                ((ImageView) bindingForCloseImage.closeImage).setOnClickListener(new ActionClickListener(12, activity));
                                                SignalsComponent bindingForCloseBtn = activity.configCardBinding;
                                                if (bindingForCloseBtn != null) {
                                                    ((ImageView) bindingForCloseBtn.closeBtn).setOnClickListener(new ActionClickListener(13, activity));
                                                    SignalsComponent bindingForCompressCard = activity.configCardBinding;
                                                    if (bindingForCompressCard != null) {
                                                        ((CardView) bindingForCompressCard.compressCard).setOnClickListener(new CompressStartListener(activity, videoUrl, durationMs, whatsAppNumber));
                                                        SignalsComponent bindingForInputText = activity.configCardBinding;
                                                        if (bindingForInputText != null) {
                                                            ((TextInputEditText) bindingForInputText.inputText).addTextChangedListener(new InputTextWatcher(activity));
                                                            // The reuse path ends here, with the same state on
                                                            // screen as after a first open.
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                    throw null;
                }
                // This is the react card path, taken only for a number that contains the marker
                // while useUsConfig is off. reactCardBinding plays the same inflated-once role
                // that configCardBinding plays for the config card.
                if (activity.reactCardBinding == null) {
                    CompressActivityBinding binding = activity.binding;
                    if (binding != null) {
                        // As with the config stub, this inflate runs only while reactCardBinding
                        // is null, because a ViewStub cannot be inflated twice.
                        View reactCardView = ((ViewStub) binding.reactCardStub).inflate();
                        // The same missingId technique is used with only two lookups, actBtn and
                        // then updateCardText. A null result in either one ends at the throw
                        // below.
                        int missingId = R.id.actBtn;
                        CardView actBtn = (CardView) reactCardView.findViewById(missingId);
                        if (actBtn != null) {
                            missingId = R.id.updateCardText;
                            TextView updateCardText = (TextView) reactCardView.findViewById(missingId);
                            if (updateCardText != null) {
                                // The inflated root is cast to CardView and passed in two argument
                                // positions, together with the two views just found. The binding
                                // is stored before the card is shown.
                                activity.reactCardBinding = new ReactCardBinding((CardView) reactCardView, actBtn, (CardView) reactCardView, updateCardText, 13);
                                CompressActivityBinding bindingForContainer = activity.binding;
                                if (bindingForContainer != null) {
                                    // Show order matches the config card: the container, then the
                                    // react card, then the zoomin animation. Unlike the config
                                    // path, no open flag is set on the activity.
                                    bindingForContainer.cardContainer.setVisibility(View.VISIBLE);
                                    ReactCardBinding bindingForReactShow = activity.reactCardBinding;
                                    if (bindingForReactShow != null) {
                                        bindingForReactShow.reactCard.setVisibility(View.VISIBLE);
                                        ReactCardBinding bindingForReactZoomIn = activity.reactCardBinding;
                                        if (bindingForReactZoomIn != null) {
                                            ((CardView) bindingForReactZoomIn.reactCard).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                                            // The action card gets an ActionClickListener with
                                            // code 7. No close listener is set on this route.
                                            ReactCardBinding bindingForActionCard = activity.reactCardBinding;
                                            if (bindingForActionCard != null) {
                                                ((CardView) bindingForActionCard.actionCard).setOnClickListener(new ActionClickListener(7, activity));
                                                // The first-inflation react path ends here.
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("reactCardBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("reactCardBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("reactCardBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // This is reached only when actBtn or updateCardText is missing from the
                        // inflated layout. The message names whichever id missingId held when the
                        // lookup failed.
                        throw new NullPointerException("Missing required view with ID: ".concat(reactCardView.getResources().getResourceName(missingId)));
                    }
                    // binding was null before the react stub could be reached, so nothing was
                    // inflated.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reuse path for the react card: the cached views are shown and animated again.
                CompressActivityBinding bindingForContainer = activity.binding;
                if (bindingForContainer != null) {
                    bindingForContainer.cardContainer.setVisibility(View.VISIBLE);
                    ReactCardBinding bindingForReactShow = activity.reactCardBinding;
                    if (bindingForReactShow != null) {
                        bindingForReactShow.reactCard.setVisibility(View.VISIBLE);
                        ReactCardBinding bindingForReactZoomIn = activity.reactCardBinding;
                        if (bindingForReactZoomIn != null) {
                            ((CardView) bindingForReactZoomIn.reactCard).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                            ReactCardBinding bindingForActionCard = activity.reactCardBinding;
                            // A new code 7 listener is set on every open. It replaces the earlier
                            // one instead of adding to it.
                            if (bindingForActionCard != null) {
                                ((CardView) bindingForActionCard.actionCard).setOnClickListener(new ActionClickListener(7, activity));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("reactCardBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("reactCardBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("reactCardBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
