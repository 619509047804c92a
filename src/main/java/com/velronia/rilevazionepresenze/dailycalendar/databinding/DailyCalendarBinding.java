/*
 * Gives typed access to the daily calendar layout's views: its labels, lesson list, empty-state
 * container and image, and refresh container. Both inflate overloads inflate that layout and end
 * in bind, which can also be called on a view inflated elsewhere. bind looks up each required
 * child by id in a fixed order. It either returns a binding with every field set or throws on the
 * first view it cannot find, so a returned binding holds no null views. The root must be a
 * LinearLayout, and contentContainer is that root itself.
 */
package com.velronia.rilevazionepresenze.dailycalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velronia.rilevazionepresenze.dailycalendar.R;

public final class DailyCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final TextView calendarLabel;

  @NonNull
  public final TextView calendarLabelNoLessons;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView lessonsRv;

  @NonNull
  public final LinearLayout noLessonsContainer;

  @NonNull
  public final ImageView noLessonsIv;

  @NonNull
  public final SwipeRefreshLayout swiperContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private DailyCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersionTv,
      @NonNull TextView calendarLabel, @NonNull TextView calendarLabelNoLessons,
      @NonNull LinearLayout contentContainer, @NonNull ImageView imageView2,
      @NonNull RecyclerView lessonsRv, @NonNull LinearLayout noLessonsContainer,
      @NonNull ImageView noLessonsIv, @NonNull SwipeRefreshLayout swiperContainer) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
    this.calendarLabel = calendarLabel;
    this.calendarLabelNoLessons = calendarLabelNoLessons;
    this.contentContainer = contentContainer;
    this.imageView2 = imageView2;
    this.lessonsRv = lessonsRv;
    this.noLessonsContainer = noLessonsContainer;
    this.noLessonsIv = noLessonsIv;
    this.swiperContainer = swiperContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout passed to bind, the same object stored in contentContainer.
    return rootView;
  }

  @NonNull
  public static DailyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root rather than the parent, which
    // is what bind needs. A non-null parent still lets the inflater build matching layout params,
    // and adding the view by hand afterwards gives the same attachment. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.daily_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appVersionTv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.calendar_label;
      TextView calendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (calendarLabel == null) {
        break missingId;
      }

      id = R.id.calendar_label_no_lessons;
      TextView calendarLabelNoLessons = ViewBindings.findChildViewById(rootView, id);
      if (calendarLabelNoLessons == null) {
        break missingId;
      }

      // No lookup here: contentContainer is the root itself, cast to LinearLayout, so a root of
      // any other type throws ClassCastException rather than the missing-view error.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lessonsRv;
      RecyclerView lessonsRv = ViewBindings.findChildViewById(rootView, id);
      if (lessonsRv == null) {
        break missingId;
      }

      id = R.id.no_lessons_container;
      LinearLayout noLessonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noLessonsContainer == null) {
        break missingId;
      }

      id = R.id.no_lessons_iv;
      ImageView noLessonsIv = ViewBindings.findChildViewById(rootView, id);
      if (noLessonsIv == null) {
        break missingId;
      }

      id = R.id.swiper_container;
      SwipeRefreshLayout swiperContainer = ViewBindings.findChildViewById(rootView, id);
      if (swiperContainer == null) {
        break missingId;
      }

      return new DailyCalendarBinding((LinearLayout) rootView, appVersionTv, calendarLabel,
          calendarLabelNoLessons, contentContainer, imageView2, lessonsRv, noLessonsContainer,
          noLessonsIv, swiperContainer);
    }
    // id still holds the lookup that failed, so the message names that view; if lessonsRv is
    // absent, getResourceName gives its full name in package:id/lessonsRv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
