/*
 * Holds one of two unrelated sets of objects in the same twenty Object fields, depending only on
 * which constructor made the instance; nothing in the object records which. The static bind method
 * looks up a root view's children by id and passes them to the view constructor, and the typed
 * getters cast fields back to view types. The other constructor fills the fields with a graph of
 * ad objects built from the given components, each later field built from earlier ones and ending
 * with the object kept in playerView.
 */
package app.ads.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvilia.purepixel.R;
import com.google.android.gms.internal.ads.ay;
import com.google.android.gms.internal.ads.b00;
import com.google.android.gms.internal.ads.bo0;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.fv;
import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.h10;
import com.google.android.gms.internal.ads.ic1;
import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.ads.nc1;
import com.google.android.gms.internal.ads.qc1;
import com.google.android.gms.internal.ads.s21;
import com.google.android.gms.internal.ads.uy;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.ads.wy;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.ads.z90;
import com.google.android.gms.internal.ads.zd_2;

import java.util.List;

import progress.ProgressUpdater;

import factories.SharedFactory;

public final class PlayerLayout {
    // Each field holds a view when built from a layout, or a dependency when built for an ad component.
    public final Object root;
    public final Object firstCard;
    public final Object firstImage;
    public final Object secondCard;
    public final Object secondImage;
    public final Object thirdImage;
    public final Object fourthImage;
    public final Object fifthImage;
    public final Object sixthImage;
    public final Object seventhImage;
    public final Object eighthImage;
    public final Object thirdCard;
    public final Object ninthImage;
    public final Object firstFrame;
    public final Object secondFrame;
    public final Object thirdFrame;
    public final Object fourthFrame;
    public final Object tenthImage;
    public final Object playerView;
    public final Object eleventhImage;

    /**
     * Stores each argument unchanged in the field of the same name; any may be null, and bind
     * passes null for firstImage and for fifthImage through eighthImage because it looks up no
     * view id for them.
     */
    public PlayerLayout(ConstraintLayout root, CardView firstCard, ImageView firstImage, CardView secondCard, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage, ImageView eighthImage, CardView thirdCard, ImageView ninthImage, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, FrameLayout fourthFrame, ImageView tenthImage, PlayerView playerView, ImageView eleventhImage) {
        this.root = root;
        this.firstCard = firstCard;
        this.firstImage = firstImage;
        this.secondCard = secondCard;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.thirdCard = thirdCard;
        this.ninthImage = ninthImage;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.tenthImage = tenthImage;
        this.playerView = playerView;
        this.eleventhImage = eleventhImage;
    }

