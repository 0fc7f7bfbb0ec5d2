package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvilia.purepixel.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import d0.j_2;
import f.q_2;
import i0.i_2;
import k1.d1_2;
import k1.e0_2;
import vc.d_2;
import wc.b_2;
import wc.k_2;

public final class LanguageAdapter extends e0_2 {
    public final Context context;

    public final Map<String, String> languages;

    public LanguageAdapter(Context context) {

        super();

        this.context = context;

        // Entry order here does not affect display; rows are ordered by sorted language code.
        languages = k_2.I0(
                new d_2("en", "English"),
                new d_2("hi", "हिन्दी"),
                new d_2("gu", "ગુજરાતી"),
                new d_2("es", "Español"),
                new d_2("ru", "Русский"),
                new d_2("in", "Bahasa Indonesia")
        );
    }

    @Override
    public d1_2 e(RecyclerView parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View v = layoutInflater.inflate(R.layout.list_view_card,parent,false);

        return new CardHolder(v);
    }

    @Override
    public void d(d1_2 h, final int position) {

        CardHolder holder = (CardHolder) h;

        // Language codes are listed in sorted order
        Object[] objects = languages.keySet().toArray(new Comparable[0]);

        // Both names refer to the same array, so sorting comparables also orders objects.
        Comparable[] comparables = (Comparable[]) objects;

        if (comparables.length > 1) {

            Arrays.sort(comparables);
        }

        // Position indexes the sorted codes en, es, gu, hi, in, ru, so position 4 shows Bahasa
        // Indonesia.
        final String key = (String) b_2.A0(objects).get(position);

        i_2 tag = i_2.a(key);

        i_2 current = q_2.c();

        holder.titleView.setText(languages.get(key));

        // Without app locales the device language counts as the selected one
        if (current.b() ? !Objects.equals(key,Locale.getDefault().getLanguage())

                : !Objects.equals(current,tag)) {

            // Only unselected rows get a click listener; the highlighted row ignores taps.
            holder.cardView.setCardBackgroundColor(j_2.a(context.getResources(),R.color.lightGray,null));

            holder.titleView.setTextColor(context.getColor(R.color.blackDark));

            holder.cardView.setOnClickListener((View.OnClickListener)new PressAnimationClickListener(holder,this,tag,current.b() ? 0 : 1));

        } else {

            holder.cardView.setCardBackgroundColor(j_2.a(context.getResources(),R.color.green,null));

            holder.titleView.setTextColor(context.getColor(R.color.white));
        }
    }

    @Override
    public int a() {

        // Count equals the map size, so every bound position has a sorted code.
        return languages.size();
    }
}
