/*
 * Binds the activity_more_apps layout to typed, non-null view fields, so callers reach its two
 * cards, images, list, timer button and texts without repeated lookups. Both inflate overloads end
 * in bind, and a root that is already inflated can go to bind directly. bind finds 13 required
 * children by ID and stops at the first one absent. Once all are found, it passes them with the
 * root to the private constructor. Every field is final and set once, so a binding never changes
 * after bind returns it.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;
import com.dalrotix.lib.ui.views.TimerButtonView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMoreAppsBinding implements ViewBinding {
  /**
   * Holds the same object bind received; bind casts it to ConstraintLayout, so a layout with any
   * other top element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvFeatured;

  @NonNull
  public final MaterialCardView cvMoreApps;

  @NonNull
  public final LinearLayout featuredLayout;

  @NonNull
  public final AppCompatImageView ivFeatured;

  @NonNull
  public final AppCompatImageView ivFeaturedBanner;

  @NonNull
  public final AppCompatImageView ivFeaturedDownload;

  @NonNull
  public final AppCompatImageView ivFeaturedIcon;

  @NonNull
  public final AppCompatImageView ivMoreGames;

  /**
   * Nothing here sets an adapter or layout manager on this list; whoever uses the binding has to
   * attach them.
   */
  @NonNull
  public final RecyclerView rvMoreApps;

  @NonNull
  public final TimerButtonView timerButton;

  @NonNull
  public final MaterialTextView tvFeatured;

  @NonNull
  public final MaterialTextView tvFeaturedTitle;

  @NonNull
  public final MaterialTextView tvMoreGames;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null by the time the
   * fields are assigned.
   */
  private ActivityMoreAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvFeatured, @NonNull MaterialCardView cvMoreApps,
      @NonNull LinearLayout featuredLayout, @NonNull AppCompatImageView ivFeatured,
      @NonNull AppCompatImageView ivFeaturedBanner, @NonNull AppCompatImageView ivFeaturedDownload,
      @NonNull AppCompatImageView ivFeaturedIcon, @NonNull AppCompatImageView ivMoreGames,
      @NonNull RecyclerView rvMoreApps, @NonNull TimerButtonView timerButton,
      @NonNull MaterialTextView tvFeatured, @NonNull MaterialTextView tvFeaturedTitle,
      @NonNull MaterialTextView tvMoreGames) {
    this.rootView = rootView;
    this.cvFeatured = cvFeatured;
    this.cvMoreApps = cvMoreApps;
    this.featuredLayout = featuredLayout;
    this.ivFeatured = ivFeatured;
    this.ivFeaturedBanner = ivFeaturedBanner;
    this.ivFeaturedDownload = ivFeaturedDownload;
    this.ivFeaturedIcon = ivFeaturedIcon;
    this.ivMoreGames = ivMoreGames;
    this.rvMoreApps = rvMoreApps;
    this.timerButton = timerButton;
    this.tvFeatured = tvFeatured;
    this.tvFeaturedTitle = tvFeaturedTitle;
    this.tvMoreGames = tvMoreGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params in the root's XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, and always false so the
    // inflater never attaches on its own; attaching happens on the next lines if asked.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, as long as it is a ConstraintLayout holding every required
   * ID.
   */
  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    // Each failed lookup jumps past the constructor call with id still holding the ID just tried;
    // if cvFeatured and cvMoreApps are found but featuredLayout is not, id is R.id.featuredLayout
    // when the block exits.
    missingId: {
      id = R.id.cvFeatured;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this ID but an incompatible class throws ClassCastException instead of reaching
      // the null check.
      MaterialCardView cvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (cvFeatured == null) {
        break missingId;
      }

      id = R.id.cvMoreApps;
      MaterialCardView cvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (cvMoreApps == null) {
        break missingId;
      }

      id = R.id.featuredLayout;
      LinearLayout featuredLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredLayout == null) {
        break missingId;
      }

      id = R.id.ivFeatured;
      AppCompatImageView ivFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatured == null) {
        break missingId;
      }

      id = R.id.ivFeaturedBanner;
      AppCompatImageView ivFeaturedBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedBanner == null) {
        break missingId;
      }

      id = R.id.ivFeaturedDownload;
      AppCompatImageView ivFeaturedDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedDownload == null) {
        break missingId;
      }

      id = R.id.ivFeaturedIcon;
      AppCompatImageView ivFeaturedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedIcon == null) {
        break missingId;
      }

      id = R.id.ivMoreGames;
      AppCompatImageView ivMoreGames = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreGames == null) {
        break missingId;
      }

      id = R.id.rvMoreApps;
      RecyclerView rvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreApps == null) {
        break missingId;
      }

      id = R.id.timerButton;
      TimerButtonView timerButton = ViewBindings.findChildViewById(rootView, id);
      if (timerButton == null) {
        break missingId;
      }

      id = R.id.tvFeatured;
      MaterialTextView tvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatured == null) {
        break missingId;
      }

      id = R.id.tvFeaturedTitle;
      MaterialTextView tvFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreGames;
      MaterialTextView tvMoreGames = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGames == null) {
        break missingId;
      }

      return new ActivityMoreAppsBinding((ConstraintLayout) rootView, cvFeatured, cvMoreApps,
          featuredLayout, ivFeatured, ivFeaturedBanner, ivFeaturedDownload, ivFeaturedIcon,
          ivMoreGames, rvMoreApps, timerButton, tvFeatured, tvFeaturedTitle, tvMoreGames);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
