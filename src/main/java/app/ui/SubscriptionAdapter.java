/*
 * RecyclerView adapter that lists purchasable packages as product tiles and tracks one selected
 * package. The constructor preselects the package whose SKU matches the monthly SKU string
 * resource. Each bind maps the SKU to a localized period name, shows the price, toggles the trial
 * badge and draws the tile highlighted or plain depending on whether it holds the selected
 * package. The tile's click listener is an ItemClickListener built from this adapter and the row
 * position.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvilia.purepixel.R;
import com.welvilia.purepixel.SubscribeActivity;
import com.revenuecat.purchases.Package;

import java.util.Iterator;
import java.util.List;

import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;


public final class SubscriptionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public SubscribeActivityHolder clickListener;
    public final List packages;
    /**
     * Compared with areEqual against each bound package; while it is null it matches no package,
     * so every tile is drawn plain.
     */
    public Package selectedPackage;

    public SubscriptionAdapter(SubscribeActivity subscribeActivity, List packages) {
        this.context = subscribeActivity;
        this.packages = packages;
        // The loop stops at the first package whose SKU passes the String.equals check against the
        // sub_monthly string. If none passes, selectedPackage stays null and no tile is
        // highlighted.
        Iterator it = packages.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            // The monthly string is fetched again for each package; a null SKU compares unequal
            // here and the loop moves on to the next package.
            if (Intrinsics.areEqual(((Package) match).getProduct().getSku(), this.context.getString(R.string.sub_monthly))) {
                break;
            }
        }
        this.selectedPackage = (Package) match;
    }

    @Override
    public final int getItemCount() {
        return this.packages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        String title;
        String expression;
        ProductTileHolder holder = (ProductTileHolder) viewHolder;
        List products = this.packages;
        // The SKU is logged under the PureStatus tag on every bind.
        String id = ((Package) products.get(position)).getProduct().getSku();
        Log.d("PureStatus", "Id: " + id);
        Context context = this.context;
        // For example, a SKU equal to the sub_yearly string gets the yearly title, while a null
        // SKU or one matching none of the three strings shows the fixed text Title.
        if (id != null) {
            if (Intrinsics.areEqual(id, context.getString(R.string.sub_weekly))) {
                title = context.getString(R.string.weekly);
                expression = "context.getString(R.string.weekly)";
                Intrinsics.checkNotNullExpressionValue(title, expression);
            } else if (Intrinsics.areEqual(id, context.getString(R.string.sub_monthly))) {
                title = context.getString(R.string.monthly);
                expression = "context.getString(R.string.monthly)";
                Intrinsics.checkNotNullExpressionValue(title, expression);
            } else if (Intrinsics.areEqual(id, context.getString(R.string.sub_yearly))) {
                title = context.getString(R.string.yearly);
                expression = "context.getString(R.string.yearly)";
                Intrinsics.checkNotNullExpressionValue(title, expression);
            } else {
                title = "Title";
            }
        } else {
            title = "Title";
        }
        holder.titleView.setText(title);
        holder.priceView.setText(((Package) products.get(position)).getProduct().getPrice());
        // Any non-null free trial period shows the badge; GONE removes it from layout so it takes
        // no space.
        holder.trialView.setVisibility(((Package) products.get(position)).getProduct().getFreeTrialPeriod() != null ? View.VISIBLE : View.GONE);
        // Selection is decided by equality between the stored package and this row's package, so a
        // change to selectedPackage shows only after the row is bound again.
        boolean isSelected = Intrinsics.areEqual(this.selectedPackage, products.get(position));
        View view = holder.itemButton;
        // color holds a color resource id, which getColor resolves against the adapter's context
        // below.
        int color;
        if (isSelected) {
            view.setBackgroundResource(R.drawable.rounded_green_white_border);
            color = R.color.blackDark;
        } else {
            view.setBackgroundResource(R.drawable.rounded_white_border);
            color = R.color.dtd6;
        }
        holder.titleView.setTextColor(context.getColor(color));
        // The click listener captures the position index passed to this bind.
        view.setOnClickListener(new ItemClickListener(this, position, 2));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_tile, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ProductTileHolder(v);
    }
}
