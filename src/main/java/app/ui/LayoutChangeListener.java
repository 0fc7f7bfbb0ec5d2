/*
 * One-shot layout listener for the trim sheet. It positions the trim handles using sizes that are
 * only known after layout. Then it starts the thumbnail strip, player setup and trim-view refresh
 * in that order.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

// Runs once after the first layout: places the trim handles, then builds the
// thumbnail strip, sets up the player and refreshes the trim views.
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final FrameLayout trailingView;
    public final FrameLayout parentView;
    public final ImageView iconView;
    public final FrameLayout leadingView;
    public final TrimPlayerSheet owner;
    public final FrameLayout sizeView;

    public LayoutChangeListener(FrameLayout trailingView, FrameLayout parentView, ImageView iconView, FrameLayout leadingView, TrimPlayerSheet owner, FrameLayout sizeView) {
        this.trailingView = trailingView;
        this.parentView = parentView;
        this.iconView = iconView;
        this.leadingView = leadingView;
        this.owner = owner;
        this.sizeView = sizeView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes, including ones caused by the moves below, do not
        // repeat setup.
        v.removeOnLayoutChangeListener(this);
        // Right-aligns the trailing handle. For example, a parent 1000 px wide and a handle 40 px
        // wide gives x = 960.
        this.trailingView.setX(this.parentView.getWidth() - this.trailingView.getWidth());
        // Places the icon just past the leading handle's right edge.
        this.iconView.setX(this.leadingView.getWidth());
        // The strip is sized from sizeView's measured pixels, which are valid only now that layout
        // has run.
        this.owner.addThumbnailStrip(this.owner.videoUri, this.sizeView.getWidth(), this.sizeView.getHeight());
        this.owner.setupExoPlayer();
        this.owner.updateTrimViews();
    }
}
