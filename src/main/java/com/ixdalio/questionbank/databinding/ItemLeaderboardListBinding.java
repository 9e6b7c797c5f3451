/*
 * Binds the item_leaderboard_list layout, a LinearLayout root with three TextViews for nickname,
 * ranking and score. inflate builds the views detached, attaches them only when asked, then passes
 * the root to bind. bind finds the children in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ItemLeaderboardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final TextView score;

  /**
   * Only bind calls this, with three views already checked for presence.
   */
  private ItemLeaderboardListBinding(@NonNull LinearLayout rootView, @NonNull TextView nickName,
      @NonNull TextView ranking, @NonNull TextView score) {
    this.rootView = rootView;
    this.nickName = nickName;
    this.ranking = ranking;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind gets the layout root and
    // not the container. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // With nick_name present and both ranking and score absent, the break comes at ranking; score
    // is never searched for and does not appear in the message.
    missingId: {
      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ItemLeaderboardListBinding((LinearLayout) rootView, nickName, ranking, score);
    }
    // id is the last lookup tried, the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
