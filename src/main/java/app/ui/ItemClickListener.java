/*
 * Handles taps for several lists through one listener, where kind picks the branch and owner and
 * index identify the tapped row. Kind 0 toggles photo selection in a PhotoAdapter, 1 opens a video
 * for compression from a VideoAdapter, 2 picks a subscription package, and any other kind moves a
 * dots indicator's pager. Each branch casts owner to the type its kind expects, so a listener
 * built with a mismatched owner fails with ClassCastException. In branch 0, selection state lives
 * both in the row data and in MainActivity.selectedPhotos, and the branch keeps the two in step.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.MainActivity;
import com.welvilia.purepixel.R;
import com.welvilia.purepixel.SubscribeActivity;
import com.revenuecat.purchases.models.StoreProduct;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.compress.CompressActions;
import app.ads.ui.MainBinding;
import app.ads.ui.SubscribeBinding;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; owner must be of the type that branch casts to.
     */
    public final int kind;
    public final Object owner;
    public final int index;

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Object owner = this.owner;
        // Used when the indicator has no pager: index < 0 never holds for a valid row, so the tap
        // is ignored.
        int noPagerCount = 0;
        switch (this.kind) {
            case 0: {
                PhotoAdapter adapter = (PhotoAdapter) owner;
                ArrayList photoData = adapter.photoData;
                String url;
                ActivityRef ref;
                boolean select;
                // A selected row is being deselected; an unselected row is being selected, but
                // only while showChecks allows more picks.
                if (((PhotoData) photoData.get(index)).isSelected) {
                    url = ((PhotoData) photoData.get(index)).url;
                    ref = adapter.listener;
                    // Without a listener only the row flag flips, and MainActivity's list,
                    // selection bar and pick limit are left untouched.
                    if (ref == null) {
                        ((PhotoData) photoData.get(index)).isSelected = false;
                        adapter.notifyItemChanged(index);
                        return;
                    }
                    select = false;
                } else {
                    // showChecks is false once the limit is reached, so tapping an unselected row
                    // only shows a toast and the row stays unselected.
                    if (!adapter.showChecks) {
                        Context context = adapter.context;
                        String message = context.getString(R.string.photo_limit);
                        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.photo_limit)");
                        CompressActions.showToast(context, message);
                        return;
                    }
                    url = ((PhotoData) photoData.get(index)).url;
                    ref = adapter.listener;
                    if (ref == null) {
                        ((PhotoData) photoData.get(index)).isSelected = true;
                        adapter.notifyItemChanged(index);
                        return;
                    }
                    select = true;
                }
                Intrinsics.checkNotNullParameter(url, "url");
                MainActivity mainActivity = ref.activity;
                if (select) {
                    ArrayList selectedPhotos = mainActivity.selectedPhotos;
                    Intrinsics.checkNotNull(selectedPhotos);
                    // add does not check for duplicates; the isSelected test above keeps a url
                    // from being added twice through this path.
                    selectedPhotos.add(url);
                } else {
                    ArrayList selectedPhotos = mainActivity.selectedPhotos;
                    Intrinsics.checkNotNull(selectedPhotos);
                    selectedPhotos.remove(url);
                }
                ArrayList selectedPhotos = mainActivity.selectedPhotos;
                Intrinsics.checkNotNull(selectedPhotos);
                // The selection bar is shown while at least one photo is picked and hidden again
                // when the last one is removed.
                if (selectedPhotos.size() > 0) {
                    MainBinding mainBinding = mainActivity.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding.selectionBar.setVisibility(View.VISIBLE);
                } else {
                    MainBinding mainBinding = mainActivity.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding.selectionBar.setVisibility(View.GONE);
                }
                // Example: picking the eighth photo makes the size 8 and turns showChecks off;
                // deselecting one drops it to 7 and turns it back on.
                PhotoAdapter photoAdapter = mainActivity.photoAdapter;
                Intrinsics.checkNotNull(photoAdapter);
                ArrayList photosForLimit = mainActivity.selectedPhotos;
                Intrinsics.checkNotNull(photosForLimit);
                // no further photos can be picked once eight are selected
                photoAdapter.showChecks = photosForLimit.size() != 8;
                ((PhotoData) photoData.get(index)).isSelected = select;
                // The row flag is written after the activity list is updated, and
                // notifyItemChanged redraws only this row.
                adapter.notifyItemChanged(index);
                return;
            }
            case 1: {
                VideoAdapter videoAdapter = (VideoAdapter) owner;
                ArrayList videoData = videoAdapter.videoData;
                String url = ((VideoData) videoData.get(index)).url;
                Log.d("PureStatus", url);
                // The loading indicator is shown before the length check; if the binding is not
                // yet initialized this throws before any navigation.
                ActivityRef ref = videoAdapter.listener;
                if (ref != null) {
                    MainActivity mainActivity = ref.activity;
                    MainBinding mainBinding = mainActivity.binding;
                    if (mainBinding != null) {
                        mainBinding.loading.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                String videoUrl = ((VideoData) videoData.get(index)).url;
                long duration = ((VideoData) videoData.get(index)).duration;
                Context context = videoAdapter.context;
                // A duration below 240000 opens CompressActivity with url and duration extras;
                // 240000 or more shows the video_limit toast instead.
                if (duration < 240000L) {
                    Intent intent = new Intent(context, CompressActivity.class);
                    intent.putExtra("url", videoUrl);
                    intent.putExtra("duration", duration);
                    context.startActivity(intent);
                } else {
                    String message = context.getString(R.string.video_limit);
                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.video_limit)");
                    CompressActions.showToast(context, message);
                    // the refused video leaves the gallery usable again
                    if (ref != null && ref.activity.binding != null) {
                        ref.activity.binding.loading.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 2: {
                SubscriptionAdapter subscriptionAdapter = (SubscriptionAdapter) owner;
                SubscribeActivityHolder subscribeHolder = subscriptionAdapter.clickListener;
                List packages = subscriptionAdapter.packages;
                if (subscribeHolder != null) {
                    // The activity's selectedPackage is set first, and the price line and button
                    // text are then rebuilt for that package.
                    com.revenuecat.purchases.Package pkg = (com.revenuecat.purchases.Package) packages.get(index);
                    Intrinsics.checkNotNullParameter(pkg, "pkg");
                    SubscribeActivity subscribeActivity = subscribeHolder.activity;
                    subscribeActivity.selectedPackage = pkg;
                    SubscribeBinding subscribeBinding = subscribeActivity.binding;
                    if (subscribeBinding != null) {
                        String buildPriceLabel = SubscribeActivity.buildPriceLabel(subscribeActivity);
                        subscribeBinding.priceLine.setText(buildPriceLabel);
                        // the trial text only applies to the monthly plan when it offers a free trial
                        String freeTrialPeriod = null;
                        if (Intrinsics.areEqual(pkg.getProduct().getSku(), subscribeActivity.getString(R.string.sub_monthly))) {
                            com.revenuecat.purchases.Package selected = subscribeActivity.selectedPackage;
                            StoreProduct product;
                            if (selected != null && (product = selected.getProduct()) != null) {
                                freeTrialPeriod = product.getFreeTrialPeriod();
                            }
                        }
                        SubscribeBinding bindingForButtonText = subscribeActivity.binding;
                        if (bindingForButtonText != null) {
                            // The button shows the trial text when a free trial period was found,
                            // and otherwise subscribe_to filled with the period label for the
                            // package's sku.
                            String buttonText = freeTrialPeriod != null ? subscribeActivity.getString(R.string.trial) : subscribeActivity.getString(R.string.subscribe_to, subscribeActivity.getPeriodLabel(pkg.getProduct().getSku()));
                            bindingForButtonText.subscribeBtnText.setText(buttonText);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The adapter records the pick even when no holder is attached. notifyDataSetChanged
                // redraws every row so the previous pick loses its highlight too.
                subscriptionAdapter.selectedPackage = (com.revenuecat.purchases.Package) packages.get(index);
                subscriptionAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                DotsIndicator dotsIndicator = (DotsIndicator) owner;
                // Only a clickable indicator reacts, and only for an index below the pager's
                // count; the true argument animates the move.
                if (dotsIndicator.getDotsClickable()) {
                    Pager pager = dotsIndicator.getPager();
                    if (index < (pager != null ? pager.getCount() : noPagerCount)) {
                        Pager pagerToMove = dotsIndicator.getPager();
                        Intrinsics.checkNotNull(pagerToMove);
                        pagerToMove.setCurrentItem(index, true);
                    }
                }
                return;
            }
        }
    }

    /**
     * The arguments come in the order owner, index, kind, which differs from the field order.
     */
    public ItemClickListener(Object owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }
}
