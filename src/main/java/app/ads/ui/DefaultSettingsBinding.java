/*
 * Keeps the default-settings screen's views as final fields set once by the constructor. Several
 * constructor parameters carry different names from the fields they fill, so matching is by
 * position, never by name. Two MaterialButtonToggleGroups hold the choice buttons, and separate
 * fields give direct access to each button.
 */
package app.ads.ui;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;

/** View binding of activity_default_settings. storyBtn/chatBtn are the 30 s/120 s split buttons. */
public final class DefaultSettingsBinding {
    public final ConstraintLayout root;
    public final Button split120Btn;
    public final TextView splitNote;
    public final ImageView closeBtn;
    public final Button hdBtn;
    public final TextView hdNote;
    public final FrameLayout progressOverlay;
    public final Button sdBtn;
    public final MaterialButtonToggleGroup splitVideo;
    public final Button split30Btn;
    public final LinearLayout titleBar;
    public final MaterialButtonToggleGroup videoQuality;
    public final Button waNumBtn;

    /**
     * Five parameters are plain Buttons: chatBtn, hdBtn, sdBtn, storyBtn and waNum. Swapping any
     * two of them compiles and binds the wrong button. The loading parameter ends up in
     * progressOverlay, and waNum ends up in waNumBtn.
     */
    public DefaultSettingsBinding(ConstraintLayout root, Button chatBtn, TextView chatNote, ImageView closeBtn,
            Button hdBtn, TextView hdNote, FrameLayout loading, Button sdBtn, MaterialButtonToggleGroup splitVideo,
            Button storyBtn, LinearLayout titleBar, MaterialButtonToggleGroup videoQuality, Button waNum) {
        this.root = root;
        this.split120Btn = chatBtn;
        this.splitNote = chatNote;
        this.closeBtn = closeBtn;
        this.hdBtn = hdBtn;
        this.hdNote = hdNote;
        this.progressOverlay = loading;
        this.sdBtn = sdBtn;
        this.splitVideo = splitVideo;
        this.split30Btn = storyBtn;
        this.titleBar = titleBar;
        this.videoQuality = videoQuality;
        this.waNumBtn = waNum;
    }
}
