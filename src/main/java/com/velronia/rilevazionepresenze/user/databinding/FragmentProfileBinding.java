/*
 * Binds the profile layout's fifteen required views to typed final fields. These include the name
 * and registration number texts, the registration number change controls, the privacy settings and
 * user details cards and the logout button. inflate inflates the layout and hands its root to
 * bind. bind looks up each id among the root's descendants, casts the match to its widget type and
 * builds the binding only when every lookup succeeds. A missing id raises a NullPointerException
 * naming that id, so a binding that exists always holds non-null views. The root itself must be a
 * LinearLayout.
 */
package com.velronia.rilevazionepresenze.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velronia.rilevazionepresenze.user.R;

/**
 * Instances can only come from bind, because the constructor is private. Code holding a
 * FragmentProfileBinding can therefore use any field without a null check.
 */
public final class FragmentProfileBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView changeRegistrationNumberLabelTv;

    public final TextView changeRegistrationNumberTv;

    public final LinearLayout changerButtonLl;

    public final TextView fullNameLabelTv;

    public final TextView fullNameTv;

    public final ImageView imageView;

    public final FrameLayout loadingLayout;

    /**
     * The field name mirrors the id name R.id.logoutnBtn as it stands. Both change together if
     * either is renamed.
     */
    public final Button logoutnBtn;

    public final CardView privacySettingsCv;

    public final ImageView privacySettingsIv;

    public final TextView privacySettingsTv;

    public final TextView registrationNumberLabelTv;

    public final TextView registrationNumberTv;

    public final CardView userDetailsCv;

    public final TextView userDetailsTv;

    /**
     * Parameters come in the same order as the lookups in bind, which is alphabetical by id name.
     * Adding a view means extending the fields, this constructor and bind in step.
     */
    private FragmentProfileBinding(LinearLayout rootView, TextView changeRegistrationNumberLabelTv,
                                   TextView changeRegistrationNumberTv, LinearLayout changerButtonLl,
                                   TextView fullNameLabelTv, TextView fullNameTv, ImageView imageView,
                                   FrameLayout loadingLayout, Button logoutnBtn, CardView privacySettingsCv,
                                   ImageView privacySettingsIv, TextView privacySettingsTv,
                                   TextView registrationNumberLabelTv, TextView registrationNumberTv,
                                   CardView userDetailsCv, TextView userDetailsTv) {
        this.rootView = rootView;
        this.changeRegistrationNumberLabelTv = changeRegistrationNumberLabelTv;
        this.changeRegistrationNumberTv = changeRegistrationNumberTv;
        this.changerButtonLl = changerButtonLl;
        this.fullNameLabelTv = fullNameLabelTv;
        this.fullNameTv = fullNameTv;
        this.imageView = imageView;
        this.loadingLayout = loadingLayout;
        this.logoutnBtn = logoutnBtn;
        this.privacySettingsCv = privacySettingsCv;
        this.privacySettingsIv = privacySettingsIv;
        this.privacySettingsTv = privacySettingsTv;
        this.registrationNumberLabelTv = registrationNumberLabelTv;
        this.registrationNumberTv = registrationNumberTv;
        this.userDetailsCv = userDetailsCv;
        this.userDetailsTv = userDetailsTv;
    }

    /**
     * Returns the same object bind received, typed as LinearLayout. It is the view callers place
     * in the hierarchy when inflate did not attach it.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout's own root rather than
        // the parent. Passing the parent still gives that root the parent's layout params. A true
        // attachToParent is then honoured by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The fifteen lookups run in the order below, and the block is left at the first failure. If
     * both logoutnBtn and user_details_tv are absent, only logoutnBtn is reported.
     */
    public static FragmentProfileBinding bind(View rootView) {
        // A missing view breaks out of the block, keeping its id for the error message.
        int id;
        missingId:
        {
            id = R.id.change_registration_number_label_tv;
            // findChildViewById searches rootView's children and their subtrees for the id. Each
            // cast assumes the widget type of that id in this layout, so a different type there
            // throws ClassCastException rather than the missing-view error.
            TextView changeRegistrationNumberLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeRegistrationNumberLabelTv == null) {
                break missingId;
            }

            id = R.id.change_registration_number_tv;
            TextView changeRegistrationNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeRegistrationNumberTv == null) {
                break missingId;
            }

            id = R.id.changer_button_ll;
            LinearLayout changerButtonLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (changerButtonLl == null) {
                break missingId;
            }

            id = R.id.full_name_label_tv;
            TextView fullNameLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fullNameLabelTv == null) {
                break missingId;
            }

            id = R.id.full_name_tv;
            TextView fullNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fullNameTv == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            // loading_layout is the same id used by the other two bindings. Each binding resolves
            // it only within its own root, so the three layouts do not clash.
            FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.logoutnBtn;
            Button logoutnBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (logoutnBtn == null) {
                break missingId;
            }

            id = R.id.privacy_settings_cv;
            CardView privacySettingsCv = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (privacySettingsCv == null) {
                break missingId;
            }

            id = R.id.privacy_settings_iv;
            ImageView privacySettingsIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (privacySettingsIv == null) {
                break missingId;
            }

            id = R.id.privacy_settings_tv;
            TextView privacySettingsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacySettingsTv == null) {
                break missingId;
            }

            id = R.id.registration_number_label_tv;
            TextView registrationNumberLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberLabelTv == null) {
                break missingId;
            }

            id = R.id.registration_number_tv;
            TextView registrationNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberTv == null) {
                break missingId;
            }

            id = R.id.user_details_cv;
            CardView userDetailsCv = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (userDetailsCv == null) {
                break missingId;
            }

            id = R.id.user_details_tv;
            TextView userDetailsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userDetailsTv == null) {
                break missingId;
            }

            // The root is cast only after all views are found. A root that is not a LinearLayout
            // therefore fails here with ClassCastException, not through the missing-id path.
            return new FragmentProfileBinding((LinearLayout) rootView, changeRegistrationNumberLabelTv,
                    changeRegistrationNumberTv, changerButtonLl, fullNameLabelTv, fullNameTv, imageView,
                    loadingLayout, logoutnBtn, privacySettingsCv, privacySettingsIv, privacySettingsTv,
                    registrationNumberLabelTv, registrationNumberTv, userDetailsCv, userDetailsTv);
        }
        // The id kept from the failed step becomes its full resource name, such as one ending in
        // id/logoutnBtn. The thrown message then points at the exact view absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
