/*
 * Click listener for a language row. It plays the press animation on the row's card and then asks
 * the system LocaleManager to apply the stored locale list as the application's locales.
 */
package app.ui;

import android.app.LocaleManager;
import android.os.LocaleList;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvilia.purepixel.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both index values run identical steps. The press animation starts on the card before the locale
 * is passed to LocaleManager.setApplicationLocales.
 */
public final class PressAnimationClickListener implements View.OnClickListener {
    public final CardHolder holder;
    public final LanguageAdapter adapter;
    public final LocaleList locale;
    public final int index;

    /**
     * adapter supplies the context used both to load the animation and to reach the locale
     * service; index only picks a switch branch.
     */
    public PressAnimationClickListener(CardHolder holder, LanguageAdapter adapter, LocaleList locale, int index) {
        this.index = index;
        this.holder = holder;
        this.adapter = adapter;
        this.locale = locale;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(locale, "$appLocale");
                // The animation is loaded from the press resource on every click and started on
                // the card. startAnimation returns at once, so the locale change below does not
                // wait for the animation to finish.
                Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.press);
                holder.cardView.startAnimation(animation);
                adapter.context.getSystemService(LocaleManager.class).setApplicationLocales(locale);
                break;
            default:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(locale, "$appLocale");
                Animation anim = AnimationUtils.loadAnimation(adapter.context, R.anim.press);
                holder.cardView.startAnimation(anim);
                adapter.context.getSystemService(LocaleManager.class).setApplicationLocales(locale);
                break;
        }
    }
}