    /**
     * Builds the graph in dependency order, and every final field is assigned exactly once, so
     * moving a step above a field it reads would not compile. thirdCard keeps a reference to this
     * instance.
     */
    public PlayerLayout(fv appComponent, kv adComponent, bo0 adConfig, s21 adTarget) {
        this.thirdCard = this;
        this.firstCard = appComponent;
        this.secondCard = adComponent;
        this.root = adTarget;
        this.firstImage = new xy(adConfig);
        this.secondImage = new uy(adConfig);
        // This capacity-0 list stays empty; it becomes the first of the two lists nc1 receives.
        List emptyProviders = new java.util.ArrayList(0);
        // Two entries, P0 and Q0, matching the capacity given to the list.
        List pairProviders = new java.util.ArrayList(2);
        z90 firstEntry = adComponent.P0;
        pairProviders.add(firstEntry);
        pairProviders.add(adComponent.Q0);
        this.thirdImage = new nc1(emptyProviders, pairProviders);
        // Wraps the nc1 from the previous line together with the number 19.
        this.fourthImage = ProgressUpdater.create((nc1) this.thirdImage, 19);
        // g1, h1 and i1 go in first and j1 is appended after secondGroup is filled, so firstGroup
        // ends as g1, h1, i1, j1 (four, its capacity) and secondGroup as q1, r1, s1 (three).
        List firstGroup = new java.util.ArrayList(4);
        List secondGroup = new java.util.ArrayList(3);
        firstGroup.add(adComponent.g1);
        firstGroup.add(adComponent.h1);
        firstGroup.add(adComponent.i1);
        secondGroup.add(adComponent.q1);
        secondGroup.add(adComponent.r1);
        secondGroup.add(adComponent.s1);
        firstGroup.add(adComponent.j1);
        this.fifthImage = new nc1(firstGroup, secondGroup);
        // Same wrapping as fourthImage, applied to the four-and-three nc1 with the number 21.
        this.sixthImage = ProgressUpdater.create((nc1) this.fifthImage, 21);
        this.seventhImage = new vy(adConfig);
        this.eighthImage = new wy(adConfig);
        // Needs secondImage, seventhImage and eighthImage already set, plus adComponent's J0 and
        // o.
        this.ninthImage = new b00((qc1) this.secondImage, (qc1) this.seventhImage, adComponent.J0, (qc1) this.eighthImage, adComponent.o);
        this.tenthImage = ic1.b(SharedFactory.INSTANCE);
        // Whatever the local names say, v1 ends up in nc1's first list and u1 in its second.
        List singleCollection = new java.util.ArrayList(1);
        List singleProvider = new java.util.ArrayList(1);
        singleProvider.add(adComponent.u1);
        singleCollection.add(adComponent.v1);
        this.eleventhImage = new nc1(singleCollection, singleProvider);
        this.firstFrame = new h10((qc1) this.eleventhImage);
        // Gathers eight inputs: both adConfig wrappers, both ProgressUpdater results,
        // adComponent.t1, the b00, the shared-factory object and the h10 in firstFrame.
        this.secondFrame = new gz((qc1) this.firstImage, (qc1) this.secondImage, (qc1) this.fourthImage, (qc1) this.sixthImage, adComponent.t1, (qc1) this.ninthImage, (qc1) this.tenthImage, (qc1) this.firstFrame);
        this.thirdFrame = new cy(adTarget);
        this.fourthFrame = new ay(adTarget);
        // Built last because it reads secondFrame, thirdFrame and fourthFrame; appComponent.h and
        // the number 3 are passed as they are.
        this.playerView = ic1.b(new zd_2((qc1) this.secondFrame, (qc1) this.thirdFrame, (qc1) this.fourthFrame, appComponent.h, 3));
    }

    /**
     * Maps ids to constructor slots by position, so exo_delete_img goes to secondImage and
     * exo_wavebg to eleventhImage. The root must be a ConstraintLayout or the cast throws
     * ClassCastException, and an id absent from the hierarchy leaves its slot null.
     */
    public static PlayerLayout bind(android.view.View v) {
        return new PlayerLayout((ConstraintLayout) v, v.findViewById(R.id.exo_back), null, v.findViewById(R.id.exo_delete), v.findViewById(R.id.exo_delete_img), v.findViewById(R.id.exo_done_fill_left), v.findViewById(R.id.exo_done_fill_right), null, null, null, null, v.findViewById(R.id.exo_play_btn), v.findViewById(R.id.exo_play_img), v.findViewById(R.id.exo_seekbar), v.findViewById(R.id.exo_seekbar_handle_left), v.findViewById(R.id.exo_seekbar_handle_right), v.findViewById(R.id.exo_trim_frames), v.findViewById(R.id.exo_video_bar), v.findViewById(R.id.exo_video_player), v.findViewById(R.id.exo_wavebg));
    }

    /**
     * Each getter casts a field back to the type bind stored there; on an instance from the ad
     * constructor the fields hold other objects, so only bind's instances fit these casts.
     */
    public CardView getExoBack() { return (CardView) firstCard; }
    public CardView getExoDelete() { return (CardView) secondCard; }
    /**
     * Returns the view found under exo_delete_img, which bind puts in the secondImage slot.
     */
    public ImageView getThumbnail() { return (ImageView) secondImage; }
    public ImageView getExoDoneFillLeft() { return (ImageView) thirdImage; }
    public ImageView getExoDoneFillRight() { return (ImageView) fourthImage; }
    public CardView getExoPlayBtn() { return (CardView) thirdCard; }
    public ImageView getExoPlayImg() { return (ImageView) ninthImage; }
    public FrameLayout getExoSeekbar() { return (FrameLayout) firstFrame; }
    public FrameLayout getExoSeekbarHandleLeft() { return (FrameLayout) secondFrame; }
    public FrameLayout getExoSeekbarHandleRight() { return (FrameLayout) thirdFrame; }
    public FrameLayout getExoTrimFrames() { return (FrameLayout) fourthFrame; }
    public ImageView getExoVideoBar() { return (ImageView) tenthImage; }
    public PlayerView getExoVideoPlayer() { return (PlayerView) playerView; }
    public ImageView getExoWavebg() { return (ImageView) eleventhImage; }
}
