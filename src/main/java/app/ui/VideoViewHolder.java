/*
 * Looks up the thumbnail image and the duration text in an inflated video tile once, so each bind
 * reuses these views instead of searching again. A tile layout that lacks either id fails here,
 * when the holder is created, rather than at bind time.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.welvilia.purepixel.R;
import kotlin.jvm.internal.Intrinsics;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView durationText;
    public final ImageView thumbnail;

    public VideoViewHolder(View view) {
        super(view);
        View imageView = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.image)");
        this.thumbnail = (ImageView) imageView;
        View durationView = view.findViewById(R.id.durationText);
        Intrinsics.checkNotNullExpressionValue(durationView, "itemView.findViewById(R.id.durationText)");
        this.durationText = (TextView) durationView;
    }
}
