package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.purepixel.R;

import k1.d1_2;
import zc.f_2;

public final class FeatureTileHolder extends d1_2 {
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    public FeatureTileHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image);
        f_2.e(findViewById, "itemView.findViewById(R.id.image)");
        this.imageView = (ImageView) findViewById;
        // The title id comes from com.revenuecat.purchases.R, not the app's R, so the inflated
        // layout must give its title view that same id.
        View findViewById2 = view.findViewById(com.revenuecat.purchases.R.id.title);
        f_2.e(findViewById2, "itemView.findViewById(R.id.title)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.subtitle);
        f_2.e(findViewById3, "itemView.findViewById(R.id.subtitle)");
        this.subtitleView = (TextView) findViewById3;
    }
}
