package app.ads.ui;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;

/** View binding of activity_default_settings: one field per view id. */
public final class DefaultSettingsBinding {
    public final ConstraintLayout root;
    public final Button chatBtn;
    public final TextView chatNote;
    public final ImageView closeBtn;
    public final Button hdBtn;
    public final TextView hdNote;
    public final FrameLayout loading;
    public final Button sdBtn;
    public final MaterialButtonToggleGroup splitVideo;
    public final Button storyBtn;
    public final LinearLayout titleBar;
    public final MaterialButtonToggleGroup videoQuality;
    public final Button waNum;

    public DefaultSettingsBinding(ConstraintLayout root, Button chatBtn, TextView chatNote, ImageView closeBtn,
            Button hdBtn, TextView hdNote, FrameLayout loading, Button sdBtn, MaterialButtonToggleGroup splitVideo,
            Button storyBtn, LinearLayout titleBar, MaterialButtonToggleGroup videoQuality, Button waNum) {
        this.root = root;
        this.chatBtn = chatBtn;
        this.chatNote = chatNote;
        this.closeBtn = closeBtn;
        this.hdBtn = hdBtn;
        this.hdNote = hdNote;
        this.loading = loading;
        this.sdBtn = sdBtn;
        this.splitVideo = splitVideo;
        this.storyBtn = storyBtn;
        this.titleBar = titleBar;
        this.videoQuality = videoQuality;
        this.waNum = waNum;
    }
}
