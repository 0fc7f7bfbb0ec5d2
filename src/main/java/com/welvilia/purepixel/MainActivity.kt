/*
 * Runs the app's main gallery screen: it lists the phone's videos or photos in a four-column grid,
 * lets the user filter them by album, and lets the user pick photos and pass them on to
 * compression. On creation it works out and stores a country code, pulls remote settings and an
 * optional timed message into shared preferences, and reads the premium entitlement. It then wires
 * the buttons and checks storage permissions. Once permission is there, loadVideos or loadPhotos
 * starts a MediaStore cursor loader. onLoadFinished copies the loader's rows into the all-lists
 * and album names and calls the load method again, which now fills the album spinner, and
 * onItemSelected copies the chosen album's items into the visible lists that the grid adapters
 * hold. mediaType (1 for videos, 2 for photos) decides which half of this state each step uses.
 */
package com.welvilia.purepixel

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import androidx.loader.app.LoaderManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

import org.json.JSONObject

import app.compress.CompressActions
import app.common.GlobalVariable
import app.ads.ui.MainBinding
import app.ui.ActivityRef
import app.ui.PhotoAdapter
import app.ui.PhotoData
import app.ui.VideoAdapter
import app.ui.VideoData
import android.database.Cursor
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.ui.MainClickListener
import app.ui.TaskCallback
import com.google.android.gms.tasks.OnCompleteListener
import views.UpdateCardBinding

