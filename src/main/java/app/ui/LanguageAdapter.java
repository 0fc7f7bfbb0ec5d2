/*
 * Lists a fixed set of app languages in a RecyclerView, sorted by language code and shown under
 * their native names. Each bind compares its row's locale with the current per-app locales, or
 * with the device language when none are set. The matching row is drawn highlighted and cannot be
 * tapped. Every other row gets a PressAnimationClickListener that carries the row's LocaleList.
 */
package app.ui;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilia.purepixel.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Maps language codes to native display names; its size drives getItemCount, and its sorted
     * keys give the row order.
     */
    public final Map<String, String> languages;

    public LanguageAdapter(Context context) {

        super();

        this.context = context;

        languages = MapsKt.mapOf(
                new Pair<>("en", "English"),
                new Pair<>("hi", "हिन्दी"),
                new Pair<>("gu", "ગુજરાતી"),
                new Pair<>("es", "Español"),
                new Pair<>("ru", "Русский"),
                new Pair<>("in", "Bahasa Indonesia")
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View v = layoutInflater.inflate(R.layout.list_view_card,parent,false);

        return new CardHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        CardHolder holder = (CardHolder) viewHolder;

        // Language codes are listed in sorted order
        Object[] objects = languages.keySet().toArray(new Comparable[0]);

        // The cast yields the same array as objects, so sorting comparables also sorts objects.
        // With the six keys, position 0 binds "en" and position 5 binds "ru".
        Comparable[] comparables = (Comparable[]) objects;

        if (comparables.length > 1) {

            Arrays.sort(comparables);
        }

        final String key = (String) Arrays.asList(objects).get(position);

        LocaleList rowLocales = LocaleList.forLanguageTags(key);

        // An empty list here means no per-app language has been chosen.
        LocaleList appLocales = context.getSystemService(LocaleManager.class).getApplicationLocales();

        holder.titleView.setText(languages.get(key));

        // Without app locales the device language counts as the selected one
        if (appLocales.isEmpty() ? !Objects.equals(key,Locale.getDefault().getLanguage())

                : !Objects.equals(appLocales,rowLocales)) {

            holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.lightGray,null));

            holder.titleView.setTextColor(context.getColor(R.color.blackDark));

            // The last argument is 0 when no app locales are set and 1 otherwise, so the click
            // handler knows which case the row was bound under.
            holder.cardView.setOnClickListener((View.OnClickListener)new PressAnimationClickListener(holder,this,rowLocales,appLocales.isEmpty() ? 0 : 1));

        } else {

            holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.getResources(),R.color.green,null));

            holder.titleView.setTextColor(context.getColor(R.color.white));

            // The listener is cleared because recycled holders keep the listener from an earlier
            // bind, which would otherwise let the current language be tapped again.
            holder.cardView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {

        return languages.size();
    }
}
