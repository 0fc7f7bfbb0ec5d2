/*
 * onCreate reads the video path, duration and isDirect flag from the intent. It fills in missing
 * size and duration from the file's metadata and reads the quality and part-length settings from
 * the "data" preferences. It then builds one output path, progress bar and badge per part and
 * wires the buttons. compressClip runs one FFmpeg job for the part at clipIndex, reading the trim
 * start, quality and outputPaths, so prepareClips must have run first. The progress and completion
 * callbacks receive this activity and the shared lists.
 */
package com.welvilia.purepixel;

import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.firestore.ListenerRegistration;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import app.ads.ui.CompressActivityBinding;
import app.ads.ui.SignalsComponent;
import app.common.GlobalVariable;
import app.review.ReviewCardBinding;
import app.ui.AnimationEndHandler;
import app.ui.BannerSetupListener;
import app.ui.CompressClickHandler;
import app.ui.CompressClickListener;
import app.ui.DatabaseOperation;
import app.ui.MultiTask;
import app.ui.TrimData;
import app.ui.VideoTrimClickListener;
import bindings.ReactCardBinding;

/**
 * The video screen: cuts the video from "url" ("duration" ms long) into WhatsApp-sized parts,
 * compresses them one after another and hands them on to the upload or the share chooser.
 */
