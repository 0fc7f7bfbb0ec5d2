package app.ui;

import bc.e_2;
import cc.b_2;
import fc.i_2;
import zc.f_2;

/**
 * Three id strings cover six cases: indexes 0 and 3 pass the same one, 1 and 4 another, and 2 or
 * any other index the third. Every case passes 0.0f.
 */
public final class VideoCueAction implements b_2 {
    public final int index;

    public VideoCueAction(int i) {
        this.index = i;
    }

    @Override
    public final void a(e_2 youtubePlayer) {
        switch (this.index) {
            case 0:
                f_2.f(youtubePlayer, "youTubePlayer");
                ((i_2) youtubePlayer).a("yuZggroCRNE", 0.0f);
                return;
            case 1:
                f_2.f(youtubePlayer, "youTubePlayer");
                ((i_2) youtubePlayer).a("amUCKqsZxy0", 0.0f);
                return;
            case 2:
                f_2.f(youtubePlayer, "youTubePlayer");
                ((i_2) youtubePlayer).a("3n-l3nxW0so", 0.0f);
                return;
            case 3:
                f_2.f(youtubePlayer, "youTubePlayer");
                ((i_2) youtubePlayer).a("yuZggroCRNE", 0.0f);
                return;
            case 4:
                f_2.f(youtubePlayer, "youTubePlayer");
                ((i_2) youtubePlayer).a("amUCKqsZxy0", 0.0f);
                return;
            default:
                f_2.f(youtubePlayer, "youTubePlayer");
                ((i_2) youtubePlayer).a("3n-l3nxW0so", 0.0f);
                return;
        }
    }
}
