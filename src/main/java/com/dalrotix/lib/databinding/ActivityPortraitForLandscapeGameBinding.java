/*
 * Binds the views of the activity_portrait_for_landscape_game layout to typed fields, so callers
 * need no repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id and calls the private constructor only after every lookup
 * succeeds, so an instance never holds a null view. Callers show the tree through getRoot and work
 * with the public fields, which stay tied to that one tree.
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

public final class ActivityPortraitForLandscapeGameBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvAppDescription;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  /**
   * Private, so bind is the only way to build an instance, and it supplies only views it has
   * already found.
   */
  private ActivityPortraitForLandscapeGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnInstall, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayoutCompat llIconContent, @NonNull CardView mcvIcon,
      @NonNull ViewPager2 pagerScreenshot, @NonNull TimerButtonView timerButton,
      @NonNull AppCompatTextView tvAppDescription, @NonNull AppCompatTextView tvAppTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivAppIcon = ivAppIcon;
    this.llIconContent = llIconContent;
    this.mcvIcon = mcvIcon;
    this.pagerScreenshot = pagerScreenshot;
    this.timerButton = timerButton;
    this.tvAppDescription = tvAppDescription;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitForLandscapeGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's XML layout attributes into LayoutParams.
    // Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitForLandscapeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False always goes to the inflater so that it returns the layout root rather than the parent.
    // The parent is still used to build the root's layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_portrait_for_landscape_game, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; otherwise this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitForLandscapeGameBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view. The labeled
    // block lets each failed lookup jump straight to the shared throw below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first absent view
      // is reported even when several are missing.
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

      // Reached only when all eight lookups returned views.
      return new ActivityPortraitForLandscapeGameBinding((ConstraintLayout) rootView, btnInstall,
          ivAppIcon, llIconContent, mcvIcon, pagerScreenshot, timerButton, tvAppDescription,
          tvAppTitle);
    }
    // Example: if every view up to tvAppDescription is found but tvAppTitle is not, id still holds
    // R.id.tvAppTitle and the message ends with its resource name, in the form
    // package:id/tvAppTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
