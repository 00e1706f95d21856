/*
 * Binds the activity_landscape_for_portrait_game_2 layout, holding its root ConstraintLayout,
 * seven required child views and one optional image view. Both inflate overloads end in bind,
 * which resolves the children in field order. A missing required child aborts with a
 * NullPointerException naming its id, while a missing ivAd simply leaves that field null. Code
 * that reads ivAd must therefore check for null, whereas every other field is non-null once a
 * binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotix.lib.R;
import com.dalrotix.lib.ui.views.TimerButtonView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLandscapeForPortraitGame2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatImageView btnInstall;

    /**
     * Null when the bound layout has no ivAd view; bind does not treat its absence as an error.
     */
    @Nullable
    public final AppCompatImageView ivAd;

    @NonNull
    public final ShapeableImageView ivAppIcon;

    @NonNull
    public final RecyclerView rvScreenshots;

    @NonNull
    public final TimerButtonView timerButton;

    @NonNull
    public final AppCompatTextView tvAppDescription;

    @NonNull
    public final AppCompatTextView tvAppTitle;

    private ActivityLandscapeForPortraitGame2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatImageView btnInstall,
            @Nullable AppCompatImageView ivAd,
            @NonNull ShapeableImageView ivAppIcon,
            @NonNull RecyclerView rvScreenshots,
            @NonNull TimerButtonView timerButton,
            @NonNull AppCompatTextView tvAppDescription,
            @NonNull AppCompatTextView tvAppTitle) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btnInstall = btnInstall;
        this.ivAd = ivAd;
        this.ivAppIcon = ivAppIcon;
        this.rvScreenshots = rvScreenshots;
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
    public static ActivityLandscapeForPortraitGame2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the root anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLandscapeForPortraitGame2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root for bind, while
        // parent still supplies matching layout params. addView then attaches the root, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_landscape_for_portrait_game_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLandscapeForPortraitGame2Binding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // Each failed required check breaks out here with id naming that view. For instance, if
        // bottomLayout and btn_install resolve but ivAppIcon does not, the exception names
        // ivAppIcon.
        missingId: {
            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btn_install;
            AppCompatImageView btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

            // Optional: not present in every layout variant.
            AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, R.id.ivAd);

            // Only the required lookups reassign id, so the optional ivAd lookup above never
            // becomes the reported id.
            id = R.id.ivAppIcon;
            ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.rvScreenshots;
            RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
            if (rvScreenshots == null) {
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

            // Here every required view is non-null and ivAd may be null; the root cast requires a
            // ConstraintLayout root.
            return new ActivityLandscapeForPortraitGame2Binding((ConstraintLayout) rootView,
                    bottomLayout, btnInstall, ivAd, ivAppIcon, rvScreenshots, timerButton,
                    tvAppDescription, tvAppTitle);
        }
        // getResourceName turns the last required id that was tried into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