import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class MainActivity : FragmentActivity(), CoroutineScope by MainScope(), LoaderManager.LoaderCallbacks<Cursor>,
    AdapterView.OnItemSelectedListener {
    companion object {
        /**
         * Zero, used both as the start value of pendingCount and as the index of the first
         * permission result.
         */
        const val NO_VALUE = 0
    }

    /**
     * Inflated in onCreate; every view access goes through it, so nothing may touch it before
     * setContentView runs.
     */
    lateinit var binding: MainBinding
    private var videoAdapter: VideoAdapter? = null
    /**
     * Created once by setupPhotoGrid and then kept; clearSelection unchecks items through it and
     * skips that work while it is null.
     */
    @JvmField var photoAdapter: PhotoAdapter? = null
    private var permissionGranted = false
    @JvmField var permissionPending = false
    private var pendingCount = NO_VALUE
    private var loadingFlag = false
    /**
     * File paths of the checked photos; set to an empty list in onCreate and only cleared
     * afterwards, so the !! uses in this class rely on onCreate having run.
     */
    @JvmField var selectedPhotos: ArrayList<String>? = null
    @JvmField var updateCardBinding: UpdateCardBinding? = null
    @JvmField var updateCardShown = false
    @JvmField var isLoading = false


    /**
     * The exact list object handed to VideoAdapter, so album changes clear and refill it in place
     * instead of replacing it; allVideos holds every row from the last load.
     */
    private val visibleVideos = ArrayList<VideoData>()
    private val allVideos = ArrayList<VideoData>()
    private val visiblePhotos = ArrayList<PhotoData>()
    private val allPhotos = ArrayList<PhotoData>()
    /**
     * Album names for the spinner; index 0 is always Recents, which stands for all items, so a
     * spinner position maps straight to an entry here.
     */
    private val photoAlbums = arrayListOf<String>("Recents")
    private val videoAlbums = arrayListOf<String>("Recents")
    /**
     * Recents or an empty string means no album filter in onItemSelected.
     */
    @JvmField var selectedAlbum = "Recents"
    /**
     * 1 shows videos and 2 shows photos; the screen starts on videos and tabBar flips between the
     * two.
     */
    @JvmField var mediaType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedPhotos = ArrayList()


        val prefs = getSharedPreferences("data", MODE_PRIVATE)

        // When the starting intent sets this to true, a photo-limit message is shown at once.
        val maxLimit = intent.extras?.getBoolean("showMaxPhotoError", false) ?: false

        if (maxLimit) CompressActions.showMessage(
            this@MainActivity,
            this@MainActivity.getString(R.string.photo_limit)
        )

        // The country code is worked out once and stored: an empty stored value makes it try the
        // network country, then the device locale. If both are empty, nothing is stored and the
        // lookup runs again on the next launch. A stored or found code of tr, in any letter case,
        // sets GlobalVariable.isTurkey.
        val storedCountry = prefs.getString("countryCode", "")
        if (storedCountry == "") {
            val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val networkCountryIso: String? = telephonyManager.networkCountryIso
            if (networkCountryIso != null && networkCountryIso != "") {
                prefs.edit().putString("countryCode", networkCountryIso).apply()
                if (networkCountryIso.lowercase() == "tr") GlobalVariable.isTurkey = true
            } else {
                val countryCode = Locale.getDefault().country
                if (countryCode != "") {
                    prefs.edit().putString("countryCode", countryCode).apply()
                    if (countryCode.lowercase() == "tr") GlobalVariable.isTurkey = true
                }
            }
        } else if (storedCountry != null && storedCountry.lowercase() == "tr") GlobalVariable.isTurkey = true

        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { })
        val versionKey = "versionCode"
        // The defaults give versionCode 43 and an empty JSON object for alertData, so the success
        // handler can still parse a number and skip the alert branch when nothing was fetched.
        remoteConfig.setDefaultsAsync(mapOf(versionKey to 43, "alertData" to "{}"))
        // Values cached within the last 12 hours (43200 seconds) may be reused instead of a new
        // fetch.
        remoteConfig.fetch(TimeUnit.HOURS.toSeconds(12))
            .addOnCompleteListener(TaskCallback(remoteConfig, this, prefs, 0) as OnCompleteListener<Void>)
            .addOnSuccessListener(
            this@MainActivity
        ) { args ->
            val versionCode = remoteConfig.getString("versionCode").toInt()
            prefs.edit().putInt("verCode", versionCode).apply()
            val alert = remoteConfig.getString("alertData")
            // alertData is a JSON object whose startsAt and endsAt hold epoch milliseconds as
            // strings; the literal {} means no alert.
            if (alert != "{}") {
                val alertJson = JSONObject(alert)
                val startsAt = alertJson.getString("startsAt")
                val endsAt = alertJson.getString("endsAt")
                val brandingFlag = alertJson.getString("inf")
                // The inf flag swaps the title image only when it is true and the current time
                // falls strictly inside the fixed window; showPspLogo lets onResume apply the same
                // image again later.
                if (brandingFlag.toBoolean() && Date().getTime() > "1711951200000".toLong() && Date().getTime() < "1744228800000".toLong()) {
                    binding.title.setImageResource(R.drawable.psplogo)
                    GlobalVariable.showPspLogo = true
                }
                // The message is stored only while now is strictly between startsAt and endsAt.
                // For example, startsAt 1000 and endsAt 2000 store it at now 1500 but not at now
                // 2000. Outside the window, and when there is no alert, both keys are written as
                // empty strings so an old message does not linger.
                if (Date().getTime() > startsAt.toLong() && Date().getTime() < endsAt.toLong()) {
                    val msgTitle = alertJson.getString("msgTitle")
                    val msgContent = alertJson.getString("msgContent")
                    prefs.edit().putString("msgTitle", msgTitle).apply()
                    prefs.edit().putString("msgContent", msgContent).apply()
                } else {
                    prefs.edit().putString("msgTitle", "").apply()
                    prefs.edit().putString("msgContent", "").apply()
                }
            } else {
                prefs.edit().putString("msgTitle", "").apply()
                prefs.edit().putString("msgContent", "").apply()
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A pending photo selection is dropped before the screen is left
                if (selectedPhotos?.isNotEmpty() == true) clearSelection() else finish()
            }
        })

        // The pull indicator is stopped at once and the loading overlay is used instead; with the
        // loader already there, loadVideos shows the cached rows again and hides the overlay
        // rather than running a new query.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.loading.visibility = View.VISIBLE
            binding.swipeRefreshLayout.isRefreshing = false
            loadVideos()
        }
        // Same behaviour for the photo grid, through loadPhotos.
        binding.swipeRefreshLayoutPhoto.setOnRefreshListener {
            binding.loading.visibility = View.VISIBLE
            binding.swipeRefreshLayoutPhoto.isRefreshing = false
            loadPhotos()
        }

        // isPremium follows whether the Premium entitlement is active; on error it keeps whatever
        // value it had.
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {

            }

            override fun onReceived(customerInfo: CustomerInfo) {
                GlobalVariable.isPremium = customerInfo.entitlements["Premium"]?.isActive == true

            }
        })

        binding.titleBar.setOnClickListener {
            // The first lambda receives a flag; when it is true, the title shows the same image
            // the alert branch uses.
            GlobalVariable.setPRO(this@MainActivity, {
                if (it) binding.title.setImageResource(R.drawable.psplogo)
            },{})
        }

        // Runs after all listeners are set, since a granted permission goes straight into loading.
        checkPermissions()

        binding.tabBar.setOnClickListener {
            binding.loading.visibility = View.VISIBLE
            // mediaType must change before the load call, because loadPhotos, loadVideos and
            // onLoadFinished decide from it what to show.
            if (mediaType == 1) {
                mediaType = 2
                loadPhotos()
            } else {
                mediaType = 1
                loadVideos()
            }
        }

        // Shows the loader and hides the current grid only when the current type has visible
        // items; with none it does nothing.
        binding.albumTab.setOnClickListener {
            if (mediaType == 1 && visibleVideos.size > 0) {
                binding.loader.visibility = View.VISIBLE
                binding.swipeRefreshLayout.visibility = View.GONE
            } else if (mediaType == 2 && visiblePhotos.size > 0) {
                binding.loader.visibility = View.VISIBLE
                binding.swipeRefreshLayoutPhoto.visibility = View.GONE
            }
        }

        binding.infoBtn.setOnClickListener {
            // The dialog cannot be cancelled, so only the OK button closes it; its wording names
            // video or photo according to mediaType.
            val builder = AlertDialog.Builder(
                this@MainActivity,
                android.R.style.Theme_DeviceDefault_Dialog_Alert
            )
            builder.setTitle("Important")
            val titName =
                if (mediaType == 1) getString(R.string.video) else getString(R.string.photo)
            builder.setMessage("When $titName is compressed, the $titName may appear black in gallery due to Android bug, however the $titName will be compressed.")
            builder.setCancelable(false)
            builder.setPositiveButton(
                getString(R.string.ok_txt)
            ) {
                    dialog, _ -> dialog.dismiss()
            }
            builder.show()
        }

        // Above photoLimit, CompressActivity is started with only isShare set and the selection is
        // cleared right after. Otherwise the selected paths go to sendSecondPageIntent.
        binding.photoConfirm.setOnClickListener {
            if (selectedPhotos!!.size > GlobalVariable.photoLimit) {
                val sendIntent = Intent(this@MainActivity, CompressActivity::class.java)
                sendIntent.putExtra("isShare", false)
                startActivity(sendIntent)
                // The interstitial is shown after the next screen has been started, and only for
                // users without PRO.
                if (!GlobalVariable.getPRO()) showInterstitialAds(this@MainActivity)

                clearSelection()
            } else {
                sendSecondPageIntent(
                    this@MainActivity,
                    this@MainActivity as CoroutineScope,
                    selectedPhotos as List<String>, false
                )
                if (!GlobalVariable.getPRO()) showInterstitialAds(this@MainActivity)
            }
        }

        // The activity itself handles spinner selections, and that is where the visible lists get
        // filled.
        binding.albumSpinner.onItemSelectedListener = this
        binding.aboutButton.setOnClickListener(MainClickListener(this, 0))
        binding.permissionCard.setOnClickListener(MainClickListener(this, 1))
        // The two tabs sit inside tabBar and take their own taps; tabBar's toggle only gets taps
        // beside them.
        binding.recentsTab.setOnClickListener(MainClickListener(this, 2))
        binding.albumsTab.setOnClickListener(MainClickListener(this, 3))
    }

    /**
     * Loader 0 reads the phone's images and loader 1 its videos, newest first: the file path, the
     * album (bucket) name and, for videos, the duration in ms.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val uri = if (id == 0) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DURATION)
        // Images take only the first two columns, so for both types column 0 is the path and
        // column 1 the album; only video cursors have column 2, which onLoadFinished reads with
        // getLong(2).
        return CursorLoader(this, uri, if (id == 0) columns.copyOf(2) else columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")
    }

    /**
     * Refills the loaded type's list and its album names after "Recents", then shows that type
     * through loadPhotos/loadVideos when it is the current one (the loader is there now).
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // Album names are rebuilt from scratch with Recents first, so spinner position 0 always
        // means all items.
        val albums = if (loader.id == 0) photoAlbums else videoAlbums
        albums.clear()
        albums.add("Recents")
        if (loader.id == 0) allPhotos.clear() else allVideos.clear()
        // The cursor is rewound before reading, so a cursor delivered again is still read from its
        // first row.
        data?.moveToPosition(-1)
        while (data != null && data.moveToNext()) {
            // Rows without a path are skipped. A missing album becomes an empty string, which
            // keeps the item in the all-list but adds no album name. For example, rows (a,
            // Camera), (b, Camera) and (c, null) give three items and the albums Recents and
            // Camera.
            val url = data.getString(0) ?: continue
            val album = data.getString(1) ?: ""
            if (loader.id == 0) allPhotos.add(PhotoData(url, album)) else allVideos.add(VideoData(data.getLong(2), url, album))
            if (album != "" && album !in albums) albums.add(album)
        }
        // The allow card is hidden whether or not any rows came back.
        binding.loading.visibility = View.GONE
        binding.allowPhotos.visibility = View.GONE
        if (loader.id == 0 && mediaType == 2) loadPhotos() else if (loader.id == 1 && mediaType == 1) loadVideos()
    }

    /**
     * Only the all-list is emptied; the visible list and album names keep their contents until the
     * next load.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        if (loader.id == 0) allPhotos.clear() else allVideos.clear()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Albums are taken from the current type, so the position must come from the adapter that
        // loadPhotos or loadVideos set for that same type. For example, with videoAlbums Recents,
        // Camera and Downloads, position 1 keeps only videos whose albumName is Camera, and
        // position 0 keeps all.
        val albums = if (mediaType == 1) videoAlbums else photoAlbums
        selectedAlbum = albums[position]
        if (mediaType == 1) {
            // The list is cleared and refilled in place because the adapter holds this very list.
            visibleVideos.clear()
            val newVisibleList = ArrayList<VideoData>()
            val sourceList =
                if (selectedAlbum == "" || selectedAlbum == "Recents") allVideos else allVideos.filter { it.albumName == selectedAlbum }
            newVisibleList.addAll(sourceList)
            visibleVideos.addAll(newVisibleList)
            // The first call creates the grid; later calls only notify the adapter.
            setupVideoGrid()
        } else {
            visiblePhotos.clear()
            val newVisibleList = ArrayList<PhotoData>()
            val sourceList =
                if (selectedAlbum == "" || selectedAlbum == "Recents") allPhotos else allPhotos.filter { it.albumName == selectedAlbum }
            newVisibleList.addAll(sourceList)
            visiblePhotos.addAll(newVisibleList)
            setupPhotoGrid()
        }
        Log.d("PureStatus", "sa $selectedAlbum ${visiblePhotos.size} ${visibleVideos.size}")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Only the filter name is reset; the visible lists stay as they are.
        selectedAlbum = "Recents"
    }

    override fun onResume() {
        super.onResume()
        // Any photo selection is dropped each time the screen comes back. When permissionPending
        // is set, permissions are checked again, which loads media once granted.
        clearSelection()
        binding.loading.visibility = View.GONE
        if (GlobalVariable.showPspLogo) binding.title.setImageResource(R.drawable.psplogo)
        if (permissionPending) {
            checkPermissions()
        }
    }

    /**
     * Every selected path is unchecked in the adapter before the list is emptied, since the
     * adapter items carry their own isSelected flag. The local copies of the two fields let the
     * null checks hold inside the loop.
     */
    fun clearSelection() {
        val photoAdapter = photoAdapter
        val selectedPhotos = selectedPhotos

        if (photoAdapter != null) {

            if (selectedPhotos == null) {
                Log.d("PureStatus", "selected null")
            } else {
                Log.d("PureStatus", "selected ${selectedPhotos.size}")
                for (i in selectedPhotos) {
                    val adapterPhotos = photoAdapter.photoData
                    val match = adapterPhotos.firstOrNull { it.url == i }

                    match?.isSelected = false
                    val idx = adapterPhotos.indexOf(adapterPhotos.firstOrNull { it.url == i })
                    photoAdapter.notifyItemChanged(idx)
                }
            }
        }

        this.selectedPhotos!!.clear()

        binding.photoConfirm.visibility = View.GONE
        photoAdapter?.showChecks = true
    }

    /**
     * Builds the four-column video grid the first time; after that the adapter already points at
     * visibleVideos and is only told that the data changed.
     */
    fun setupVideoGrid() {
        if (videoAdapter != null) {
            videoAdapter!!.notifyDataSetChanged()
            return
        }
        videoAdapter = VideoAdapter(this, visibleVideos)
        videoAdapter!!.listener = ActivityRef(this)
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.galleryView.layoutManager = gridLayoutManager
        binding.galleryView.setAdapter(videoAdapter)
    }

    /**
     * Same pattern for photos, on galleryViewPhoto.
     */
    fun setupPhotoGrid() {
        if (photoAdapter != null) {
            photoAdapter!!.notifyDataSetChanged()
        } else {
            photoAdapter = PhotoAdapter(this,visiblePhotos)
            photoAdapter!!.listener = ActivityRef(this)

            val gridLayoutManager = GridLayoutManager(this, 4)

            binding.galleryViewPhoto.layoutManager = gridLayoutManager
            binding.galleryViewPhoto.setAdapter(photoAdapter)
        }
    }

    fun checkPermissions() {
        // On API 33 and up, the grant is judged by READ_MEDIA_IMAGES and both media permissions
        // are requested; below that, READ_EXTERNAL_STORAGE alone is used. Request code 200 is the
        // one onRequestPermissionsResult expects, and when the grant is already there the current
        // type loads right away.
        val granted = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        permissionGranted = granted
        if (!permissionGranted) {
            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES
                ),
                200
            ) else ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                200
            )
        } else {
            if (mediaType == 1) {
                loadVideos()
            } else loadPhotos()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the first result decides, which on API 33 and up is READ_MEDIA_VIDEO, the first one
        // requested. A denial shows the allow card with the settings text. An empty result array
        // means the request was interrupted; it and a foreign request code are both logged to
        // analytics and each shows its own text on the same card.
        if (requestCode == 200) {
            if (grantResults.size > NO_VALUE) {
                Log.d("PureStatus", grantResults[NO_VALUE].toString())
                when (grantResults[NO_VALUE]) {
                    PackageManager.PERMISSION_GRANTED -> {
                        if (mediaType == 1) {
                            loadVideos()
                        } else loadPhotos()
                    }

                    PackageManager.PERMISSION_DENIED -> {
                        binding.allowText.text = this@MainActivity.getString(R.string.allow_settings)
                        binding.allowPhotos.visibility = View.VISIBLE
                        binding.loader.visibility = View.GONE
                    }

                    else -> {
                        Log.d("PureStatus", "Unknown Status " + grantResults[NO_VALUE])
                    }
                }
                // permissionGranted is set after the handling, from the same first result.
                permissionGranted =
                    grantResults[NO_VALUE] == PackageManager.PERMISSION_GRANTED
            } else {
                val analytics = FirebaseAnalytics.getInstance(this)
                val params = Bundle()
                analytics.logEvent("permission_error_result_null", params)
                binding.allowText.text = this@MainActivity.getString(R.string.permission_not_found)
                binding.allowPhotos.visibility = View.VISIBLE
                binding.loader.visibility = View.GONE
            }
        } else {
            val analytics = FirebaseAnalytics.getInstance(this)
            val params = Bundle()
            params.putInt("code", requestCode)
            analytics.logEvent("permission_error_wrong_request", params)
            binding.allowText.text = this@MainActivity.getString(R.string.permission_req_not_found)
            binding.allowPhotos.visibility = View.VISIBLE
            binding.loader.visibility = View.GONE
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Drops the selection list without unchecking adapter items and hides the confirm button, then
     * does nothing unless external storage is mounted. Without loader 0, it shows the overlay and
     * starts the loader, and onLoadFinished calls back in here. With it, it shows the photo grid
     * and gives the spinner photoAlbums, whose selection then fills visiblePhotos.
     */
    fun loadPhotos() {
        selectedPhotos!!.clear()
        binding.photoConfirm.visibility = View.GONE
        Log.d("PureStatus", "loading photos")
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {

            // Id 0 holds the photo data; it is only started when not yet there
            val loader =
                LoaderManager.getInstance(this).getLoader<Cursor>(0)
            if (loader == null) {
                binding.loading.visibility = View.VISIBLE
                LoaderManager.getInstance(this).initLoader(0, null, this)
            } else {
                binding.swipeRefreshLayoutPhoto.visibility = View.VISIBLE
                binding.swipeRefreshLayout.visibility = View.GONE
                val adapter: ArrayAdapter<String?> =
                    ArrayAdapter<String?>(this, R.layout.spinner_list_item, photoAlbums)
                adapter.setDropDownViewResource(R.layout.spinner_list_item)
                binding.albumSpinner.adapter = adapter
                binding.loading.visibility = View.GONE
            }
        }
    }

    /**
     * Same two-pass path for videos with loader 1, but it leaves the photo selection alone.
     */
    fun loadVideos() {
        Log.d("PureStatus", "loading videos")
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // Id 1 holds the video data; it is only started when not yet there
            val loader =
                LoaderManager.getInstance(this).getLoader<Cursor>(1)
            if (loader == null) {
                binding.loading.visibility = View.VISIBLE
                LoaderManager.getInstance(this).initLoader(1, null, this)
            } else {
                binding.swipeRefreshLayoutPhoto.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
                val adapter: ArrayAdapter<String?> =
                    ArrayAdapter<String?>(this, R.layout.spinner_list_item, videoAlbums)
                adapter.setDropDownViewResource(R.layout.spinner_list_item)
                binding.albumSpinner.adapter = adapter
                binding.loading.visibility = View.GONE
            }
        }
    }
}
