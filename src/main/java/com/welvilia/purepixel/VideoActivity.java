package com.welvilia.purepixel;

import android.os.Bundle;
import android.support.v4.media.d_2;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Objects;

import listener.InitListener;

import player.PlayerOptions;
import player.PlayerOptionsBuilder;

import app.ui.LanguageClickListener;

import util.ViewBindings;

/**
 * Video screen: plays in a YouTubePlayerView and attaches listeners to three language buttons.
 */
public final class VideoActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public d_2 binding;
    public int playbackIndex;
    public boolean playerInitialized;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_video, null, false);

        // Each required view is looked up; a missing one is reported by its id.
        int id = R.id.closeBtn;
        // On a break, id still holds the view that failed, so the error names the first missing
        // one.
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

            binding = new d_2((ConstraintLayout) view, closeBtn, engButton, hinButton, languageBar, spaButton,
                    titleBar, youtubePlayerView);

            setContentView((ConstraintLayout) binding.a);

            // The flag is set before the player is initialised, so setup is tried at most once per
            // instance, even if the call below fails.
            if (!playerInitialized) {

                playerInitialized = true;

                // Hide the player controls and related videos.
                PlayerOptionsBuilder playerOptionsBuilder = new PlayerOptionsBuilder();
                playerOptionsBuilder.set(0, "controls");
                playerOptionsBuilder.set(0, "rel");
                PlayerOptions playerOptions = new PlayerOptions(playerOptionsBuilder.options);

                // Only Error is caught here and logged; exceptions from initialisation propagate.
                try {
                    ((YouTubePlayerView) binding.h).c(new InitListener(this, 2), playerOptions);
                } catch (Error e) {
                    String localizedMessage = e.getLocalizedMessage();
                    Objects.requireNonNull(localizedMessage);
                    Log.d("PurePixel", localizedMessage);
                }
            }

            ((CardView) binding.c).setOnClickListener(new LanguageClickListener(this, 0));

            ((CardView) binding.d).setOnClickListener(new LanguageClickListener(this, 1));

            ((CardView) binding.f).setOnClickListener(new LanguageClickListener(this, 2));
            return;
        }
        // Reached only by a break above, with id set to the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
