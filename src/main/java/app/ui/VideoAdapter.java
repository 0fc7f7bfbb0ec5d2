package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.AdapterBase;
import app.list.ViewHolderBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.welvilia.purepixel.R;
import kotlin.jvm.internal.Intrinsics;
import textops.StringOps;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

/**
 * Grid adapter for video tiles showing a thumbnail and a minutes:seconds duration. It keeps the
 * given list itself, not a copy.
 */
public final class VideoAdapter extends AdapterBase {
    public final Context context;
    public PhotoSelectionHost listener;
    public final ArrayList videoData;

    public VideoAdapter(Context context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "videoData");
        this.context = context;
        this.videoData = arrayList;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.gallery_tile, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new VideoViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.videoData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolderBase;
        File file = new File(((VideoData) this.videoData.get(i)).url);
        // A row whose file no longer exists gets no thumbnail, no duration text and no click
        // listener.
        if (file.exists()) {
            Context context2 = this.context;
            RequestManager requestManager = Glide.c(context2).b(context2);
            ((RequestBuilder) new RequestBuilder(requestManager.D, requestManager, Drawable.class, requestManager.E).load(file)
                    .i(R.drawable.loading)).into(videoViewHolder.thumbnail);
            // Minutes and seconds are each taken modulo 60, so hours are dropped. 75000 ms gives
            // "1:15" and 3725000 ms (1 h 2 min 5 s) gives "2:05".
            String str = String.format("%01d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(((VideoData) this.videoData.get(i)).duration) % TimeUnit.HOURS.toMinutes(1)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(((VideoData) this.videoData.get(i)).duration) % TimeUnit.MINUTES.toSeconds(1))}, 2));
            Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
            // a zero minute count is shown as ":ss"
            videoViewHolder.durationText.setText(StringOps.replace(str, "0:", ":"));
            // Mode 1 marks the click as coming from this adapter; PhotoAdapter passes 0.
            videoViewHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 1));
        }
    }
}
