/*
 * Inflates the main gallery layout and resolves each view by id into a final field. Because the
 * constructor is private, inflate is the only way to get a binding. There are two
 * SwipeRefreshLayouts and two RecyclerViews, the second of each suffixed Photo. Many fields are
 * typed only as View, so code that needs a particular widget's methods must cast. updateCardStub
 * holds a card that exists only after the stub is inflated.
 */
package app.ads.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvilia.purepixel.R;

/**
 * View binding of the main gallery screen (layout activity_main); fields are named after the
 * layout's ids. The confirm button photoConfirm is also read as selectionBar, the name its
 * selection code uses for it.
 */
public final class MainBinding {
    public final View root;
    public final ImageView title;
    public final View titleBar;
    public final View infoBtn;
    public final View aboutButton;
    public final View tabBar;
    public final View recentsTab;
    public final View albumsTab;
    public final View albumTab;
    public final Spinner albumSpinner;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView galleryView;
    public final SwipeRefreshLayout swipeRefreshLayoutPhoto;
    public final RecyclerView galleryViewPhoto;
    public final View allowPhotos;
    public final TextView allowText;
    public final View permissionCard;
    public final View permissionProgress;
    public final View loader;
    public final View photoConfirm;
    /**
     * No separate lookup happens for this field. It holds the very same reference as photoConfirm,
     * so a visibility or listener change made through either name affects the one view.
     */
    public final View selectionBar;
    public final View loading;
    public final View updateOverlay;
    public final ViewStub updateCardStub;

    /**
     * An id missing from the layout leaves its field null. A view whose class does not match the
     * field's type throws ClassCastException here, when the binding is created rather than later.
     */
    private MainBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        titleBar = root.findViewById(R.id.titleBar);
        infoBtn = root.findViewById(R.id.infoBtn);
        aboutButton = root.findViewById(R.id.aboutButton);
        tabBar = root.findViewById(R.id.tabBar);
        recentsTab = root.findViewById(R.id.recentsTab);
        albumsTab = root.findViewById(R.id.albumsTab);
        albumTab = root.findViewById(R.id.albumTab);
        albumSpinner = root.findViewById(R.id.albumSpinner);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        galleryView = root.findViewById(R.id.galleryView);
        swipeRefreshLayoutPhoto = root.findViewById(R.id.swipeRefreshLayoutPhoto);
        galleryViewPhoto = root.findViewById(R.id.galleryViewPhoto);
        allowPhotos = root.findViewById(R.id.allowPhotos);
        allowText = root.findViewById(R.id.allowText);
        permissionCard = root.findViewById(R.id.permissionCard);
        permissionProgress = root.findViewById(R.id.permissionProgress);
        loader = root.findViewById(R.id.loader);
        photoConfirm = root.findViewById(R.id.photoConfirm);
        // Must come after the photoConfirm lookup because the alias copies that field's value.
        // Java also rejects reading the blank final before it is assigned.
        selectionBar = photoConfirm;
        loading = root.findViewById(R.id.loading);
        updateOverlay = root.findViewById(R.id.updateOverlay);
        updateCardStub = root.findViewById(R.id.updateCardStub);
    }

    /**
     * With no parent, the root's XML layout parameters are ignored until it is attached. The
     * caller must attach root itself.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
