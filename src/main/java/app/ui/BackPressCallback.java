package app.ui;

import androidx.activity.OnBackPressedCallback;

// Enabled callback that swallows back presses.
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback() {
        // Passing true enables it at once; setEnabled(false) lets back navigation through again.
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
