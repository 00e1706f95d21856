/*
 * Binds the views of the activity_portrait_for_portrait_game layout to typed fields. The flow is
 * the same as for the landscape screen but with one more child, tvAd. An inflate overload builds
 * the tree, bind resolves all nine children by id, and the private constructor runs only once
 * every lookup has succeeded. Callers reach the tree through getRoot and the public fields, all of
 * which refer to that single tree.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotix.lib.R;
import com.dalrotix.lib.ui.views.TimerButtonView;

public final class ActivityPortraitForPortraitGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnInstall;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayoutCompat llIconContent;

  @NonNull
  public final CardView mcvIcon;

  @NonNull
  public final ViewPager2 pagerScreenshot;

  @NonNull
  public final TimerButtonView timerButton;

  /**
   * Typed as an image view, not a text view. bind expects the view with R.id.tvAd to be an
   * AppCompatImageView, and the assignment throws ClassCastException if it is not.
   */
  @NonNull
  public final AppCompatImageView tvAd;

  @NonNull
  public final AppCompatTextView tvAppDescription;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  /**
   * Private, so instances come only from bind, after all nine views were found.
   */
  private ActivityPortraitForPortraitGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnInstall, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayoutCompat llIconContent, @NonNull CardView mcvIcon,
      @NonNull ViewPager2 pagerScreenshot, @NonNull TimerButtonView timerButton,
      @NonNull AppCompatImageView tvAd, @NonNull AppCompatTextView tvAppDescription,
      @NonNull AppCompatTextView tvAppTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivAppIcon = ivAppIcon;
    this.llIconContent = llIconContent;
    this.mcvIcon = mcvIcon;
    this.pagerScreenshot = pagerScreenshot;
    this.timerButton = timerButton;
    this.tvAd = tvAd;
    this.tvAppDescription = tvAppDescription;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitForPortraitGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout attributes are not turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitForPortraitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. When a
    // parent is given, it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_portrait_for_portrait_game, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes the addView call below throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitForPortraitGameBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the throw after the labeled block reports
    // exactly the view that was not found.
    int id;
    missingId: {
      // Order matters only for reporting: the first missing id in this sequence is the one named,
      // and later lookups are skipped.
      id = R.id.btn_install;
      AppCompatImageView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_icon_content;
      LinearLayoutCompat llIconContent = ViewBindings.findChildViewById(rootView, id);
      if (llIconContent == null) {
        break missingId;
      }

      id = R.id.mcv_icon;
      CardView mcvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mcvIcon == null) {
        break missingId;
      }

      id = R.id.pagerScreenshot;
      ViewPager2 pagerScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (pagerScreenshot == null) {
        break missingId;
      }

      id = R.id.timerButton;
      TimerButtonView timerButton = ViewBindings.findChildViewById(rootView, id);
      if (timerButton == null) {
        break missingId;
      }

      // Example: if the layout lacks tvAd, the break happens here with id equal to R.id.tvAd, and
      // tvAppDescription and tvAppTitle are never looked up.
      id = R.id.tvAd;
      AppCompatImageView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvAppDescription;
      AppCompatTextView tvAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDescription == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      AppCompatTextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views.
      return new ActivityPortraitForPortraitGameBinding((ConstraintLayout) rootView, btnInstall,
          ivAppIcon, llIconContent, mcvIcon, pagerScreenshot, timerButton, tvAd, tvAppDescription,
          tvAppTitle);
    }
    // Resolves the numeric id to its resource name so the exception message names the view, for
    // example package:id/tvAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
