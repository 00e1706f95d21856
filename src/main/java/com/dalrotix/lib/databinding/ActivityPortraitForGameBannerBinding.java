/*
 * Binds the activity_portrait_for_game_banner layout to six typed, non-null views: install image,
 * app icon, banner, timer button, description and title. Either inflate overload inflates the
 * layout and then calls bind, and bind can also take a root inflated elsewhere. bind looks each
 * child up in a fixed order and stops at the first absent one, so the private constructor runs
 * only with every view present. The fields never change afterwards, and getRoot returns the root
 * bind received.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;
import com.dalrotix.lib.ui.views.TimerButtonView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPortraitForGameBannerBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; another top element makes that cast throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with R.id.btn_install, an ID whose name differs from this field's.
   */
  @NonNull
  public final AppCompatImageView btnInstall;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final TimerButtonView timerButton;

  @NonNull
  public final AppCompatTextView tvAppDescription;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  /**
   * Called only by bind, once all six lookups have returned views.
   */
  private ActivityPortraitForGameBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnInstall, @NonNull ShapeableImageView ivAppIcon,
      @NonNull ShapeableImageView ivBanner, @NonNull TimerButtonView timerButton,
      @NonNull AppCompatTextView tvAppDescription, @NonNull AppCompatTextView tvAppTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivAppIcon = ivAppIcon;
    this.ivBanner = ivBanner;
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
  public static ActivityPortraitForGameBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitForGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_portrait_for_game_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitForGameBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    // On a failed lookup the break leaves id at the ID just tried; if only tvAppTitle is absent,
    // all five earlier lookups pass and id is R.id.tvAppTitle.
    missingId: {
      id = R.id.btn_install;
      // The generic result is cast to the declared type on assignment, so a view of an
      // incompatible class throws ClassCastException instead of counting as missing.
      AppCompatImageView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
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

      return new ActivityPortraitForGameBannerBinding((ConstraintLayout) rootView, btnInstall,
          ivAppIcon, ivBanner, timerButton, tvAppDescription, tvAppTitle);
    }
    // getResourceName converts the failing numeric ID to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
