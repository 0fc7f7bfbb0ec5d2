package com.welvilia.purepixel

import android.app.Activity
import android.content.Intent

import app.common.GlobalVariable

import kotlinx.coroutines.CoroutineScope

/**
 * Opens the photo compress screen with the chosen picture paths ("urls", a copy, since the caller
 * clears its selection on return) and whether they came straight from a share ("isDirect").
 */
fun sendSecondPageIntent(activity: Activity, scope: CoroutineScope, urls: List<String>, isDirect: Boolean) {
    val intent = Intent(activity, PhotoCompressActivity::class.java)
    intent.putStringArrayListExtra("urls", ArrayList(urls))
    intent.putExtra("isDirect", isDirect)
    activity.startActivity(intent)
}

/** Shows the interstitial ad held in GlobalVariable when one has loaded; otherwise nothing. */
fun showInterstitialAds(activity: Activity) {
    GlobalVariable.interstitialAd?.show(activity)
}
