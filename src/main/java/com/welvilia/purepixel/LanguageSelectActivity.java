/*
 * Shows the language picker: it inflates its layout, checks that the close button, language list
 * and title bar exist, and stores them in the shared binding. It then gives the close button a
 * click action and fills the list through a LanguageAdapter in a vertical layout. If a view is
 * missing, creation stops with an exception naming it.
 */
package com.welvilia.purepixel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import databinding.IntroLanguageBinding;


import app.ui.ActionClickListener;
import app.ui.LanguageAdapter;

public final class LanguageSelectActivity extends AppCompatActivity {
    public IntroLanguageBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_language_select, null, false);
        // Each lookup first records its ID in missingId, so the exception below names whichever
        // view was absent first.
        int missingId = R.id.closeBtn;
        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        if (closeBtn != null) {
            missingId = R.id.langList;
            RecyclerView langList = view.findViewById(R.id.langList);
            if (langList != null) {
                missingId = R.id.titleBar;
                LinearLayout titleBar = view.findViewById(R.id.titleBar);
                if (titleBar != null) {
                    binding = new IntroLanguageBinding((ConstraintLayout) view, closeBtn, langList, titleBar, 12);
                    // The binding class serves several layouts; 12 selects this one.
                    ConstraintLayout root;
                    // Only case 11 is listed, so tag 12 takes the default branch; both branches
                    // pick the same root.
                    switch (12) {
                        case 11:
                            root = (ConstraintLayout) binding.root;
                            break;
                        default:
                            root = (ConstraintLayout) binding.root;
                            break;
                    }
                    setContentView(root);

                    // firstChild is closeBtn and secondChild is langList, as passed to the binding
                    // constructor.
                    binding.firstChild.setOnClickListener(new ActionClickListener(1, this));

                    // The single-argument LinearLayoutManager lays items out vertically, one
                    // language per row.
                    final var layoutManager = new LinearLayoutManager(this);

                    ((RecyclerView) binding.secondChild).setLayoutManager(layoutManager);
                    ((RecyclerView) binding.secondChild).setAdapter(new LanguageAdapter(this));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
