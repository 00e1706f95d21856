/*
 * Wraps the activity_grid_for_all_game_list layout so callers get its root ConstraintLayout and
 * four typed child views without calling findViewById themselves. Both inflate overloads end in
 * bind, which looks up each required child by id. It builds the binding only when every child is
 * present, and otherwise throws a NullPointerException naming the first missing id. All fields are
 * final and set once, in the private constructor.
 */
package com.dalrotix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;
import com.dalrotix.lib.ui.views.TimerButtonView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityGridForAllGameListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAd;

    @NonNull
    public final RecyclerView rvMixView;

    @NonNull
    public final TimerButtonView timerButton;

    @NonNull
    public final MaterialTextView tvTitle;

    private ActivityGridForAllGameListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAd,
            @NonNull RecyclerView rvMixView,
            @NonNull TimerButtonView timerButton,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.ivAd = ivAd;
        this.rvMixView = rvMixView;
        this.timerButton = timerButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGridForAllGameListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGridForAllGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type, and attaching happens only in the explicit addView below. A true
        // attachToParent therefore needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_grid_for_all_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGridForAllGameListBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // A break out of this labelled block skips the return and reaches the throw with id still
        // set to the failing lookup. For example, if ivAd is found but rvMixView is not, the
        // message names rvMixView.
        missingId: {
            id = R.id.ivAd;
            AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.rvMixView;
            RecyclerView rvMixView = ViewBindings.findChildViewById(rootView, id);
            if (rvMixView == null) {
                break missingId;
            }

            id = R.id.timerButton;
            TimerButtonView timerButton = ViewBindings.findChildViewById(rootView, id);
            if (timerButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityGridForAllGameListBinding((ConstraintLayout) rootView, ivAd,
                    rvMixView, timerButton, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
