/*
 * Feeds a RecyclerView grid of video tiles from a list of VideoData, one row per entry. Each bind
 * loads the file's thumbnail through Glide, shows its duration as minutes and seconds and attaches
 * an ItemClickListener for the row; rows whose file is gone are blanked. Unlike PhotoAdapter, it
 * has no selection overlay.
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
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ActivityRef listener;
    public final ArrayList<VideoData> videoData;

    public VideoAdapter(Context context, ArrayList videoData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(videoData, "videoData");
        this.context = context;
        this.videoData = videoData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_tile, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.videoData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolderBase;
        File file = new File(((VideoData) this.videoData.get(position)).url);
        if (file.exists()) {
            Context context = this.context;
            RequestManager requestManager = Glide.with(context);
            requestManager.load(file)
                    .placeholder(R.drawable.loading).into(videoViewHolder.thumbnail);
            // Minutes and seconds are each taken modulo 60, so hours are dropped: 125000 ms gives
            // "2:05", 3725000 ms (1 h 2 min 5 s) also gives "2:05", and 45000 ms gives "0:45",
            // which is then shown as ":45".
            String durationLabel = String.format("%01d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(((VideoData) this.videoData.get(position)).duration) % TimeUnit.HOURS.toMinutes(1)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(((VideoData) this.videoData.get(position)).duration) % TimeUnit.MINUTES.toSeconds(1))}, 2));
            Intrinsics.checkNotNullExpressionValue(durationLabel, "format(format, *args)");
            // a zero minute count is shown as ":ss"
            videoViewHolder.durationText.setText(durationLabel.startsWith("0:") ? durationLabel.substring(1) : durationLabel);
            // The click listener keeps the bind-time position and marks the row as coming from
            // this adapter with mode 1.
            videoViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
        } else {
            // the holder may have shown another row before
            Glide.with(this.context).clear(videoViewHolder.thumbnail);
            videoViewHolder.thumbnail.setImageDrawable(null);
            videoViewHolder.durationText.setText("");
            // With no click listener, the tile for a missing file ignores taps.
            videoViewHolder.itemView.setOnClickListener(null);
        }
    }
}
