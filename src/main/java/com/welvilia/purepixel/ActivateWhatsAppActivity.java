/*
 * Shows the WhatsApp activation screen. It inflates its layout and checks that five required views
 * exist, failing with the missing view's resource name if one does not. It then wires the activate
 * button to an ActionClickListener. A Firestore listener registration can be stored on the
 * activity, and it is removed when the activity is destroyed.
 */
package com.welvilia.purepixel;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.whatsapp.ActivateWhatsAppBinding;


import com.google.firebase.firestore.ListenerRegistration;

import app.ui.ActionClickListener;

public final class ActivateWhatsAppActivity extends AppCompatActivity {

    /**
     * Holds a Firestore snapshot listener if one is attached; onDestroy removes it so it stops
     * firing after the screen is gone.
     */
    public ListenerRegistration userDocRegistration;
    public ActivateWhatsAppBinding binding;

    public boolean isSubmitting;

    /**
     * Same nested lookup pattern as the other screens. The binding is built only when all five
     * views are found, and the early return skips the exception.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up one by one; the first missing one is reported by its resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_activate_whats_app, null, false);
        int missingId = R.id.activateBtn;
        CardView activateBtn = view.findViewById(R.id.activateBtn);
        if (activateBtn != null) {
            missingId = R.id.compressBtnText;
            TextView compressBtnText = view.findViewById(R.id.compressBtnText);
            if (compressBtnText != null) {
                missingId = R.id.introSlides;
                LinearLayout introSlides = view.findViewById(R.id.introSlides);
                if (introSlides != null) {
                    missingId = R.id.loading;
                    FrameLayout loading = view.findViewById(R.id.loading);
                    if (loading != null) {
                        missingId = R.id.title;
                        TextView title = view.findViewById(R.id.title);
                        if (title != null) {
                            binding = new ActivateWhatsAppBinding((ConstraintLayout) view, activateBtn,
                                    compressBtnText, introSlides, loading, title, 2);
                            setContentView(binding.getRoot());


                            // The listener receives action code 0 and this activity, so the click
                            // handling can reach the binding and the fields of this activity.
                            binding.activateBtn.setOnClickListener(new ActionClickListener(0, ActivateWhatsAppActivity.this));
                            return;
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the lookup that failed, because it is set before each
        // findViewById.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The registration may never have been assigned, so removal is guarded by a null check.
        if (userDocRegistration != null) {
            userDocRegistration.remove();
        }
    }
}
