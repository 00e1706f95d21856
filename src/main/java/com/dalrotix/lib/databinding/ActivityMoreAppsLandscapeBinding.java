/*
 * Binds the activity_more_apps_landscape layout to 15 typed, non-null view fields: two cards, a
 * featured block with icon, title, description and an install image, the list and the timer
 * button. Callers use either inflate overload, which inflates the layout and then calls bind, or
 * call bind on a root they already hold. bind looks the children up in a fixed order, reports the
 * first absent ID, and only then builds the binding through the private constructor. The object is
 * immutable after construction, and getRoot returns the root passed to bind.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;
import com.dalrotix.lib.ui.views.TimerButtonView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMoreAppsLandscapeBinding implements ViewBinding {
  /**
   * Same object as the view bind received, cast to ConstraintLayout; a different top element in
   * the layout makes that cast fail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_install; the field name is not the ID name, so renaming the ID in the
   * layout means changing the lookup in bind.
   */
  @NonNull
  public final AppCompatImageView btnInstall;

  @NonNull
  public final MaterialCardView cvFeatured;

  @NonNull
  public final MaterialCardView cvMoreApps;

  /**
   * Typed as ConstraintLayout here, so the featuredLayout element in this layout must be a
   * ConstraintLayout or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout featuredLayout;

  @NonNull
  public final AppCompatImageView ivFeatured;

  /**
   * A ShapeableImageView rather than a plain image view, so the element with this ID must be a
   * ShapeableImageView or a subclass.
   */
  @NonNull
  public final ShapeableImageView ivFeaturedIcon;

  @NonNull
  public final AppCompatImageView ivMoreGames;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as LinearLayoutCompat while llTitle is a framework LinearLayout; each must match its own
   * element's class.
   */
  @NonNull
  public final LinearLayoutCompat llTitleDescription;

  @NonNull
  public final RecyclerView rvMoreApps;

  @NonNull
  public final TimerButtonView timerButton;

  @NonNull
  public final MaterialTextView tvFeatured;

  @NonNull
  public final AppCompatTextView tvFeaturedDescription;

  @NonNull
  public final AppCompatTextView tvFeaturedTitle;

  @NonNull
  public final MaterialTextView tvMoreGames;

  /**
   * Reached only from bind once all 15 lookups have returned non-null views, so every field is
   * safe to read without null checks.
   */
  private ActivityMoreAppsLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnInstall, @NonNull MaterialCardView cvFeatured,
      @NonNull MaterialCardView cvMoreApps, @NonNull ConstraintLayout featuredLayout,
      @NonNull AppCompatImageView ivFeatured, @NonNull ShapeableImageView ivFeaturedIcon,
      @NonNull AppCompatImageView ivMoreGames, @NonNull LinearLayout llTitle,
      @NonNull LinearLayoutCompat llTitleDescription, @NonNull RecyclerView rvMoreApps,
      @NonNull TimerButtonView timerButton, @NonNull MaterialTextView tvFeatured,
      @NonNull AppCompatTextView tvFeaturedDescription, @NonNull AppCompatTextView tvFeaturedTitle,
      @NonNull MaterialTextView tvMoreGames) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.cvFeatured = cvFeatured;
    this.cvMoreApps = cvMoreApps;
    this.featuredLayout = featuredLayout;
    this.ivFeatured = ivFeatured;
    this.ivFeaturedIcon = ivFeaturedIcon;
    this.ivMoreGames = ivMoreGames;
    this.llTitle = llTitle;
    this.llTitleDescription = llTitleDescription;
    this.rvMoreApps = rvMoreApps;
    this.timerButton = timerButton;
    this.tvFeatured = tvFeatured;
    this.tvFeaturedDescription = tvFeaturedDescription;
    this.tvFeaturedTitle = tvFeaturedTitle;
    this.tvMoreGames = tvMoreGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a container and the
   * root stays detached.
   */
  @NonNull
  public static ActivityMoreAppsLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityMoreAppsLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater does not attach; parent still lets it build layout
    // params, and attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_more_apps_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any inflated root that is a ConstraintLayout and holds every ID below, whoever
   * inflated it.
   */
  @NonNull
  public static ActivityMoreAppsLandscapeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The block ends either by returning the finished binding or by a break, which leaves id set
    // to the ID that failed; if only tvFeaturedDescription is absent, the 12 earlier lookups pass
    // and id is R.id.tvFeaturedDescription.
    missingId: {
      id = R.id.btn_install;
      // The generic return of findChildViewById is cast to the declared type here, so a view of an
      // incompatible class throws ClassCastException rather than being treated as missing.
      AppCompatImageView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.cvFeatured;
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
      ConstraintLayout featuredLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredLayout == null) {
        break missingId;
      }

      id = R.id.ivFeatured;
      AppCompatImageView ivFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatured == null) {
        break missingId;
      }

      id = R.id.ivFeaturedIcon;
      ShapeableImageView ivFeaturedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedIcon == null) {
        break missingId;
      }

      id = R.id.ivMoreGames;
      AppCompatImageView ivMoreGames = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreGames == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTitleDescription;
      LinearLayoutCompat llTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDescription == null) {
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

      id = R.id.tvFeaturedDescription;
      AppCompatTextView tvFeaturedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedDescription == null) {
        break missingId;
      }

      id = R.id.tvFeaturedTitle;
      AppCompatTextView tvFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreGames;
      MaterialTextView tvMoreGames = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGames == null) {
        break missingId;
      }

      return new ActivityMoreAppsLandscapeBinding((ConstraintLayout) rootView, btnInstall,
          cvFeatured, cvMoreApps, featuredLayout, ivFeatured, ivFeaturedIcon, ivMoreGames, llTitle,
          llTitleDescription, rvMoreApps, timerButton, tvFeatured, tvFeaturedDescription,
          tvFeaturedTitle, tvMoreGames);
    }
    // Converts the numeric ID to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
