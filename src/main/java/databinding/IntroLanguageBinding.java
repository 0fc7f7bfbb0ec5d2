package databinding;

import android.view.View;

/**
 * View binding shared by several small screens; kind tells which layout it holds: 11 the intro
 * (dots indicator, linear layout, slides pager), 12 the language list (close button, list, title
 * bar).
 */
public final class IntroLanguageBinding {
    public final View root;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;
    public final int kind;

    public IntroLanguageBinding(View root, View firstChild, View secondChild, View thirdChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.kind = kind;
    }
}
