/*
 * Wraps the view tree of the message-center screen. It holds direct references to a toolbar and to
 * three parallel rows (notification, reminder, training), each made of a ConstraintLayout with an
 * icon, a title, a last message, its date and an unread count. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated root to bind. Both routes
 * end in bind, which looks up every view by id and builds the object only if all of them are
 * present. Each view is looked up once, so later reads of the fields need no tree search.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and fixed
 * for the life of the object, so inflating the layout again needs a new binding.
 */
public final class ActivityMessageCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it holds the
   * same object as swipeContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar messageCenterAppbar;

  @NonNull
  public final AppCompatImageView messageCenterNotificationIcon;

  @NonNull
  public final AppCompatTextView messageCenterNotificationLastMessage;

  @NonNull
  public final AppCompatTextView messageCenterNotificationLastMessageDate;

  /**
   * Holds a whole row as one view, separate from the icon and text views inside it, so code can
   * act on the row without touching each child.
   */
  @NonNull
  public final ConstraintLayout messageCenterNotificationLayout;

  @NonNull
  public final AppCompatTextView messageCenterNotificationTitle;

  @NonNull
  public final AppCompatTextView messageCenterNotificationUnReadMessageCount;

  @NonNull
  public final AppCompatImageView messageCenterReminderIcon;

  @NonNull
  public final AppCompatTextView messageCenterReminderLastMessage;

  @NonNull
  public final AppCompatTextView messageCenterReminderLastMessageDate;

  @NonNull
  public final ConstraintLayout messageCenterReminderLayout;

  @NonNull
  public final AppCompatTextView messageCenterReminderTitle;

  @NonNull
  public final AppCompatTextView messageCenterReminderUnReadMessageCount;

  @NonNull
  public final AppCompatImageView messageCenterTrainingIcon;

  @NonNull
  public final AppCompatTextView messageCenterTrainingLastMessage;

  @NonNull
  public final AppCompatTextView messageCenterTrainingLastMessageDate;

  @NonNull
  public final ConstraintLayout messageCenterTrainingLayout;

  @NonNull
  public final AppCompatTextView messageCenterTrainingTitle;

  @NonNull
  public final AppCompatTextView messageCenterTrainingUnReadMessageCount;

  /**
   * Not a separate child view: bind fills it by casting the root, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout swipeContainer;

  /**
   * Only stores its arguments. All checking for absent views happens in bind before this runs,
   * which is why every parameter can be marked non-null.
   */
  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar messageCenterAppbar,
      @NonNull AppCompatImageView messageCenterNotificationIcon,
      @NonNull AppCompatTextView messageCenterNotificationLastMessage,
      @NonNull AppCompatTextView messageCenterNotificationLastMessageDate,
      @NonNull ConstraintLayout messageCenterNotificationLayout,
      @NonNull AppCompatTextView messageCenterNotificationTitle,
      @NonNull AppCompatTextView messageCenterNotificationUnReadMessageCount,
      @NonNull AppCompatImageView messageCenterReminderIcon,
      @NonNull AppCompatTextView messageCenterReminderLastMessage,
      @NonNull AppCompatTextView messageCenterReminderLastMessageDate,
      @NonNull ConstraintLayout messageCenterReminderLayout,
      @NonNull AppCompatTextView messageCenterReminderTitle,
      @NonNull AppCompatTextView messageCenterReminderUnReadMessageCount,
      @NonNull AppCompatImageView messageCenterTrainingIcon,
      @NonNull AppCompatTextView messageCenterTrainingLastMessage,
      @NonNull AppCompatTextView messageCenterTrainingLastMessageDate,
      @NonNull ConstraintLayout messageCenterTrainingLayout,
      @NonNull AppCompatTextView messageCenterTrainingTitle,
      @NonNull AppCompatTextView messageCenterTrainingUnReadMessageCount,
      @NonNull LinearLayout swipeContainer) {
    this.rootView = rootView;
    this.messageCenterAppbar = messageCenterAppbar;
    this.messageCenterNotificationIcon = messageCenterNotificationIcon;
    this.messageCenterNotificationLastMessage = messageCenterNotificationLastMessage;
    this.messageCenterNotificationLastMessageDate = messageCenterNotificationLastMessageDate;
    this.messageCenterNotificationLayout = messageCenterNotificationLayout;
    this.messageCenterNotificationTitle = messageCenterNotificationTitle;
    this.messageCenterNotificationUnReadMessageCount = messageCenterNotificationUnReadMessageCount;
    this.messageCenterReminderIcon = messageCenterReminderIcon;
    this.messageCenterReminderLastMessage = messageCenterReminderLastMessage;
    this.messageCenterReminderLastMessageDate = messageCenterReminderLastMessageDate;
    this.messageCenterReminderLayout = messageCenterReminderLayout;
    this.messageCenterReminderTitle = messageCenterReminderTitle;
    this.messageCenterReminderUnReadMessageCount = messageCenterReminderUnReadMessageCount;
    this.messageCenterTrainingIcon = messageCenterTrainingIcon;
    this.messageCenterTrainingLastMessage = messageCenterTrainingLastMessage;
    this.messageCenterTrainingLastMessageDate = messageCenterTrainingLastMessageDate;
    this.messageCenterTrainingLayout = messageCenterTrainingLayout;
    this.messageCenterTrainingTitle = messageCenterTrainingTitle;
    this.messageCenterTrainingUnReadMessageCount = messageCenterTrainingUnReadMessageCount;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Returns the top of the inflated tree, which is the view bind received, narrowed to
   * LinearLayout.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root, and the root
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it is used only to build layout
   * parameters for the root, and the root is then added by hand when asked. With attachToParent
   * true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind instead of the constructor means a layout that lacks any required id
    // fails here with that id named, instead of leaving a field null.
    return bind(root);
  }

  /**
   * Looks up nineteen views in a fixed order: the appbar, then the notification, reminder and
   * training rows. The first lookup that returns null stops the search and leads to the exception
   * below. The root must also be a LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Normal exit is the return at the end of the block, so the lines after it run only through a
    // break, and then id always names a view that was not found.
    missingId: {
      id = R.id.messageCenterAppbar;
      // findChildViewById returns null when no child of the root contains this id, so the id must
      // sit inside the root, not on the root itself. Its generic result is cast on assignment, so
      // a view of another type under this id throws ClassCastException instead of reaching the
      // null check.
      MaterialToolbar messageCenterAppbar = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterAppbar == null) {
        break missingId;
      }

      id = R.id.messageCenterNotificationIcon;
      AppCompatImageView messageCenterNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterNotificationIcon == null) {
        break missingId;
      }

      id = R.id.messageCenterNotificationLastMessage;
      AppCompatTextView messageCenterNotificationLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterNotificationLastMessage == null) {
        break missingId;
      }

      id = R.id.messageCenterNotificationLastMessageDate;
      AppCompatTextView messageCenterNotificationLastMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterNotificationLastMessageDate == null) {
        break missingId;
      }

      id = R.id.messageCenterNotificationLayout;
      ConstraintLayout messageCenterNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterNotificationLayout == null) {
        break missingId;
      }

      id = R.id.messageCenterNotificationTitle;
      AppCompatTextView messageCenterNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterNotificationTitle == null) {
        break missingId;
      }

      id = R.id.messageCenterNotificationUnReadMessageCount;
      AppCompatTextView messageCenterNotificationUnReadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterNotificationUnReadMessageCount == null) {
        break missingId;
      }

      // The reminder row is reached only after all six notification views are found. With several
      // views absent, the exception names the earliest one in this order; if both
      // messageCenterNotificationTitle and messageCenterReminderIcon were absent, only the
      // notification title would be reported.
      id = R.id.messageCenterReminderIcon;
      AppCompatImageView messageCenterReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterReminderIcon == null) {
        break missingId;
      }

      id = R.id.messageCenterReminderLastMessage;
      AppCompatTextView messageCenterReminderLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterReminderLastMessage == null) {
        break missingId;
      }

      id = R.id.messageCenterReminderLastMessageDate;
      AppCompatTextView messageCenterReminderLastMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterReminderLastMessageDate == null) {
        break missingId;
      }

      id = R.id.messageCenterReminderLayout;
      ConstraintLayout messageCenterReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterReminderLayout == null) {
        break missingId;
      }

      id = R.id.messageCenterReminderTitle;
      AppCompatTextView messageCenterReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterReminderTitle == null) {
        break missingId;
      }

      id = R.id.messageCenterReminderUnReadMessageCount;
      AppCompatTextView messageCenterReminderUnReadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterReminderUnReadMessageCount == null) {
        break missingId;
      }

      id = R.id.messageCenterTrainingIcon;
      AppCompatImageView messageCenterTrainingIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterTrainingIcon == null) {
        break missingId;
      }

      id = R.id.messageCenterTrainingLastMessage;
      AppCompatTextView messageCenterTrainingLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterTrainingLastMessage == null) {
        break missingId;
      }

      id = R.id.messageCenterTrainingLastMessageDate;
      AppCompatTextView messageCenterTrainingLastMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterTrainingLastMessageDate == null) {
        break missingId;
      }

      id = R.id.messageCenterTrainingLayout;
      ConstraintLayout messageCenterTrainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterTrainingLayout == null) {
        break missingId;
      }

      id = R.id.messageCenterTrainingTitle;
      AppCompatTextView messageCenterTrainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterTrainingTitle == null) {
        break missingId;
      }

      id = R.id.messageCenterTrainingUnReadMessageCount;
      AppCompatTextView messageCenterTrainingUnReadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterTrainingUnReadMessageCount == null) {
        break missingId;
      }

      // The root itself doubles as swipeContainer. This cast repeats the one in the constructor
      // call below and fails the same way if the root is not a LinearLayout.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      // Argument order must match the constructor's parameter order exactly. Many parameters share
      // a type, so a swapped pair would still compile but would point a field at the wrong view.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, messageCenterAppbar,
          messageCenterNotificationIcon, messageCenterNotificationLastMessage,
          messageCenterNotificationLastMessageDate, messageCenterNotificationLayout,
          messageCenterNotificationTitle, messageCenterNotificationUnReadMessageCount,
          messageCenterReminderIcon, messageCenterReminderLastMessage,
          messageCenterReminderLastMessageDate, messageCenterReminderLayout,
          messageCenterReminderTitle, messageCenterReminderUnReadMessageCount,
          messageCenterTrainingIcon, messageCenterTrainingLastMessage,
          messageCenterTrainingLastMessageDate, messageCenterTrainingLayout,
          messageCenterTrainingTitle, messageCenterTrainingUnReadMessageCount, swipeContainer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry. If
    // messageCenterReminderTitle were the first view not found, the message would end in
    // id/messageCenterReminderTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding object is ever returned with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
