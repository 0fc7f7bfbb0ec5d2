/*
 * Shows the default compression settings. After checking that its required views exist, it reads
 * the saved quality, split length and WhatsApp number from the "data" preferences and reflects
 * them in two toggle groups and a number button. Unknown stored values fall back to HD and 30
 * seconds. A single preferences editor is shared by all four option listeners. A Firestore
 * listener registration kept on the activity is removed in onDestroy.
 */
package com.welvilia.purepixel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.ListenerRegistration;


import app.ui.SettingsClickListener;
import app.ui.DefaultSettingsClickListener;
import app.ui.NoOpClickListener;

import app.ads.ui.DefaultSettingsBinding;

public final class DefaultSettingsActivity extends AppCompatActivity {


    /**
     * Assigned in onCreate once every required view is found; the listeners and preference display
     * all read views through it.
     */
    public DefaultSettingsBinding binding;

    /**
     * Optional Firestore listener handle; onDestroy removes it only when one has been stored.
     */
    public ListenerRegistration userDocRegistration;

    public boolean isSubmitting;

    /**
     * Twelve views are checked in a nested chain. Reaching the binding means all of them exist,
     * and the early return keeps the missing-view exception for failed lookups only.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up one by one; the first missing one is reported by its resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_default_settings, null, false);
        int missingId = R.id.chatBtn;
        Button chatBtn = view.findViewById(R.id.chatBtn);
        if (chatBtn != null) {
            missingId = R.id.chatNote;
            TextView chatNote = view.findViewById(R.id.chatNote);
            if (chatNote != null) {
                missingId = R.id.closeBtn;
                ImageView closeBtn = view.findViewById(R.id.closeBtn);
                if (closeBtn != null) {
                    missingId = R.id.hdBtn;
                    Button hdBtn = view.findViewById(R.id.hdBtn);
                    if (hdBtn != null) {
                        missingId = R.id.hdNote;
                        TextView hdNote = view.findViewById(R.id.hdNote);
                        if (hdNote != null) {
                            missingId = R.id.loading;
                            FrameLayout loading = view.findViewById(R.id.loading);
                            if (loading != null) {
                                missingId = R.id.sdBtn;
                                Button sdBtn = view.findViewById(R.id.sdBtn);
                                if (sdBtn != null) {
                                    missingId = R.id.splitVideo;
                                    MaterialButtonToggleGroup splitVideo = view.findViewById(
                                            R.id.splitVideo);
                                    if (splitVideo != null) {
                                        missingId = R.id.storyBtn;
                                        Button storyBtn = view.findViewById(R.id.storyBtn);
                                        if (storyBtn != null) {
                                            missingId = R.id.titleBar;
                                            LinearLayout titleBar = view.findViewById(R.id.titleBar);
                                            if (titleBar != null) {
                                                missingId = R.id.videoQuality;
                                                MaterialButtonToggleGroup videoQuality = view.findViewById(
                                                        R.id.videoQuality);
                                                if (videoQuality != null) {
                                                    missingId = R.id.waNum;
                                                    Button waNum = view.findViewById(R.id.waNum);
                                                    if (waNum != null) {
                                                        binding = new DefaultSettingsBinding((ConstraintLayout) view,
                                                                chatBtn, chatNote, closeBtn, hdBtn, hdNote, loading, sdBtn,
                                                                splitVideo, storyBtn, titleBar, videoQuality, waNum);
                                                        // The content view is set before the saved settings
                                                        // are applied, so the toggles are checked on the
                                                        // views that are actually displayed.
                                                        setContentView(binding.root);

                                                        // "data" in private mode is the preferences file
                                                        // read here. Keys not yet written give the defaults
                                                        // on the following lines.
                                                        SharedPreferences prefs = getSharedPreferences("data", MODE_PRIVATE);
                                                        SharedPreferences.Editor editor = prefs.edit();

                                                        // Defaults: quality "HD", split 30 seconds, and an
                                                        // empty number, which the number label treats as not
                                                        // registered.
                                                        String compressQuality = prefs.getString("CompressQuality", "HD");
                                                        int splitSeconds = prefs.getInt("SplitSeconds", 30);
                                                        String whatsAppNumber = prefs.getString("whatsAppNumber", "");

                                                        // HD and any unrecognised value both check the HD
                                                        // button and show the HD note; only an exact "SD"
                                                        // checks the SD button and hides it.
                                                        if (Objects.equals(compressQuality, "HD")) {
                                                            binding.videoQuality.check(binding.hdBtn.getId());
                                                            binding.hdNote.setVisibility(View.VISIBLE);
                                                        } else if (Objects.equals(compressQuality, "SD")) {
                                                            binding.videoQuality.check(binding.sdBtn.getId());
                                                            binding.hdNote.setVisibility(View.GONE);
                                                        } else {
                                                            binding.videoQuality.check(binding.hdBtn.getId());
                                                            binding.hdNote.setVisibility(View.VISIBLE);
                                                        }

                                                        // Only 30 and 120 are expected. Any other stored
                                                        // value, for example 60, falls to the else branch
                                                        // and displays as 30 seconds with the note hidden.
                                                        if (splitSeconds == 30) {
                                                            binding.splitVideo.check(binding.split30Btn.getId());
                                                            binding.splitNote.setVisibility(View.GONE);
                                                        } else if (splitSeconds == 120) {
                                                            binding.splitVideo.check(binding.split120Btn.getId());
                                                            binding.splitNote.setVisibility(View.VISIBLE);
                                                        } else {
                                                            binding.splitVideo.check(binding.split30Btn.getId());
                                                            binding.splitNote.setVisibility(View.GONE);
                                                        }

                                                        // The same editor instance is given to every
                                                        // SettingsClickListener, and the integer picks which
                                                        // option the listener handles: 0 HD, 1 SD, 2 split
                                                        // 30, 3 split 120.
                                                        binding.hdBtn.setOnClickListener(new SettingsClickListener(DefaultSettingsActivity.this, editor, 0));
                                                        binding.sdBtn.setOnClickListener(new SettingsClickListener(DefaultSettingsActivity.this, editor, 1));

                                                        binding.split30Btn.setOnClickListener(new SettingsClickListener(DefaultSettingsActivity.this, editor, 2));
                                                        binding.split120Btn.setOnClickListener(new SettingsClickListener(DefaultSettingsActivity.this, editor, 3));

                                                        // Objects.equals handles a null value, and the null
                                                        // check guards the replace call, so both empty and
                                                        // null show the not-registered text. A stored
                                                        // "whatsapp:+123" loses its prefix and shows as
                                                        // "+123".
                                                        binding.waNumBtn.setText((Objects.equals(whatsAppNumber, "") || whatsAppNumber == null) ? getString(R.string.not_registered) : "+" + whatsAppNumber.replace("whatsapp:+", ""));
                                                        // Codes 0 and 1 on the next line give the number
                                                        // button and the close button separate actions in
                                                        // DefaultSettingsClickListener.
                                                        binding.waNumBtn.setOnClickListener(new DefaultSettingsClickListener(DefaultSettingsActivity.this, 0));

                                                        binding.closeBtn.setOnClickListener(new DefaultSettingsClickListener(DefaultSettingsActivity.this, 1));
                                                        // A click listener on the overlay takes taps on it
                                                        // itself, so while it is visible it stops them
                                                        // reaching the controls beneath.
                                                        binding.progressOverlay.setOnClickListener(new NoOpClickListener(2));
                                                        return;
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
        // The resource name identifies which of the twelve lookups failed, since missingId was
        // updated just before it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Removing the Firestore registration here stops its callbacks once the activity is destroyed;
     * a null handle means none was ever attached.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (userDocRegistration != null) {
            userDocRegistration.remove();
        }
    }
}
