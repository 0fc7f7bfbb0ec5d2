/*
 * Holds the views of the WhatsApp activation layout together with its root. UserDocumentListener
 * hides loadingOverlay when a listen fails, and getRoot hands out the root layout.
 */
package app.whatsapp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_activate_whats_app. kind is the layout's number in the merged binding. */
public final class ActivateWhatsAppBinding {
    public final ConstraintLayout root;
    public final View activateBtn;
    public final View compressBtnText;
    public final View introSlides;
    public final View loadingOverlay;
    public final View title;
    public final int kind;

    public ActivateWhatsAppBinding(ConstraintLayout root, View activateBtn, View compressBtnText, View introSlides,
            View loading, View title, int kind) {
        this.root = root;
        this.activateBtn = activateBtn;
        this.compressBtnText = compressBtnText;
        this.introSlides = introSlides;
        // The constructor's loading parameter is stored as loadingOverlay.
        this.loadingOverlay = loading;
        this.title = title;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
