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
 * layout's ids. The callers name three views twice: the confirm button photoConfirm is also
 * selectionBar and photoCompressButton, loading is also loadingView, and the dim layer behind the
 * update card, updateOverlay, is also updateBanner.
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
    public final View selectionBar;
    public final View photoCompressButton;
    public final View loading;
    public final View loadingView;
    public final View updateOverlay;
    public final View updateBanner;
    public final ViewStub updateCardStub;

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
        selectionBar = photoConfirm;
        photoCompressButton = photoConfirm;
        loading = root.findViewById(R.id.loading);
        loadingView = loading;
        updateOverlay = root.findViewById(R.id.updateOverlay);
        updateBanner = updateOverlay;
        updateCardStub = root.findViewById(R.id.updateCardStub);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
