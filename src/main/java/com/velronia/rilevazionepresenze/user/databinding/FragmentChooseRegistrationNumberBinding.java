/*
 * Binds the registration-number chooser layout's views to typed final fields, so callers do not
 * look them up by id each time. Either inflate overload inflates the layout and passes the
 * resulting tree to bind. bind finds each required child by id, casts it to its widget type and
 * only then builds the object through the private constructor. Because bind throws at the first id
 * it cannot find, every public field of a returned binding is non-null. The root must be a
 * LinearLayout for the final cast to succeed.
 */
package com.velronia.rilevazionepresenze.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velronia.rilevazionepresenze.user.R;

public final class FragmentChooseRegistrationNumberBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView cancelBtn;

    public final FrameLayout loadingLayout;

    public final Button proceedBtn;

    public final Spinner registrationIdSp;

    public final TextView userDetailsTv;

    private FragmentChooseRegistrationNumberBinding(LinearLayout rootView, TextView cancelBtn,
                                                    FrameLayout loadingLayout, Button proceedBtn, Spinner registrationIdSp, TextView userDetailsTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.loadingLayout = loadingLayout;
        this.proceedBtn = proceedBtn;
        this.registrationIdSp = registrationIdSp;
        this.userDetailsTv = userDetailsTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from a parent and is not attached, so the
     * caller adds getRoot() to the hierarchy itself.
     */
    public static FragmentChooseRegistrationNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChooseRegistrationNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent, so
        // bind receives the expected LinearLayout. The parent still supplies layout params.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_choose_registration_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChooseRegistrationNumberBinding bind(View rootView) {
        // A missing view breaks out of the block, keeping its id for the error message.
        int id;
        missingId:
        {
            id = R.id.cancel_btn;
            TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.proceed_btn;
            Button proceedBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (proceedBtn == null) {
                break missingId;
            }

            id = R.id.registrationIdSp;
            Spinner registrationIdSp = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (registrationIdSp == null) {
                break missingId;
            }

            id = R.id.user_details_tv;
            TextView userDetailsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userDetailsTv == null) {
                break missingId;
            }

            return new FragmentChooseRegistrationNumberBinding((LinearLayout) rootView, cancelBtn,
                    loadingLayout, proceedBtn, registrationIdSp, userDetailsTv);
        }
        // getResourceName gives the package:type/entry form, such as a name ending in
        // id/proceed_btn, so the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