public final class CompressActivity extends AppCompatActivity {
    /**
     * Assigned first in onCreate; UserDocumentListener and the click handlers read it through this
     * field.
     */
    public CompressActivityBinding binding;
    public SharedPreferences sharedPref;
    public SignalsComponent configCardBinding;
    public ReactCardBinding reactCardBinding;
    public ReviewCardBinding reviewCardBinding;
    // configCardOpen: the config card is open; reviewCardOpen: the review card is open.
    public boolean configCardOpen;
    public boolean reviewCardOpen;
    // 1 = HD, 2 = SD; 1 = 30 s parts, 2 = 120 s parts.
    public int quality = 1;
    public int splitMode = 1;
    /**
     * The split mode that was in force when prepareClips last built the part list.
     */
    public int lastSplitMode;
    /**
     * clipDurationMs is used only to count parts, while clipSeconds, slightly shorter, sets each
     * FFmpeg cut's start and length; the two change together with splitMode.
     */
    public long clipDurationMs = 30_000L;
    public double clipSeconds = 29.9;
    public String inputValue = "";
    public boolean isCompressing;
    public TrimData trimInfo;
    public ArrayList<LinearProgressIndicator> progressViews = new ArrayList<>();
    public ArrayList<ImageView> badgeViews = new ArrayList<>();
    public ArrayList<String> outputPaths = new ArrayList<>();
    public ArrayList<Integer> pendingClips = new ArrayList<>();
    public int clipIndex;
    public int clipCount;
    public boolean clipAdShown;
    public boolean isReady;
    // Result of the send: 0 none, 1 sent, 2 failed.
    public int sendResult;
    public int sourceWidth;
    // Set while the trim sheet is open.
    public boolean trimSheetOpen;
    public ListenerRegistration snapshotRegistration;
    public int tipIndex;
    public String[] tips;
    public boolean isDirect;
    public boolean isBannerLoaded;
    public com.google.android.gms.ads.AdView bannerView;
    /**
     * Stays 0 when the metadata lacks a height and is passed as is to VideoTrimClickListener.
     */
    private int videoHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CompressActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // This is the same "data" file that UserDocumentListener writes the WhatsApp number into.
        sharedPref = getSharedPreferences("data", MODE_PRIVATE);
        String url = getIntent().getStringExtra("url");
        long duration = getIntent().getLongExtra("duration", 0L);
        isDirect = getIntent().getBooleanExtra("isDirect", false);
        if (url != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(url);
                String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (widthText != null) sourceWidth = Integer.parseInt(widthText);
                if (heightText != null) videoHeight = Integer.parseInt(heightText);
                // A non-zero "duration" extra always wins; only a missing or 0 extra is replaced
                // by the metadata value.
                if (duration == 0L && durationText != null) duration = Long.parseLong(durationText);
                binding.preview.setImageBitmap(retriever.getFrameAtTime());
                retriever.release();
            } catch (Exception e) {
                // Unknown size or duration: they stay 0 and the "duration" extra is used as given.
            }
        }
        // Any stored value other than "SD", including the "HD" default, gives quality 1.
        quality = "SD".equals(sharedPref.getString("CompressQuality", "HD")) ? 2 : 1;
        // Only exactly 120 switches to long parts; any other stored value keeps the 30 s defaults.
        if (sharedPref.getInt("SplitSeconds", 30) == 120) {
            splitMode = 2;
            clipDurationMs = 120_000L;
            clipSeconds = 119.95;
        }
        tips = getResources().getStringArray(R.array.video_tips);
        // Expects video_tips to have at least one entry.
        binding.tipText.setText(tips[0]);
        binding.tipCounter.setText(getString(R.string.tip_counter, 1, tips.length));
        bannerView = new com.google.android.gms.ads.AdView(this);
        binding.adContainer.addView(bannerView);
        // Premium users get the empty banner view but no ad setup, and isReady stays false for
        // them.
        if (!GlobalVariable.isPremium) {
            isReady = true;
            binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerSetupListener(this, 0));
        }
        // The part files live in this cache subfolder; mkdirs returns false when it already
        // exists, and that result is not checked.
        new File(getCacheDir(), "Output").mkdirs();
        // Without a url no parts are prepared, so the part lists stay empty.
        if (url != null) {
            prepareClips(url, duration);
        }
        // Both handlers receive the duration as resolved above, which may come from the metadata.
        binding.compressButton.setOnClickListener(new CompressClickHandler(duration, this, url));
        binding.trimButton.setOnClickListener(new VideoTrimClickListener(this, url, duration, videoHeight));
        binding.subscribeCard.setOnClickListener(new CompressClickListener(0, this));
        binding.backButton.setOnClickListener(new CompressClickListener(1, this));
        binding.tipNext.setOnClickListener(new CompressClickListener(2, this));
        binding.tipPrev.setOnClickListener(new CompressClickListener(3, this));
        binding.contactCard.setOnClickListener(new CompressClickListener(4, this));
        binding.shareCard.setOnClickListener(new CompressClickListener(5, this));
        binding.homeCard.setOnClickListener(new CompressClickListener(6, this));
    }

    /** One output path, progress bar and badge per part; parts = duration / part length, rounded up. */
    public final void prepareClips(String url, long durationMs) {
        lastSplitMode = splitMode;
        clipIndex = 0;
        // Rounds up: 75 000 ms in 30 000 ms parts gives (75 000 + 29 999) / 30 000 = 3; a 0
        // duration gives 0, which max raises to 1.
        clipCount = (int) Math.max(1, (durationMs + clipDurationMs - 1) / clipDurationMs);
        // Clearing first lets a later call, for example after a trim, rebuild the list instead of
        // appending to it.
        outputPaths.clear();
        progressViews.clear();
        badgeViews.clear();
        binding.clipList.removeAllViews();
        for (int i = 0; i < clipCount; i++) {
            // Random names mean a rebuilt list never reuses an earlier part's file name.
            outputPaths.add(getCacheDir().getAbsolutePath() + "/Output/" + UUID.randomUUID() + ".mp4");
            View row = getLayoutInflater().inflate(R.layout.clip_item, binding.clipList, false);
            ((android.widget.TextView) row.findViewById(R.id.clipName)).setText(getString(R.string.part_n, i + 1));
            LinearProgressIndicator bar = row.findViewById(R.id.progressBar);
            progressViews.add(bar);
            badgeViews.add(row.findViewById(R.id.badge));
            binding.clipList.addView(row);
        }
    }

    /** Compresses part clipIndex of the video; MultiTask hands on to the next part when it ends. */
    public final void compressClip(long durationMs, String url, String whatsAppNumber) {
        double from = clipIndex * clipSeconds;
        // Example: a trim start of 5000 ms, clipIndex 1 and clipSeconds 29.9 give a seek start of
        // 5 + 29.9 = 34.9 s.
        double start = (trimInfo != null ? trimInfo.startTime / 1000.0 : 0) + from;
        // The last part takes only what is left: for 45 000 ms and 29.9 s parts, part 1 starts at
        // 29.9 and lasts min(29.9, 15.1) = 15.1 s.
        double length = Math.min(clipSeconds, durationMs / 1000.0 - from);
        // The escaped comma keeps FFmpeg from splitting the filter at min's argument. For a
        // 1080-high source, HD gives min(720, 1080) = 720, and SD gives min(480, 270 * 2) = 480;
        // width -2 keeps the aspect with an even width.
        String height = quality == 1 ? "min(720\\,trunc(ih/2)*2)" : "min(480\\,trunc(ih/4)*2)";
        String command = "-ss " + start + " -t " + length + " -i \"" + url + "\" -vf scale=-2:" + height
                + " -c:v libx264 -pix_fmt yuv420p -c:a aac " + outputPaths.get(clipIndex);
        // FFmpegKit keeps a single global statistics callback, so each part replaces the previous
        // part's callback.
        FFmpegKitConfig.enableStatisticsCallback(new DatabaseOperation(this, durationMs, 0));
        // executeAsync returns at once, and this method ends; only the MultiTask callback learns
        // when the part has finished.
        FFmpegKit.executeAsync(command, new MultiTask(0, durationMs, this, url, whatsAppNumber));
    }

    /** Zooms a card out; AnimationEndHandler then hides it (type 1 review, 2 config, 3 react). */
    public final void animateView(CardView view, int type) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomout);
        // The handler receives the card, its type and this activity, so it can hide the card once
        // the zoom-out ends.
        animation.setAnimationListener(new AnimationEndHandler(view, type, this));
        view.startAnimation(animation);
    }
}
