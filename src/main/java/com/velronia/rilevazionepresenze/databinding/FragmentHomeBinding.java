/*
 * Binds fragment_home by looking up six required child views under a FrameLayout root and exposing
 * them as typed fields, with the included daily calendar wrapped in its own binding. inflate
 * inflates the layout and hands the root to bind, which checks each id in turn and returns a
 * binding only when every one is found. The first absent id is reported by its resource name in a
 * NullPointerException, so a layout edit that drops or renames one of these views fails at bind
 * time.
 */
package com.velronia.rilevazionepresenze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velronia.rilevazionepresenze.R;
import com.velronia.rilevazionepresenze.dailycalendar.databinding.DailyCalendarBinding;

/**
 * Holds typed references to the views in fragment_home; the included daily_calendar layout gets
 * its own binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DailyCalendarBinding dailyCalendar;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final TextView registrationAlert;

  @NonNull
  public final TextView studentNameTv;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull DailyCalendarBinding dailyCalendar, @NonNull TextView dateTv,
      @NonNull FrameLayout loadingLayout, @NonNull ImageView profileIv,
      @NonNull TextView registrationAlert, @NonNull TextView studentNameTv) {
    this.rootView = rootView;
    this.dailyCalendar = dailyCalendar;
    this.dateTv = dateTv;
    this.loadingLayout = loadingLayout;
    this.profileIv = profileIv;
    this.registrationAlert = registrationAlert;
    this.studentNameTv = studentNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves the attach decision to attachToParent alone.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the view being sought, so after a break it names the missing one.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, and reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.daily_calendar;
      View dailyCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dailyCalendar == null) {
        break missingId;
      }
      // The found include root becomes a DailyCalendarBinding before the remaining lookups run.
      DailyCalendarBinding binding_dailyCalendar = DailyCalendarBinding.bind(dailyCalendar);

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      ImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.registration_alert;
      TextView registrationAlert = ViewBindings.findChildViewById(rootView, id);
      if (registrationAlert == null) {
        break missingId;
      }

      id = R.id.student_name_tv;
      TextView studentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTv == null) {
        break missingId;
      }

      // The root cast assumes fragment_home's top element is a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, binding_dailyCalendar, dateTv,
          loadingLayout, profileIv, registrationAlert, studentNameTv);
    }
    // For example, if date_tv were removed, id still equals R.id.date_tv here and the message ends
    // with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
