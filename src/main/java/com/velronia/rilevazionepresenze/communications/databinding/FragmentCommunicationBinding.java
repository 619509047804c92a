/*
 * Looks up the views of the communication fragment layout and holds them as typed fields. A caller
 * either inflates the layout through one of the two inflate methods or hands an already inflated
 * root to bind, and each path ends in bind. bind resolves every child by its id and fails with a
 * named exception at the first one it cannot find. After that, the fields and getRoot only return
 * references fixed at construction.
 */
package com.velronia.rilevazionepresenze.communications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velronia.rilevazionepresenze.communications.R;

public final class FragmentCommunicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout cardContainerLl;

  @NonNull
  public final RelativeLayout communicationContainerRl;

  @NonNull
  public final CardView communicationMessageCv;

  @NonNull
  public final TextView communicationMessageTv;

  @NonNull
  public final LinearLayout headerButtonLl;

  @NonNull
  public final Button linkBtn;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Reached only from bind, after every view has been found, so no field is ever null.
   */
  private FragmentCommunicationBinding(@NonNull RelativeLayout rootView, @NonNull Button backBtn,
      @NonNull LinearLayout cardContainerLl, @NonNull RelativeLayout communicationContainerRl,
      @NonNull CardView communicationMessageCv, @NonNull TextView communicationMessageTv,
      @NonNull LinearLayout headerButtonLl, @NonNull Button linkBtn,
      @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardContainerLl = cardContainerLl;
    this.communicationContainerRl = communicationContainerRl;
    this.communicationMessageCv = communicationMessageCv;
    this.communicationMessageTv = communicationMessageTv;
    this.headerButtonLl = headerButtonLl;
    this.linkBtn = linkBtn;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the layout's own root
    // and not the parent; the parent is still passed so the root gets layout parameters from it.
    // Attaching, when asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so a break out of this block
    // leaves id naming the view that was missing. Lookups run in field order: if both backBtn and
    // linkBtn are absent, only backBtn is reported.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardContainerLl;
      LinearLayout cardContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerLl == null) {
        break missingId;
      }

      // This view is the root itself, so there is no lookup here. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout communicationContainerRl = (RelativeLayout) rootView;

      id = R.id.communicationMessageCv;
      CardView communicationMessageCv = ViewBindings.findChildViewById(rootView, id);
      if (communicationMessageCv == null) {
        break missingId;
      }

      id = R.id.communicationMessageTv;
      TextView communicationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (communicationMessageTv == null) {
        break missingId;
      }

      id = R.id.headerButtonLl;
      LinearLayout headerButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (headerButtonLl == null) {
        break missingId;
      }

      id = R.id.linkBtn;
      Button linkBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkBtn == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      return new FragmentCommunicationBinding((RelativeLayout) rootView, backBtn, cardContainerLl,
          communicationContainerRl, communicationMessageCv, communicationMessageTv, headerButtonLl,
          linkBtn, loadingLayout);
    }
    // Turns the stored numeric id into its resource name for the message. This line runs only
    // after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
