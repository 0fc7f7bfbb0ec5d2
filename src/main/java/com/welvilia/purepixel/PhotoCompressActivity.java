/*
 * Shows the pictures named in the launching Intent as thumbnails and turns each one into a
 * five-second H.264 video with FFmpegKit, adding a watermark unless the user is premium. onCreate
 * builds the view binding, reads the "urls" list and the "isDirect" flag, reserves one random .mp4
 * path in the cache per picture, and lays the thumbnails out in rows of four. compressPhoto
 * handles the single picture at compressedCount: it applies the EXIF rotation, caps the long side
 * at 1920 px, writes a JPEG, and starts an async FFmpeg run whose statistics and completion go to
 * CompressCallback. inputUrls, outputPaths, progressBars and badgeViews are filled in the same
 * order, so entry i of each list belongs to the same picture. onDestroy wipes the cache folders
 * that hold the intermediate and output files.
 */
package com.welvilia.purepixel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.exifinterface.media.ExifInterface;


import com.google.android.gms.ads.AdView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import imaging.ImageRotator;

import app.review.ReviewCardBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;


import app.compress.CompressActions;


import androidx.viewbinding.ViewBindings;

import app.ui.PhotoCompressClickListener;
import app.ui.CompressCallback;
import app.ui.BannerSetupListener;
import app.ui.PhotoBackCallback;

import app.photo.PhotoCompressBinding;


import app.common.GlobalVariable;

import kotlin.jvm.internal.Intrinsics;

import anim.ReviewAnimationListener;

import filters.ImageFilter;



/**
 * Holds every piece of screen state as a public field, so the listener and callback classes built
 * with this activity can read and change it directly. Most fields are Kotlin-style lateinit
 * properties: their readers check for null and throw UninitializedPropertyAccessException rather
 * than continuing with a missing value.
 */
public final class PhotoCompressActivity extends AppCompatActivity {
    /**
     * Set once in onCreate, and only after every required view has been found. Each later reader
     * copies it to a local and throws if it is still null, so no method here may run before
     * onCreate has bound the layout.
     */
    public PhotoCompressBinding binding;
    /**
     * Bound in onCreate to the app-private preferences file named "data"; it stays null until
     * then.
     */
    public SharedPreferences sharedPref;
    public boolean compressing;
    public boolean isReady;
    /**
     * The AdView created in onCreate and added as a child of the bannerAd frame, kept here so
     * other code can reach the same instance.
     */
    public AdView bannerView;
    /**
     * Zero-based position in tips. onResume indexes tips with it directly, so it must stay between
     * 0 and tips.length - 1, or an ArrayIndexOutOfBoundsException follows.
     */
    public int tipIndex;
    /**
     * Loaded from R.array.photo_tips in onCreate. onResume reads tips[tipIndex], so an empty array
     * would make that read throw even when tipIndex is 0.
     */
    public String[] tips;

    /**
     * Starts at 1 and is replaced by the size of the "urls" list when one arrives. It sets how
     * many output paths the reservation loop creates.
     */
    public int urlCount = 1;
    /**
     * Replaced in onCreate by the list from the Intent extras. Its order decides which output
     * path, progress bar and badge each picture gets.
     */
    public ArrayList<String> inputUrls = new ArrayList<>();
    /**
     * One random .mp4 path in cache/Output per picture, in the same order as inputUrls;
     * compressPhoto writes the video for inputUrls[i] to outputPaths[i].
     */
    public final ArrayList<String> outputPaths = new ArrayList<>();
    /**
     * Progress indicators from the thumbnail layouts, one per picture in inputUrls order. onCreate
     * hides each one when it is added.
     */
    public final ArrayList<LinearProgressIndicator> progressBars = new ArrayList<>();
    /**
     * Badge image views from the thumbnail layouts, stored in the same order as progressBars.
     */
    public final ArrayList<ImageView> badgeViews = new ArrayList<>();

    /**
     * Index of the picture that compressPhoto works on. It selects both the source in inputUrls
     * and the destination in outputPaths, so it must stay below the size of both lists.
     */
    public int compressedCount;
    /**
     * Taken from the "isDirect" extra and false when that extra is missing.
     */
    public boolean directMode;
    /**
     * Set to false by closeReviewCard as soon as the closing animation starts, not when it ends.
     */
    public boolean reviewCardOpen;
    /**
     * Binding for the review card. closeReviewCard needs it to be set, or it throws
     * UninitializedPropertyAccessException naming "reviewCardBinding".
     */
    public ReviewCardBinding reviewCard;


