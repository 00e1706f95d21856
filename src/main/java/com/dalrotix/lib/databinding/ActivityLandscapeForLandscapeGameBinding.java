/*
 * Binds the activity_landscape_for_landscape_game layout, exposing its root ConstraintLayout and
 * six required child views as typed final fields. Either inflate overload ends in bind, which
 * resolves the children in field order and returns a binding only if every one exists. A missing
 * child stops the lookup at once and surfaces as a NullPointerException carrying that child's
 * resource name. The layout and this class must therefore keep the same ids, including
 * btn_install, which is spelled differently from the field btnInstall.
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

public final class ActivityLandscapeForLandscapeGameBinding implements ViewBinding {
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

    private ActivityLandscapeForLandscapeGameBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityLandscapeForLandscapeGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is not attached and gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLandscapeForLandscapeGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent with attachToRoot false gives the root layout params that match the
        // parent. Attaching is left to addView, so bind always receives the inflated layout root
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_landscape_for_landscape_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLandscapeForLandscapeGameBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // Checks run in field order and the first null ends the block, so only one missing id is
        // reported even when several views are absent.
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

            // Reached only when all six lookups succeeded; the root cast requires the layout's
            // top-level element to be a ConstraintLayout.
            return new ActivityLandscapeForLandscapeGameBinding((ConstraintLayout) rootView,
                    btnInstall, ivAppIcon, pagerScreenshot, timerButton, tvAppDescription,
                    tvAppTitle);
        }
        // id holds the id of the lookup that failed, and getResourceName turns it into a
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
