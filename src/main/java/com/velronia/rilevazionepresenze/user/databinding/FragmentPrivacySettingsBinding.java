/*
 * Binds the privacy settings layout's two switches, save button, card, text and loading frame to
 * typed final fields. inflate inflates the layout and hands its root to bind. bind looks up each
 * id among the root's descendants in a fixed order, casting each match to its widget type. It
 * builds the binding only after all six views are found. The constructor is private, so bindings
 * exist only through bind and none of their public fields is ever null.
 */
package com.velronia.rilevazionepresenze.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velronia.rilevazionepresenze.user.R;

public final class FragmentPrivacySettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Switch crashPermissionSw;

    public final FrameLayout loadingLayout;

    public final CardView privacySettingsCv;

    public final TextView privacySettingsTv;

    public final Button saveBtn;

    public final Switch userBehaviorPermissionSw;

    /**
     * Parameters follow the order of the lookups in bind. Adding a view means extending the field
     * list, this constructor and bind together.
     */
    private FragmentPrivacySettingsBinding(LinearLayout rootView, Switch crashPermissionSw,
                                           FrameLayout loadingLayout, CardView privacySettingsCv, TextView privacySettingsTv,
                                           Button saveBtn, Switch userBehaviorPermissionSw) {
        this.rootView = rootView;
        this.crashPermissionSw = crashPermissionSw;
        this.loadingLayout = loadingLayout;
        this.privacySettingsCv = privacySettingsCv;
        this.privacySettingsTv = privacySettingsTv;
        this.saveBtn = saveBtn;
        this.userBehaviorPermissionSw = userBehaviorPermissionSw;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPrivacySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrivacySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, so bind can cast it
        // to LinearLayout; the parent, if any, only supplies layout params. A true attachToParent
        // then adds the root by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_privacy_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The loading_layout and privacy_settings_cv ids are shared with the other bindings' layouts.
     * Lookups stay inside rootView's subtree, so only this layout's copies are found.
     */
    public static FragmentPrivacySettingsBinding bind(View rootView) {
        // A missing view breaks out of the block, keeping its id for the error message.
        int id;
        missingId:
        {
            id = R.id.crash_permission_sw;
            // The cast assumes the view with this id is a Switch. A different widget under the
            // same id fails with ClassCastException instead of the missing-view error.
            Switch crashPermissionSw = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (crashPermissionSw == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.privacy_settings_cv;
            CardView privacySettingsCv = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (privacySettingsCv == null) {
                break missingId;
            }

            id = R.id.privacy_settings_tv;
            TextView privacySettingsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacySettingsTv == null) {
                break missingId;
            }

            id = R.id.save_btn;
            Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.user_behavior_permission_sw;
            Switch userBehaviorPermissionSw = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (userBehaviorPermissionSw == null) {
                break missingId;
            }

            // The LinearLayout cast on the root runs only after all six lookups succeed, so a root
            // of another type fails here rather than in the missing-view path.
            return new FragmentPrivacySettingsBinding((LinearLayout) rootView, crashPermissionSw,
                    loadingLayout, privacySettingsCv, privacySettingsTv, saveBtn, userBehaviorPermissionSw);
        }
        // The integer id is resolved to its full resource name, so the message shows which entry,
        // for example one ending in id/save_btn, was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
