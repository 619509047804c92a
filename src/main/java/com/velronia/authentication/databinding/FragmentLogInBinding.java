/*
 * Binds the fragment_log_in layout to typed fields, so callers reach its views without doing their
 * own id lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up seventeen required child views by id and only then calls the private constructor, so
 * every instance holds all of them. If any view is absent, bind throws instead of returning a
 * partial binding. The fields are final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package com.velronia.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velronia.authentication.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentLogInBinding implements ViewBinding {
  /**
   * This is the view bind was called with, kept so getRoot can return it. It is the layout's
   * top-level view, not one of the seventeen looked-up children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final LinearLayout authenticationBoxLl;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView logoVelroniaIv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ImageView passwordModeIv;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final Spinner registrationIdSp;

  @NonNull
  public final LinearLayout registrationNumbersBoxLl;

  @NonNull
  public final TextView selectRegistrationNumnerLabelTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText usernameEt;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final TextView welcomeTv;

  private FragmentLogInBinding(@NonNull View rootView, @NonNull TextView appVersionTv,
      @NonNull LinearLayout authenticationBoxLl, @NonNull Button clearBtn,
      @NonNull FrameLayout loadingLayout, @NonNull Button loginBtn, @NonNull ImageView logoVelroniaIv,
      @NonNull EditText passwordEt, @NonNull ImageView passwordModeIv,
      @NonNull TextView passwordTv, @NonNull Button proceedBtn, @NonNull Spinner registrationIdSp,
      @NonNull LinearLayout registrationNumbersBoxLl,
      @NonNull TextView selectRegistrationNumnerLabelTv, @NonNull TextView titleTv,
      @NonNull EditText usernameEt, @NonNull TextView usernameTv, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
    this.authenticationBoxLl = authenticationBoxLl;
    this.clearBtn = clearBtn;
    this.loadingLayout = loadingLayout;
    this.loginBtn = loginBtn;
    this.logoVelroniaIv = logoVelroniaIv;
    this.passwordEt = passwordEt;
    this.passwordModeIv = passwordModeIv;
    this.passwordTv = passwordTv;
    this.proceedBtn = proceedBtn;
    this.registrationIdSp = registrationIdSp;
    this.registrationNumbersBoxLl = registrationNumbersBoxLl;
    this.selectRegistrationNumnerLabelTv = selectRegistrationNumnerLabelTv;
    this.titleTv = titleTv;
    this.usernameEt = usernameEt;
    this.usernameTv = usernameTv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false, so the inflater returns the new layout's own root
    // rather than parent. A non-null parent is still used to build the root's layout parameters,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_log_in, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails, the exception is thrown while root is
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLogInBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching for it. When a lookup fails, id therefore names
    // the first missing view in check order.
    int id;
    // In this labeled block any null result breaks out to the error path below, while full success
    // returns from inside. Control reaches the code after the block only when a view is missing.
    missingId: {
      id = R.id.appVersionTv;
      // findChildViewById searches beneath rootView and returns null rather than throwing when no
      // view carries the id.
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.authenticationBoxLl;
      LinearLayout authenticationBoxLl = ViewBindings.findChildViewById(rootView, id);
      if (authenticationBoxLl == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      // Some ids here use snake_case while the field stays camelCase, so loading_layout fills
      // loadingLayout. The same split holds for password_mode_iv, password_tv and username_tv.
      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logoVelroniaIv;
      ImageView logoVelroniaIv = ViewBindings.findChildViewById(rootView, id);
      if (logoVelroniaIv == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_mode_iv;
      ImageView passwordModeIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordModeIv == null) {
        break missingId;
      }

      id = R.id.password_tv;
      TextView passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.registrationIdSp;
      Spinner registrationIdSp = ViewBindings.findChildViewById(rootView, id);
      if (registrationIdSp == null) {
        break missingId;
      }

      id = R.id.registrationNumbersBoxLl;
      LinearLayout registrationNumbersBoxLl = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumbersBoxLl == null) {
        break missingId;
      }

      id = R.id.selectRegistrationNumnerLabelTv;
      TextView selectRegistrationNumnerLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (selectRegistrationNumnerLabelTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.usernameEt;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      id = R.id.welcomeTv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new FragmentLogInBinding(rootView, appVersionTv, authenticationBoxLl,
          clearBtn, loadingLayout, loginBtn, logoVelroniaIv, passwordEt, passwordModeIv, passwordTv,
          proceedBtn, registrationIdSp, registrationNumbersBoxLl, selectRegistrationNumnerLabelTv,
          titleTv, usernameEt, usernameTv, welcomeTv);
    }
    // Turns the failing id into its full resource name. For example, if the first sixteen views
    // are found but welcomeTv is not, id is R.id.welcomeTv and that name goes into the message.
    // This local String can share the label's name because labels and variables live in separate
    // Java namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames one of these ids fails here at bind time, with the id
    // named in the message, rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
