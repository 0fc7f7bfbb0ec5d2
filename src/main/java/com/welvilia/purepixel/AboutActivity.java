/*
 * Builds the About screen: it inflates the layout, checks that every required view is present, and
 * wraps them in an AboutBinding held for the life of the activity. It then fills in the version
 * label from the installed package info. It hands each button an AboutClickListener carrying its
 * own action code, and it starts a RevenueCat customer-info request. onCreate must run first
 * because it sets the binding. onResume then reads the shared GlobalVariable.isPremium flag on
 * every return to the screen and hides the premium tab once the user is premium.
 */
package com.welvilia.purepixel;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.StatusCallback;

import com.revenuecat.purchases.Purchases;

import app.common.GlobalVariable;
import app.compress.CompressActions;
import app.ads.ui.AboutBinding;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.AboutClickListener;

public final class AboutActivity extends AppCompatActivity {


  /**
   * Set once in onCreate after all views are found; onResume depends on it being non-null, which
   * the normal lifecycle ensures because onCreate always runs first.
   */
  public AboutBinding binding;

  /**
   * Each findViewById is nested inside the previous null check, so the first absent view stops the
   * chain. Only when all sixteen are found does the method build the binding and return early.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Views are looked up one by one; the first missing one is reported by its resource name.
    View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
    // Before each lookup, missingId is set to the ID being tried, so when a check fails it still
    // holds the view that was not found and the error after the chain can name it.
    int missingId = R.id.bugBtn;
    CardView bugBtn = view.findViewById(R.id.bugBtn);
    if (bugBtn != null) {
      missingId = R.id.closeBtn;
      ImageView closeBtn = view.findViewById(R.id.closeBtn);
      if (closeBtn != null) {
        missingId = R.id.configBtn;
        CardView configBtn = view.findViewById(R.id.configBtn);
        if (configBtn != null) {
          missingId = R.id.feedbackBtn;
          CardView feedbackBtn = view.findViewById(R.id.feedbackBtn);
          if (feedbackBtn != null) {
            missingId = R.id.insta;
            CardView insta = view.findViewById(R.id.insta);
            if (insta != null) {
              missingId = R.id.introBtn;
              CardView introBtn = view.findViewById(R.id.introBtn);
              if (introBtn != null) {
                missingId = R.id.langBtn;
                CardView langBtn = view.findViewById(R.id.langBtn);
                if (langBtn != null) {
                  missingId = R.id.moreBtn;
                  CardView moreBtn = view.findViewById(R.id.moreBtn);
                  if (moreBtn != null) {
                    missingId = R.id.pplogo;
                    ImageView pplogo = view.findViewById(R.id.pplogo);
                    if (pplogo != null) {
                      missingId = R.id.premiumBtn;
                      CardView premiumBtn = view.findViewById(R.id.premiumBtn);
                      if (premiumBtn != null) {
                        missingId = R.id.premiumTab;
                        LinearLayout premiumTab = view.findViewById(R.id.premiumTab);
                        if (premiumTab != null) {
                          missingId = R.id.privacyBtn;
                          CardView privacyBtn = view.findViewById(R.id.privacyBtn);
                          if (privacyBtn != null) {
                            missingId = R.id.rateBtn;
                            CardView rateBtn = view.findViewById(R.id.rateBtn);
                            if (rateBtn != null) {
                              missingId = R.id.restoreBtn;
                              CardView restoreBtn = view.findViewById(R.id.restoreBtn);
                              if (restoreBtn != null) {
                                missingId = R.id.shareBtn;
                                CardView shareBtn = view.findViewById(R.id.shareBtn);
                                if (shareBtn != null) {
                                  missingId = R.id.titleBar;
                                  // titleBar only has to exist; it is not passed to the binding,
                                  // so nothing else here refers to it.
                                  if ((LinearLayout) view.findViewById(R.id.titleBar) != null) {
                                    missingId = R.id.version;
                                    TextView versionView = view.findViewById(R.id.version);
                                    if (versionView != null) {
                                      // The cast assumes the layout's root element is a
                                      // ConstraintLayout; any other root type would throw
                                      // ClassCastException here instead of the missing-view error.
                                      ConstraintLayout rootLayout = (ConstraintLayout) view;
                                      binding = new AboutBinding(rootLayout, bugBtn, closeBtn, configBtn,
                                          feedbackBtn, insta, introBtn, langBtn, moreBtn, pplogo, premiumBtn,
                                          premiumTab, privacyBtn, rateBtn, restoreBtn, shareBtn, versionView);
                                      // The content view is set before any listeners are attached
                                      // or text is written, so the user never sees a partly wired
                                      // screen in place of the inflated one.
                                      setContentView(rootLayout);

                                      PackageManager packageManager = getPackageManager();
                                      String packageName = getPackageName();

                                      // The package info comes from the helper rather than
                                      // straight from the PackageManager; its versionName is used
                                      // on the next line without a null check.
                                      PackageInfo packageInfo = CompressActions.getPackageInfo(packageManager, packageName);

                                      // The version name is formatted into the R.string.version
                                      // template, so the label's wording comes from the resources
                                      // and only the number comes from the package.
                                      String version = getString(R.string.version, packageInfo.versionName);
                                      binding.version.setText(version);

                                      // Every AboutClickListener gets this activity and an integer
                                      // code. The codes run from 0 to 12, one per button, and the
                                      // listener selects its action from that code.
                                      binding.langBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 0));
                                      binding.configBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 4));

                                      // Purchases.getSharedInstance() needs the RevenueCat SDK to
                                      // be configured already. The customer info arrives
                                      // asynchronously in StatusCallback, so onCreate does not
                                      // wait for it.
                                      Purchases.getSharedInstance().getCustomerInfo(new StatusCallback(0));
                                      binding.shareBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 5));
                                      binding.insta.setOnClickListener(new AboutClickListener(AboutActivity.this, 6));
                                      binding.privacyBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 7));
                                      binding.moreBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 8));
                                      binding.introBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 9));
                                      binding.bugBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 10));
                                      binding.feedbackBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 11));
                                      binding.rateBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 12));
                                      binding.premiumBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 1));
                                      binding.restoreBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 2));
                                      binding.closeBtn.setOnClickListener(new AboutClickListener(AboutActivity.this, 3));
                                      // Returning here skips the exception below; control reaches
                                      // it only when a lookup in the chain failed.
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
    // getResourceName gives the full name, for example "com.welvilia.purepixel:id/closeBtn" when
    // the close button is absent, which makes the crash message point straight to the layout
    // entry.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * Runs after onCreate and again on every return to this screen, so a premium status set
   * elsewhere while the user was away takes effect when they come back.
   */
  @Override
  public final void onResume() {
    super.onResume();

    // This only hides the tab and swaps the logo; nothing here shows them again if the flag later
    // turns false.
    if (GlobalVariable.isPremium) {
      binding.premiumTab.setVisibility(View.GONE);
      binding.pplogo.setImageResource(R.drawable.psplogobig);
    }
  }
}
