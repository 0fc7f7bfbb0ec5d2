package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvilia.purepixel.R;

import f.q_2;
import i0.i_2;
import zc.f_2;

/**
 * Both index values run identical steps. The press animation starts on the card before the locale
 * is passed to q_2.n.
 */
public final class PressAnimationClickListener implements View.OnClickListener {
    public final CardHolder holder;
    public final LanguageAdapter adapter;
    public final i_2 locale;
    public final int index;

    public PressAnimationClickListener(CardHolder holder, LanguageAdapter adapter, i_2 locale, int index) {
        this.index = index;
        this.holder = holder;
        this.adapter = adapter;
        this.locale = locale;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                f_2.f(holder, "$holder");
                f_2.f(adapter, "this$0");
                f_2.f(locale, "$appLocale");
                // The animation is loaded again from adapter.context on every click, not cached.
                Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.press);
                holder.cardView.startAnimation(animation);
                q_2.n(locale);
                break;
            default:
                f_2.f(holder, "$holder");
                f_2.f(adapter, "this$0");
                f_2.f(locale, "$appLocale");
                Animation anim = AnimationUtils.loadAnimation(adapter.context, R.anim.press);
                holder.cardView.startAnimation(anim);
                q_2.n(locale);
                break;
        }
    }
}
