/*
 * RecyclerView holder that looks up the row's card and title text view once, when the row is
 * created, so bind code can reach them without searching again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView titleView;

    public CardHolder(View itemView) {
        super(itemView);
        View card = itemView.findViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(card, "itemView.findViewById(R.id.card)");
        this.cardView = (CardView) card;
        // The title id comes from the purchases library's R class, not the app's; the layout must
        // hold a view with that id or the null check below throws.
        View title = itemView.findViewById(com.revenuecat.purchases.R.id.title);
        Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.title)");
        this.titleView = (TextView) title;
    }
}
