/*
 * Plays an intro video with a choice of language. onCreate checks that every required view exists,
 * binds them, and sets up a YouTube player once, with its events sent to IntroVideoPlayerListener.
 * The buttons engButton, hinButton and spaButton each get a LanguageClickListener with their own
 * index, and the close button finishes the activity. A missing view aborts creation with an
 * exception that names its resource.
 */
package com.welvilia.purepixel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ui.VideoBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Objects;

import listener.IntroVideoPlayerListener;


import app.ui.LanguageClickListener;

import androidx.viewbinding.ViewBindings;

public final class VideoActivity extends AppCompatActivity {


    public VideoBinding binding;
    /**
     * Not read or written in the code shown.
     */
    public int selectedLanguage;
    /**
     * Guards the player setup in onCreate so that it runs once per instance.
     */
    public boolean playerInitialized;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_video, null, false);

        // Each required view is looked up; a missing one is reported by its id.
        int id = R.id.closeBtn;
        // Any break jumps to the throw after the block, with id naming the missing view; a
        // complete pass returns instead.
        missingId:
        {
            ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.closeBtn);
            if (closeBtn == null) break missingId;
            id = R.id.engButton;
            CardView engButton = (CardView) ViewBindings.findChildViewById(view, R.id.engButton);
            if (engButton == null) break missingId;
            id = R.id.hinButton;
            CardView hinButton = (CardView) ViewBindings.findChildViewById(view, R.id.hinButton);
            if (hinButton == null) break missingId;
            id = R.id.languageBar;
            LinearLayout languageBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.languageBar);
            if (languageBar == null) break missingId;
            id = R.id.spaButton;
            CardView spaButton = (CardView) ViewBindings.findChildViewById(view, R.id.spaButton);
            if (spaButton == null) break missingId;
            id = R.id.titleBar;
            LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.titleBar);
            if (titleBar == null) break missingId;
            id = R.id.youtube_player_view;
            YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(view,
                    R.id.youtube_player_view);
            if (youtubePlayerView == null) break missingId;

            // The cast assumes the layout root is a ConstraintLayout.
            binding = new VideoBinding((ConstraintLayout) view, closeBtn, engButton, hinButton, languageBar, spaButton,
                    titleBar, youtubePlayerView);

            setContentView(binding.root);

            if (!playerInitialized) {

                // Set before initialize is called, so the flag stays true even when initialization
                // throws and the catch below swallows the error.
                playerInitialized = true;

                // Hide the player controls and related videos.
                IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder().controls(0).rel(0).build();

                try {
                    // Only Error is caught here; an Exception thrown by initialize still
                    // propagates out of onCreate.
                    binding.youtubePlayerView.initialize(new IntroVideoPlayerListener(this, 2), playerOptions);
                } catch (Error e) {
                    // String.valueOf turns a null message into the text "null", so requireNonNull
                    // never throws here and Log.d always receives a string.
                    String localizedMessage = String.valueOf(e.getLocalizedMessage());
                    Objects.requireNonNull(localizedMessage);
                    Log.d("PurePixel", localizedMessage);
                }
            }

            // The indices 0, 1 and 2 go to engButton, hinButton and spaButton, in that order.
            binding.engButton.setOnClickListener(new LanguageClickListener(this, 0));

            binding.hinButton.setOnClickListener(new LanguageClickListener(this, 1));

            binding.spaButton.setOnClickListener(new LanguageClickListener(this, 2));

            binding.closeBtn.setOnClickListener(v -> finish());
            return;
        }
        // Reached only through a break, with id set to the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
