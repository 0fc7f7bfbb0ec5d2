/*
 * Feeds a RecyclerView grid of photo tiles from a list of PhotoData, one row per entry. Each bind
 * sets the tile's selection overlay from isSelected, loads the file through Glide with a loading
 * placeholder and attaches an ItemClickListener for the row; rows whose file is gone are blanked.
 * The list is held by reference, so the adapter shows the caller's changes to it once it is
 * notified of them.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.welvilia.purepixel.R;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<PhotoData> photoData;
    public ActivityRef listener;
    public boolean showChecks;

    public PhotoAdapter(Context context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "photoData");
        this.context = context;
        this.photoData = arrayList;
        this.showChecks = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the tile itself; the parent is still
        // passed so the tile's layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_photo_tile, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.photoData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        File file = new File(((PhotoData) this.photoData.get(position)).url);
        // The overlay is set before the file check, so a tile whose file is missing still shows
        // its selection state.
        if (((PhotoData) this.photoData.get(position)).isSelected) {
            imageViewHolder.selectionOverlay.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.selectionOverlay.setVisibility(View.GONE);
        }
        // A row whose file no longer exists shows no image and takes no tap; the holder may have
        // shown another row before.
        if (file.exists()) {
            Context glideContext = this.context;
            RequestManager requestManager = Glide.with(glideContext);
            requestManager.load(file)
                    .placeholder(R.drawable.loading).into(imageViewHolder.imageView);
            // The listener captures the position as it was at bind time. Mode 0 marks it as coming
            // from this adapter; VideoAdapter passes 1.
            imageViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
        } else {
            Glide.with(this.context).clear(imageViewHolder.imageView);
            imageViewHolder.imageView.setImageDrawable(null);
            imageViewHolder.itemView.setOnClickListener(null);
        }
    }
}
