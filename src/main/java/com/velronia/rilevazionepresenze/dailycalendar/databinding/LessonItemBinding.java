/*
 * Gives typed access to the views of one lesson entry layout: its card, channel row, enroll button
 * and enrolled label, and the text views for hours, description, room and teacher. Both inflate
 * overloads inflate that layout and pass the root to bind, which can also wrap an entry view that
 * is already inflated. bind looks up the ten required children by id in a fixed order. It either
 * returns a binding with every field set or throws on the first view it cannot find. The root must
 * be a LinearLayout.
 */
package com.velronia.rilevazionepresenze.dailycalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velronia.rilevazionepresenze.dailycalendar.R;

public final class LessonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout channelContainerLl;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final Button enrollBtn;

  /**
   * Typed TextView, unlike enrollBtn, which is a Button, so code holding it can use only TextView
   * methods.
   */
  @NonNull
  public final TextView enrolledBtn;

  @NonNull
  public final TextView hoursTv;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView lessonDescTv;

  @NonNull
  public final TextView roomTv;

  @NonNull
  public final TextView teacherTv;

  /**
   * Only bind calls this, once all ten lookups succeed, so every field is non-null.
   */
  private LessonItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout channelContainerLl, @NonNull TextView channelTv,
      @NonNull Button enrollBtn, @NonNull TextView enrolledBtn, @NonNull TextView hoursTv,
      @NonNull ImageView imageView2, @NonNull TextView lessonDescTv, @NonNull TextView roomTv,
      @NonNull TextView teacherTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.channelContainerLl = channelContainerLl;
    this.channelTv = channelTv;
    this.enrollBtn = enrollBtn;
    this.enrolledBtn = enrolledBtn;
    this.hoursTv = hoursTv;
    this.imageView2 = imageView2;
    this.lessonDescTv = lessonDescTv;
    this.roomTv = roomTv;
    this.teacherTv = teacherTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is done by hand so that
    // the returned view is the entry root bind expects, not the parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, so views are found at any depth under it, not
      // only among its direct children.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.channel_container_ll;
      LinearLayout channelContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (channelContainerLl == null) {
        break missingId;
      }

      id = R.id.channel_tv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.enrollBtn;
      Button enrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (enrollBtn == null) {
        break missingId;
      }

      id = R.id.enrolledBtn;
      TextView enrolledBtn = ViewBindings.findChildViewById(rootView, id);
      if (enrolledBtn == null) {
        break missingId;
      }

      id = R.id.hours_tv;
      TextView hoursTv = ViewBindings.findChildViewById(rootView, id);
      if (hoursTv == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lesson_desc_tv;
      TextView lessonDescTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonDescTv == null) {
        break missingId;
      }

      id = R.id.room_tv;
      TextView roomTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTv == null) {
        break missingId;
      }

      id = R.id.teacher_tv;
      TextView teacherTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherTv == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a LinearLayout throws ClassCastException even
      // after every child was found.
      return new LessonItemBinding((LinearLayout) rootView, cardView, channelContainerLl,
          channelTv, enrollBtn, enrolledBtn, hoursTv, imageView2, lessonDescTv, roomTv, teacherTv);
    }
    // If, for example, teacher_tv is absent, id still holds R.id.teacher_tv and the message ends
    // with its resource name in package:id/teacher_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
