/*
 * Binds the activity_landscape_for_portrait_game layout to typed fields: the root ConstraintLayout
 * and six children, among them a ViewPager2 and a TimerButtonView. Callers either inflate through
 * one of the overloads or pass an existing root straight to bind. Every path ends in bind, which
 * requires all six children and stops at the first absent one with a NullPointerException naming
 * its id. The field set and lookup order match ActivityLandscapeForLandscapeGameBinding; only the
 * inflated layout differs.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotix.lib.R;
import com.dalrotix.lib.ui.views.TimerButtonView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLandscapeForPortraitGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnInstall;

    @NonNull
    public final ShapeableImageView ivAppIcon;

    @NonNull
    public final ViewPager2 pagerScreenshot;

    @NonNull
    public final TimerButtonView timerButton;

    @NonNull
    public final AppCompatTextView tvAppDescription;

    @NonNull
    public final AppCompatTextView tvAppTitle;

    private ActivityLandscapeForPortraitGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnInstall,
            @NonNull ShapeableImageView ivAppIcon,
            @NonNull ViewPager2 pagerScreenshot,
            @NonNull TimerButtonView timerButton,
            @NonNull AppCompatTextView tvAppDescription,
            @NonNull AppCompatTextView tvAppTitle) {
        this.rootView = rootView;
        this.btnInstall = btnInstall;
        this.ivAppIcon = ivAppIcon;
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
    public static ActivityLandscapeForPortraitGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent, so the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLandscapeForPortraitGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot true the inflater would return parent instead of the layout root, so
        // inflation stays detached and addView attaches the root afterwards. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_landscape_for_portrait_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLandscapeForPortraitGameBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // Any null lookup breaks out of this block past the return, leaving id set to the failing
        // view's id for the throw below.
        missingId: {
            id = R.id.btn_install;
            AppCompatImageView btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

            id = R.id.ivAppIcon;
            ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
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

            // The cast requires the layout's top-level view to be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new ActivityLandscapeForPortraitGameBinding((ConstraintLayout) rootView,
                    btnInstall, ivAppIcon, pagerScreenshot, timerButton, tvAppDescription,
                    tvAppTitle);
        }
        // Example: if tvAppDescription is absent, id equals R.id.tvAppDescription and the message
        // ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
