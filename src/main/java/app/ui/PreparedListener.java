/*
 * Once preparation completes, seeks the owner's music player to musicOffset, posts musicRunnable
 * on its music handler, then starts playback; the mediaPlayer argument itself is not used.
 */
package app.ui;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
        public final TrimPlayerSheet owner;

        public PreparedListener(TrimPlayerSheet owner) {
            this.owner = owner;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            this.owner.getMusicPlayer().seekTo(this.owner.musicOffset);
            this.owner.getMusicHandler().post(this.owner.musicRunnable);
            this.owner.getMusicPlayer().start();
        }
    }