    /**
     * Looks up each required child of activity_photo_compress in a chain of null checks. The
     * binding is built only when all of them exist, and the method then loads preferences, the
     * banner and the tips. If the Intent carries a "urls" list, it reserves output paths, inflates
     * one thumbnail per picture and wires the buttons. A missing view falls through to the throw
     * at the end, whose message names the id that failed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Inflated with no parent and not attached, so the root ConstraintLayout itself becomes
        // the content view once setContentView runs further down.
        View rootView = getLayoutInflater().inflate(R.layout.activity_photo_compress, null, false);
        // id is reassigned before each lookup, so when a lookup returns null, control falls out of
        // the nested ifs with id still holding that view's resource id, and the final throw can
        // report it by name.
        int id = R.id.background;
        ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
        if (bgImg != null) {
            id = R.id.bannerAd;
            FrameLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
            if (bannerLay != null) {
                id = R.id.cardView;
                FrameLayout resultCard = ViewBindings.findChildViewById(rootView, id);
                if (resultCard != null) {
                    id = R.id.clipBox;
                    LinearLayout firstClipBox = ViewBindings.findChildViewById(rootView, id);
                    if (firstClipBox != null) {
                        id = R.id.clipBox2;
                        LinearLayout secondClipBox = ViewBindings.findChildViewById(rootView, id);
                        if (secondClipBox != null) {
                            id = R.id.closeBtn;
                            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
                            if (btnClose != null) {
                                id = R.id.compress;
                                CardView btnCompress = ViewBindings.findChildViewById(rootView, id);
                                if (btnCompress != null) {
                                    id = R.id.compressBtnText;
                                    TextView txtBtnCompress = ViewBindings.findChildViewById(rootView, id);
                                    if (txtBtnCompress != null) {
                                        id = R.id.ratebg;
                                        FrameLayout reviewBg = ViewBindings.findChildViewById(rootView, id);
                                        if (reviewBg != null) {
                                            id = R.id.reviewCardStub;
                                            ViewStub reviewStub = ViewBindings.findChildViewById(rootView, id);
                                            if (reviewStub != null) {
                                                id = R.id.shareBar;
                                                LinearLayout shareLay = ViewBindings.findChildViewById(rootView, id);
                                                if (shareLay != null) {
                                                    id = R.id.shareBtn;
                                                    CardView btnShare = ViewBindings.findChildViewById(rootView, id);
                                                    if (btnShare != null) {
                                                        id = R.id.stop;
                                                        CardView btnStop = ViewBindings.findChildViewById(rootView, id);
                                                        if (btnStop != null) {
                                                            id = R.id.tipCard;
                                                            CardView cardTip = ViewBindings.findChildViewById(rootView, id);
                                                            if (cardTip != null) {
                                                                id = R.id.tipCounter;
                                                                TextView txtTipCount = ViewBindings.findChildViewById(rootView, id);
                                                                if (txtTipCount != null) {
                                                                    id = R.id.tipLeft;
                                                                    FrameLayout tipPrev = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tipPrev != null) {
                                                                        id = R.id.tipRight;
                                                                        FrameLayout tipNext = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tipNext != null) {
                                                                            id = R.id.tipText;
                                                                            TextView txtTip = ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtTip != null) {
                                                                                id = R.id.trial;
                                                                                ImageView btnTrialBanner = ViewBindings.findChildViewById(rootView, id);
                                                                                if (btnTrialBanner != null) {
                                                                                    id = R.id.withoutWater;
                                                                                    FrameLayout getPremiumBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (getPremiumBtn != null) {
                                                                                        // Reached only when every lookup above has
                                                                                        // succeeded. Only from this point is binding
                                                                                        // non-null, and every later step relies on that.
                                                                                        binding = new PhotoCompressBinding((ConstraintLayout) rootView, bgImg, bannerLay, resultCard, firstClipBox, secondClipBox, btnClose, btnCompress, txtBtnCompress, reviewBg, reviewStub, shareLay, btnShare, btnStop, cardTip, txtTipCount, tipPrev, tipNext, txtTip, btnTrialBanner, getPremiumBtn);
                                                                                        setContentView((ConstraintLayout) rootView);

                                                                                        // App preferences
                                                                                        SharedPreferences prefs = getSharedPreferences("data", MODE_PRIVATE);
                                                                                        // Throws a NullPointerException whose message is the
                                                                                        // quoted expression if the platform call gave null.
                                                                                        // The preferences are stored only after this check
                                                                                        // passes.
                                                                                        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(\"data\", 0)");
                                                                                        sharedPref = prefs;

                                                                                        // Banner ad view
                                                                                        AdView banner = new AdView(this);
                                                                                        bannerView = banner;
                                                                                        PhotoCompressBinding bannerBinding = binding;
                                                                                        if (bannerBinding != null) {
                                                                                            // The banner lives inside the bannerAd frame.
                                                                                            // onResume hides that whole frame for premium users,
                                                                                            // which also hides this AdView.
                                                                                            bannerBinding.bannerAd.addView(banner);
                                                                                        } else {
                                                                                            // The helper always throws, so the "throw null"
                                                                                            // after it is never reached; it only closes the
                                                                                            // branch. The same pair appears after every binding
                                                                                            // read in this class.
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        // Tips Initialization
                                                                                        String[] tipArr = getResources().getStringArray(R.array.photo_tips);
                                                                                        // Same null guard as for the preferences. An empty
                                                                                        // array passes this check but would break the
                                                                                        // tips[tipIndex] read in onResume.
                                                                                        Intrinsics.checkNotNullExpressionValue(tipArr, "resources.getStringArray(R.array.photo_tips)");
                                                                                        tips = tipArr;

                                                                                        // Only non-premium users get the global-layout
                                                                                        // listener on the banner frame. Premium users never
                                                                                        // get one, and onResume also hides the frame for
                                                                                        // them.
                                                                                        if (!GlobalVariable.isPremium) {
                                                                                            PhotoCompressBinding mainBinding = binding;
                                                                                            if (mainBinding != null) {
                                                                                                // BannerSetupListener is built with this activity
                                                                                                // and the value 1, and it fires on every layout pass
                                                                                                // of the bannerAd view tree.
                                                                                                mainBinding.bannerAd.getViewTreeObserver().addOnGlobalLayoutListener(new BannerSetupListener(this, 1));
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        }
                                                                                        // Registered with this activity as lifecycle owner,
                                                                                        // so the back callback is active only while the
                                                                                        // activity is started and is removed when it is
                                                                                        // destroyed.
                                                                                        getOnBackPressedDispatcher().addCallback(this, new PhotoBackCallback(this));

                                                                                        // getExtras gives null when the Intent has no extras
                                                                                        // at all. In that case only "Url null" is logged,
                                                                                        // and no thumbnails or button listeners are set up.
                                                                                        Bundle parameters = getIntent().getExtras();
                                                                                        if (parameters != null) {
                                                                                            // getStringArrayList returns null when the key is
                                                                                            // missing or holds another type. A null list skips
                                                                                            // everything below, including the button listeners.
                                                                                            ArrayList<String> urls = parameters.getStringArrayList("urls");
                                                                                            directMode = parameters.getBoolean("isDirect", false);
                                                                                            // Logs the list size, or the text "null" when the
                                                                                            // list is missing, since String.valueOf on a null
                                                                                            // Integer gives "null".
                                                                                            Log.d("PureStatus", String.valueOf(urls != null ? Integer.valueOf(urls.size()) : null));
                                                                                            if (urls != null) {
                                                                                                // The list from the extras becomes the working list,
                                                                                                // and urlCount follows its size. For example, three
                                                                                                // pictures give urlCount 3.
                                                                                                inputUrls = urls;
                                                                                                urlCount = urls.size();
                                                                                                
                                                                                                // mkdirs is harmless when the folders already exist.
                                                                                                // Output receives the FFmpeg results, and onDestroy
                                                                                                // deletes both folders recursively.
                                                                                                new File(getCacheDir(), "Output").mkdirs();
                                                                                                new File(getCacheDir(), "Thumbs").mkdirs();

                                                                                                // A local copy of urlCount. The reservation loop
                                                                                                // below compares against it, so changes to the field
                                                                                                // during the loop would not move its end.
                                                                                                int count = urlCount;
                                                                                                // An empty list skips the loop, so no output paths
                                                                                                // are reserved. With three pictures the loop runs
                                                                                                // for pathNumber 1, 2 and 3, which gives three paths.
                                                                                                if (1 <= count) {
                                                                                                    int pathNumber = 1;
                                                                                                    do {
                                                                                                        // Each path has a fresh random UUID name, for
                                                                                                        // example <cacheDir>/Output/<uuid>.mp4, so different
                                                                                                        // pictures and different launches never share an
                                                                                                        // output file.
                                                                                                        String outPath = getCacheDir().getAbsolutePath() + "/Output/" + UUID.randomUUID() + ".mp4";
                                                                                                        outputPaths.add(outPath);
                                                                                                        // The loop stops right after the path for pathNumber
                                                                                                        // == count is added, which gives exactly count
                                                                                                        // entries in outputPaths.
                                                                                                        if (pathNumber == count) break;
                                                                                                        pathNumber++;
                                                                                                    } while (true);
                                                                                                }

                                                                                                // Holds thumbnails 0 to 3. It gets no explicit
                                                                                                // layout params, so it takes the defaults that
                                                                                                // clipBox gives a child added without them.
                                                                                                LinearLayout rowOne = new LinearLayout(this);
                                                                                                rowOne.setOrientation(LinearLayout.HORIZONTAL);
                                                                                                rowOne.setGravity(Gravity.CENTER);

                                                                                                // Holds thumbnails from index 4 onward. It fills the
                                                                                                // parent's width with weight 1, so the weighted
                                                                                                // children inside share the whole row.
                                                                                                LinearLayout rowTwo = new LinearLayout(this);
                                                                                                rowTwo.setOrientation(LinearLayout.HORIZONTAL);
                                                                                                rowTwo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                                                                                                rowTwo.setGravity(Gravity.CENTER);

                                                                                                // Counts pictures in list order. currentIndex keeps
                                                                                                // the value before the increment, so the first
                                                                                                // picture is 0.
                                                                                                int arrIndex = 0;
                                                                                                Iterator<String> urlIterator = inputUrls.iterator();
                                                                                                while (urlIterator.hasNext()) {
                                                                                                    String sourceUrl = urlIterator.next();
                                                                                                    // This zero-based index picks the row below and
                                                                                                    // marks the first picture, whose image also fills
                                                                                                    // the screen background.
                                                                                                    int currentIndex = arrIndex++;
                                                                                                    Log.d("PureStatus", sourceUrl);

                                                                                                    LayoutInflater inflater = getLayoutInflater();
                                                                                                    PhotoCompressBinding thumbBinding = binding;
                                                                                                    if (thumbBinding != null) {
                                                                                                        // clipBox is passed as parent only so the
                                                                                                        // thumbnail's root layout params are read correctly.
                                                                                                        // With attach set to false, the view is not added
                                                                                                        // here; it goes into rowOne or rowTwo below.
                                                                                                        View thumbView = inflater.inflate(R.layout.pic_thumb_layout, thumbBinding.clipBox, false);

                                                                                                        // Same pattern as above: thumbChildId always holds the id
                                                                                                        // being looked up, so the throw after the checks
                                                                                                        // names the missing view.
                                                                                                        int thumbChildId = R.id.badge;
                                                                                                        ImageView badge = ViewBindings.findChildViewById(thumbView, thumbChildId);
                                                                                                        if (badge != null) {
                                                                                                            thumbChildId = R.id.card;
                                                                                                            // The card is only checked for presence; no
                                                                                                            // reference to it is kept.
                                                                                                            if (((CardView) ViewBindings.findChildViewById(thumbView, thumbChildId)) != null) {
                                                                                                                thumbChildId = R.id.image;
                                                                                                                ImageView thumb = ViewBindings.findChildViewById(thumbView, thumbChildId);
                                                                                                                if (thumb != null) {
                                                                                                                    thumbChildId = R.id.progressBar;
                                                                                                                    LinearProgressIndicator progress = ViewBindings.findChildViewById(thumbView, thumbChildId);
                                                                                                                    if (progress != null) {
                                                                                                                        // The thumbnail layout's root is expected to be a
                                                                                                                        // ConstraintLayout. The cast throws
                                                                                                                        // ClassCastException if it is not.
                                                                                                                        ConstraintLayout thumbLayout = (ConstraintLayout) thumbView;

                                                                                                                        // The first picture, blurred, fills the background
                                                                                                                        if (currentIndex == 0) {
                                                                                                                            RequestManager manager = Glide.with(this);
                                                                                                                            RequestBuilder backgroundRequest = manager.load(sourceUrl);
                                                                                                                            RequestOptions requestOptions = new RequestOptions();
                                                                                                                            // Transforms run in the order applied: the image is
                                                                                                                            // first center-cropped to the background view's
                                                                                                                            // bounds, and then ImageFilter runs on the cropped
                                                                                                                            // result. The blurry drawable shows until loading
                                                                                                                            // finishes.
                                                                                                                            RequestBuilder blurredRequest = (RequestBuilder) ((RequestBuilder) backgroundRequest.apply(requestOptions.transform(new CenterCrop()))
                                                                                                                                    .transform(new ImageFilter())).placeholder(R.drawable.blurry);
                                                                                                                            PhotoCompressBinding backgroundBinding = binding;
                                                                                                                            if (backgroundBinding == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // Only picture 0 reaches this line, so the
                                                                                                                            // background shows the first picture no matter how
                                                                                                                            // many there are.
                                                                                                                            blurredRequest.into(backgroundBinding.background);
                                                                                                                        }

                                                                                                                        // Glide.with(this) ties each request to this
                                                                                                                        // activity's lifecycle. Every thumbnail shows the
                                                                                                                        // blurry placeholder until its own picture has
                                                                                                                        // loaded.
                                                                                                                        RequestManager thumbManager = Glide.with(this);
                                                                                                                        ((RequestBuilder) thumbManager.load(sourceUrl)
                                                                                                                                .placeholder(R.drawable.blurry)).into(thumb);

                                                                                                                        // Width 0 with weight 1 gives each thumbnail an
                                                                                                                        // equal share of its row. Four thumbnails in rowOne
                                                                                                                        // each take a quarter of it.
                                                                                                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                                                                                                                        // Added in the same order as inputUrls, so
                                                                                                                        // progressBars.get(i) belongs to inputUrls.get(i).
                                                                                                                        // The bar starts hidden.
                                                                                                                        progressBars.add(progress);
                                                                                                                        progress.setVisibility(View.GONE);
                                                                                                                        // Kept in the same order as progressBars, so one
                                                                                                                        // index reaches both views of a picture.
                                                                                                                        badgeViews.add(badge);
                                                                                                                        thumbLayout.setLayoutParams(params);
                                                                                                                        Log.d("PureStatus", "Clip No " + currentIndex);

                                                                                                                        // With six pictures, indices 0 to 3 go to rowOne and
                                                                                                                        // 4 and 5 go to rowTwo. Nothing caps rowTwo, so a
                                                                                                                        // ninth picture makes it five wide.
                                                                                                                        if (currentIndex < 4) rowOne.addView(thumbLayout);
                                                                                                                        else rowTwo.addView(thumbLayout);
                                                                                                                        // Skips the "missing view" throw below, which is
                                                                                                                        // reached only when a thumbnail lookup failed.
                                                                                                                        continue;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // thumbChildId still holds the id whose lookup
                                                                                                        // failed, so the message names that view in the
                                                                                                        // thumbnail layout.
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(thumbView.getResources().getResourceName(thumbChildId)));
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                }

                                                                                                PhotoCompressBinding clipBoxBinding = binding;
                                                                                                if (clipBoxBinding != null) {
                                                                                                    // rowOne is always added, even when the list is
                                                                                                    // empty and the row has no children.
                                                                                                    clipBoxBinding.clipBox.addView(rowOne);
                                                                                                    // rowTwo and clipBox2 are used only when there are
                                                                                                    // more than four pictures.
                                                                                                    if (rowTwo.getChildCount() > 0) {
                                                                                                        // A spacer with weight 4 minus the child count pads
                                                                                                        // a short second row. With six pictures, rowTwo has
                                                                                                        // 2 thumbnails and a spacer of weight 2, so each
                                                                                                        // thumbnail gets a quarter of the width, as in
                                                                                                        // rowOne. With eight or more pictures, no spacer is
                                                                                                        // added.
                                                                                                        if (rowTwo.getChildCount() < 4) {
                                                                                                            FrameLayout spacer = new FrameLayout(this);
                                                                                                            spacer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 4 - rowTwo.getChildCount()));
                                                                                                            rowTwo.addView(spacer);
                                                                                                        }
                                                                                                        PhotoCompressBinding rowTwoBinding = binding;
                                                                                                        if (rowTwoBinding != null) {
                                                                                                            rowTwoBinding.clipBox2.addView(rowTwo);
                                                                                                            PhotoCompressBinding clipBox2Binding = binding;
                                                                                                            if (clipBox2Binding != null) {
                                                                                                                // clipBox2 is made visible only here, so with four
                                                                                                                // or fewer pictures it stays in whatever visibility
                                                                                                                // the layout gives it.
                                                                                                                clipBox2Binding.clipBox2.setVisibility(View.VISIBLE);
                                                                                                            } else {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                        } else {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                    }
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }

                                                                                                // Button Event Handlers
                                                                                                PhotoCompressBinding withoutWaterBinding = binding;
                                                                                                if (withoutWaterBinding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Each of the seven views gets a
                                                                                                // PhotoCompressClickListener built with its own
                                                                                                // number, 0 to 6, and this activity. The number is
                                                                                                // the only thing that differs between these
                                                                                                // listeners.
                                                                                                withoutWaterBinding.withoutWater.setOnClickListener(new PhotoCompressClickListener(0, this));
                                                                                                PhotoCompressBinding doneBinding = binding;
                                                                                                if (doneBinding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // doneButton and homeButton are fields of
                                                                                                // PhotoCompressBinding that are not among the views
                                                                                                // looked up above.
                                                                                                doneBinding.doneButton.setOnClickListener(new PhotoCompressClickListener(1, this));
                                                                                                PhotoCompressBinding tipRightBinding = binding;
                                                                                                if (tipRightBinding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                tipRightBinding.tipRight.setOnClickListener(new PhotoCompressClickListener(2, this));
                                                                                                PhotoCompressBinding tipLeftBinding = binding;
                                                                                                if (tipLeftBinding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                tipLeftBinding.tipLeft.setOnClickListener(new PhotoCompressClickListener(3, this));
                                                                                                PhotoCompressBinding shareBinding = binding;
                                                                                                if (shareBinding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                shareBinding.shareBtn.setOnClickListener(new PhotoCompressClickListener(4, this));
                                                                                                PhotoCompressBinding compressBinding = binding;
                                                                                                if (compressBinding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                compressBinding.compress.setOnClickListener(new PhotoCompressClickListener(5, this));
                                                                                                PhotoCompressBinding homeBinding = binding;
                                                                                                if (homeBinding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                homeBinding.homeButton.setOnClickListener(new PhotoCompressClickListener(6, this));
                                                                                            }
                                                                                        } else {
                                                                                            // Reached only when the Intent carried no extras at
                                                                                            // all. A bundle without "urls" goes silently through
                                                                                            // the branch above instead.
                                                                                            Log.d("PureStatus", "Url null");
                                                                                        }
                                                                                        // Returning here skips the "missing view" throw
                                                                                        // below, which only the failed-lookup path reaches.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the resource id of the first view that was not found, and getResourceName
        // turns it into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Refreshes the tip text and the one-based counter each time the screen comes back. For
     * premium users it also switches the compress button text and hides both the premium button
     * and the banner frame. Non-premium users keep whatever state is already showing, because
     * nothing here changes it back.
     */
    @Override
    public final void onResume() {
        super.onResume();
        PhotoCompressBinding tipTextBinding = binding;
        if (tipTextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String[] tipList = tips;
        if (tipList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tips");
            throw null;
        }
        // tips[tipIndex] is read directly, with no range check.
        tipTextBinding.tipText.setText(tipList[tipIndex]);
        PhotoCompressBinding tipCounterBinding = binding;
        if (tipCounterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String[] allTips = tips;
        if (allTips == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tips");
            throw null;
        }
        // The counter is one-based: with tipIndex 0 and five tips, tip_counter gets the arguments
        // 1 and 5.
        tipCounterBinding.tipCounter.setText(getString(R.string.tip_counter, tipIndex + 1, allTips.length));

        // GlobalVariable.isPremium is read again on every resume, so a user who becomes premium
        // while away sees the change when returning.
        if (GlobalVariable.isPremium) {
            PhotoCompressBinding buttonTextBinding = binding;
            if (buttonTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            buttonTextBinding.compressBtnText.setText(getString(R.string.compress));

            PhotoCompressBinding withoutWaterBinding = binding;
            if (withoutWaterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            withoutWaterBinding.withoutWater.setVisibility(View.GONE);

            PhotoCompressBinding bannerBinding = binding;
            if (bannerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bannerBinding.bannerAd.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the picture at compressedCount into a video: it decodes the file, rotates it by its
     * EXIF orientation, scales it so the long side is at most 1920 px, and saves it as a JPEG
     * under cache/Input. It then builds an FFmpeg command that loops that single frame for five
     * seconds, adds a bottom-right watermark unless the user is premium, and writes the H.264
     * result to outputPaths[compressedCount]. The FFmpeg run is asynchronous, so the method
     * returns before the video exists. Any throwable, checked or not, is passed on unchanged to
     * the caller.
     */
    public final void compressPhoto() {
        try {
            // The statistics callback is global to FFmpegKit, so each call replaces the one
            // registered before, and the latest run's callback is the one that fires.
            FFmpegKitConfig.enableStatisticsCallback(new CompressCallback(this));
            
            // compressedCount must be a valid index here; otherwise, the IndexOutOfBoundsException
            // is rethrown to the caller. The entry is used as a file path by both BitmapFactory
            // and ExifInterface.
            String sourcePath = inputUrls.get(compressedCount);
            Intrinsics.checkNotNullExpressionValue(sourcePath, "inUrls[compressedCount]");
            
            // The watermark path is fetched even for premium users but is used only in the
            // non-premium filter string.
            String watermarkPath = CompressActions.getWatermarkPath(this);
            Log.d("Cool", watermarkPath);
            
            // decodeFile returns null for an unreadable or non-image file. The later
            // bitmap.getWidth() then throws a NullPointerException, which is rethrown.
            Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
            // The EXIF data is read from the original file, not from the decoded bitmap, because
            // decoding keeps the pixels as stored and does not apply the orientation tag.
            ExifInterface exif = new ExifInterface(sourcePath);
            
            // The tag is a string, and a missing tag gives null. Both a missing tag and a
            // non-numeric one leave orientation at 0, which means no rotation.
            String orientationTag = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            int orientation = 0;
            if (orientationTag != null) {
                try {
                    orientation = Integer.parseInt(orientationTag);
                } catch (NumberFormatException e) {
                    // Parse failed, fallback to 0
                }
            }
            
            int rotationDegree = 0;
            // These follow the EXIF orientation values: 3 turns 180 degrees, 6 turns 90 and 8
            // turns 270. The mirrored values 2, 4, 5 and 7, like any other value, fall to 0.
            switch (orientation) {
                case 3: rotationDegree = 180; break;
                case 6: rotationDegree = 90; break;
                case 8: rotationDegree = 270; break;
                default: rotationDegree = 0; break;
            }
            // ImageRotator.rotate is called only for a non-zero angle, so unrotated pictures keep
            // their decoded bitmap.
            if (rotationDegree != 0) {
                bitmap = ImageRotator.rotate(bitmap, rotationDegree);
            }

            // Fit the longer side within 1920 px
            int targetWidth;
            int targetHeight;
            // The size is taken after rotation, so for a portrait photo stored sideways with
            // orientation 6, width and height are already swapped here.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            
            // A landscape picture caps its width. A portrait or square picture takes the else
            // branch and caps its height, so a square 2400 by 2400 becomes 1920 by 1920.
            if (width > height) {
                targetWidth = Math.min(1920, width);
                // Integer division rounds down. For 4000 by 3000: targetWidth = min(1920, 4000) =
                // 1920, and targetHeight = 3000 * 1920 / 4000 = 1440. A picture already under 1920
                // keeps its size, because nothing is scaled up.
                targetHeight = height * targetWidth / width;
            } else {
                targetHeight = Math.min(1920, height);
                // For 3003 by 4000: targetHeight = 1920, and targetWidth = 3003 * 1920 / 4000 =
                // 1441, rounded down from 1441.44. The FFmpeg crop later trims that odd width.
                targetWidth = width * targetHeight / height;
            }
            
            // Filtering is on, so downscaling uses bilinear sampling instead of nearest neighbour.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(this, width, height, filter)");
            
            // cache/Input is not made in onCreate, so it is created here on each call. onDestroy
            // removes it together with Output and Thumbs.
            new File(getCacheDir(), "Input").mkdirs();
            // Each call gets a new random file name, so successive pictures never overwrite each
            // other's intermediate JPEG.
            String inputImagePath = getCacheDir().getAbsolutePath() + "/Input/" + UUID.randomUUID() + ".jpg";
            
            // The stream is closed on both paths below: with the error attached if writing failed,
            // or normally after success.
            FileOutputStream fos = new FileOutputStream(new File(inputImagePath));
            try {
                // Quality 100 keeps the JPEG as close to the scaled bitmap as possible, so the cap
                // at 1920 px is the only size reduction before FFmpeg.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    // closeFinally closes the stream, adds any close failure to the original
                    // throwable as a suppressed exception, and then the original throwable
                    // continues up.
                    CloseableKt.closeFinally(fos, throwable);
                }
            }
            // Reached only on success; here closeFinally simply closes the stream, and any close
            // failure is thrown as is.
            CloseableKt.closeFinally(fos, null);

            // Watermark setup
            String wmFilterArgs = "";
            // Non-premium output adds the watermark as a second input. Premium output runs a
            // single-input filter with the same loop, trim and crop.
            if (!GlobalVariable.isPremium) {
                // In this filter graph, input 1 is the watermark and input 0 is the photo.
                // scale2ref sizes the watermark to 30% of the photo width and keeps its own aspect
                // ratio, and overlay puts it in the bottom-right corner. For a 1920 by 1440 photo
                // and a 4:1 watermark, the logo becomes 576 by 144 and sits at x 1344, y 1296. The
                // photo's frame is then repeated forever, cut to five seconds, and cropped to even
                // width and height.
                wmFilterArgs = String.join("",
                        "-i '", watermarkPath, "' -filter_complex '[1][0]scale2ref=w=iw*0.3:h=ow/mdar[logo][Video];[Video][logo]overlay=W-w:H-h,loop=-1:1:0,trim=duration=5,crop=trunc(iw/2)*2:trunc(ih/2)*2'"
                );
            } else {
                // loop=-1:1:0 repeats the first frame without end, trim=duration=5 stops after
                // five seconds, and the crop rounds each side down to an even number, so 1441 by
                // 1920 becomes 1440 by 1920. Even sizes are needed for yuv420p.
                wmFilterArgs = "-filter:v 'loop=-1:1:0,trim=duration=5,crop=trunc(iw/2)*2:trunc(ih/2)*2'";
            }

            // FFmpeg command: loops the still image into a 5 second H.264 video
            String command = new StringBuilder().append("-i \"").append(inputImagePath).append("\" ").append(wmFilterArgs).append("  -pix_fmt yuv420p -c:v libx264 ")
                    .append(outputPaths.get(compressedCount)).toString();
            
            // The finished command looks like: -i "<cache>/Input/<uuid>.jpg" <filter args>
            // -pix_fmt yuv420p -c:v libx264 <cache>/Output/<uuid>.mp4. The output path is not
            // quoted, so it depends on the cache path having no spaces. The same callback class is
            // used for completion as for the statistics above.
            CompressCallback completeCallback = new CompressCallback(this);
            // executeAsync returns at once. The video is ready only when the completion callback
            // runs, and any follow-up work on this picture belongs there.
            FFmpegKit.executeAsync(command, completeCallback);
        } catch (Throwable error) {
            // rethrow never returns. Putting "throw" in front of it lets this method end the catch
            // block without declaring checked exceptions.
            throw rethrow(error);
        }
    }

    /**
     * Deletes the three cache folders recursively when the activity is destroyed, so any video
     * still in cache/Output is lost unless it was copied elsewhere before.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("PureStatus", "Deleting..");
        
        // deleteRecursively also succeeds when the folder was never created, so Input is removed
        // safely even if compressPhoto never ran.
        FilesKt.deleteRecursively(new File(getCacheDir(), "Output"));
        FilesKt.deleteRecursively(new File(getCacheDir(), "Thumbs"));
        FilesKt.deleteRecursively(new File(getCacheDir(), "Input"));
        
    }

    /**
     * Marks the review card as closed and starts the zoomout animation on it. The
     * ReviewAnimationListener built with this activity and the value 2 receives that animation's
     * start, end and repeat events.
     */
    public final void closeReviewCard() {
        // reviewCardOpen is cleared before the new animation starts, whatever state it was in.
        reviewCardOpen = false;
        // A fresh Animation is loaded on each call, so its listener belongs only to this close.
        Animation zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoomout);
        zoomAnim.setAnimationListener(new ReviewAnimationListener(this, 2));
        
        // reviewCard must have been set before this call. Otherwise the method throws, after
        // reviewCardOpen has already been set to false and with the animation loaded but not
        // started.
        ReviewCardBinding reviewBinding = reviewCard;
        if (reviewBinding != null) {
            reviewBinding.card.startAnimation(zoomAnim);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("reviewCardBinding");
            throw null;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and removed at run time, so nothing is checked: the original
        // throwable, even a checked exception, leaves this method unchanged. The declared
        // RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
