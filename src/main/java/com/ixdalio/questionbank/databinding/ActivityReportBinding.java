/*
 * Turns the activity_report layout into 48 typed child references plus its ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind looks up each id in alphabetical order by
 * field name and, on the first absent view, throws a NullPointerException naming that id. The
 * toolbar is wrapped in a nested BaseToolbarBinding rather than held as a view. Every field is
 * final and set only by the constructor, which bind calls after all lookups succeed, so a binding
 * is either complete or never returned.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.view.CardViewPager;
import com.ixdalio.questionbank.view.CircleProgressView;
import com.ixdalio.questionbank.view.RoundImageView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * all, month and week are the only CheckedTextView fields, so these three carry a checked state
   * as well as text.
   */
  @NonNull
  public final CheckedTextView all;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final TextView beatRate;

  @NonNull
  public final FrameLayout circleLayout;

  @NonNull
  public final ImageView cup;

  @NonNull
  public final TextView days;

  /**
   * lead1, lead2 and lead3 are separate FrameLayout ids, with matching leadAvatar1 to 3 and name1
   * to 3. No array or list groups them; each one is reached only through its own field.
   */
  @NonNull
  public final FrameLayout lead1;

  @NonNull
  public final FrameLayout lead2;

  @NonNull
  public final FrameLayout lead3;

  /**
   * RoundImageView is an app class. The lookup's generic result is cast to it on assignment, so a
   * layout that puts another view class under lead_avatar1 makes bind fail with ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final RoundImageView leadAvatar1;

  @NonNull
  public final RoundImageView leadAvatar2;

  @NonNull
  public final RoundImageView leadAvatar3;

  @NonNull
  public final ConstraintLayout leadLayout;

  @NonNull
  public final RecyclerView leaderListView;

  /**
   * Typed as a plain View, so any view class under the id line is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CheckedTextView month;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final FrameLayout paiLayout;

  /**
   * CircleProgressView is an app class, so the layout must declare exactly that class, or a
   * subclass, under progress_score.
   */
  @NonNull
  public final CircleProgressView progressScore;

  /**
   * Despite its name, this is typed TextView. The lookup casts to TextView, so the layout entry
   * must be a text view, not a container.
   */
  @NonNull
  public final TextView rankLayout;

  @NonNull
  public final TextView rankNoData;

  @NonNull
  public final LinearLayout rankingListLayout;

  /**
   * CardViewPager is an app class bound like any other child; bind only checks that it exists and
   * has the right type.
   */
  @NonNull
  public final CardViewPager reportAd;

  @NonNull
  public final SwipeRefreshLayout reportRefreshLayout;

  @NonNull
  public final TextView rightRate;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreTipUser;

  @NonNull
  public final TextView suggest;

  @NonNull
  public final ConstraintLayout suggestLayout;

  @NonNull
  public final TextView suggestTip;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView time;

  /**
   * tip is a LinearLayout, while suggestTip is a TextView; the two ids are unrelated in this
   * class.
   */
  @NonNull
  public final LinearLayout tip;

  /**
   * Holds the nested BaseToolbarBinding built in bind, not the toolbar view itself.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final TextView userRanking;

  /**
   * userScore and userScore1 to 3 come from four distinct ids (user_score, user_score1,
   * user_score2, user_score3). userScore is not another name for any of the numbered ones.
   */
  @NonNull
  public final TextView userScore;

  @NonNull
  public final TextView userScore1;

  @NonNull
  public final TextView userScore2;

  @NonNull
  public final TextView userScore3;

  @NonNull
  public final CheckedTextView week;

  /**
   * Every argument is positional, and many neighbouring parameters share the type TextView.
   * Swapping two of them still compiles and silently wires the wrong view to a field, so this
   * order must match the call at the end of bind exactly.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView all,
      @NonNull TextView answerCount, @NonNull LinearLayout avatarLayout, @NonNull TextView beatRate,
      @NonNull FrameLayout circleLayout, @NonNull ImageView cup, @NonNull TextView days,
      @NonNull FrameLayout lead1, @NonNull FrameLayout lead2, @NonNull FrameLayout lead3,
      @NonNull RoundImageView leadAvatar1, @NonNull RoundImageView leadAvatar2,
      @NonNull RoundImageView leadAvatar3, @NonNull ConstraintLayout leadLayout,
      @NonNull RecyclerView leaderListView, @NonNull View line, @NonNull CheckedTextView month,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noDataTips,
      @NonNull FrameLayout paiLayout, @NonNull CircleProgressView progressScore,
      @NonNull TextView rankLayout, @NonNull TextView rankNoData,
      @NonNull LinearLayout rankingListLayout, @NonNull CardViewPager reportAd,
      @NonNull SwipeRefreshLayout reportRefreshLayout, @NonNull TextView rightRate,
      @NonNull TextView score, @NonNull TextView scoreTipUser, @NonNull TextView suggest,
      @NonNull ConstraintLayout suggestLayout, @NonNull TextView suggestTip,
      @NonNull TextView textTotal, @NonNull TextView time, @NonNull LinearLayout tip,
      @NonNull BaseToolbarBinding toolbar, @NonNull RoundImageView userAvatar,
      @NonNull ConstraintLayout userLayout, @NonNull TextView userNickName,
      @NonNull TextView userRanking, @NonNull TextView userScore, @NonNull TextView userScore1,
      @NonNull TextView userScore2, @NonNull TextView userScore3, @NonNull CheckedTextView week) {
    // The constructor only stores the references it is given. It performs no lookups and cannot
    // fail because a view is missing.
    this.rootView = rootView;
    this.all = all;
    this.answerCount = answerCount;
    this.avatarLayout = avatarLayout;
    this.beatRate = beatRate;
    this.circleLayout = circleLayout;
    this.cup = cup;
    this.days = days;
    this.lead1 = lead1;
    this.lead2 = lead2;
    this.lead3 = lead3;
    this.leadAvatar1 = leadAvatar1;
    this.leadAvatar2 = leadAvatar2;
    this.leadAvatar3 = leadAvatar3;
    this.leadLayout = leadLayout;
    this.leaderListView = leaderListView;
    this.line = line;
    this.month = month;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.nestedScrollView = nestedScrollView;
    this.noDataTips = noDataTips;
    this.paiLayout = paiLayout;
    this.progressScore = progressScore;
    this.rankLayout = rankLayout;
    this.rankNoData = rankNoData;
    this.rankingListLayout = rankingListLayout;
    this.reportAd = reportAd;
    this.reportRefreshLayout = reportRefreshLayout;
    this.rightRate = rightRate;
    this.score = score;
    this.scoreTipUser = scoreTipUser;
    this.suggest = suggest;
    this.suggestLayout = suggestLayout;
    this.suggestTip = suggestTip;
    this.textTotal = textTotal;
    this.time = time;
    this.tip = tip;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.userLayout = userLayout;
    this.userNickName = userNickName;
    this.userRanking = userRanking;
    this.userScore = userScore;
    this.userScore1 = userScore1;
    this.userScore2 = userScore2;
    this.userScore3 = userScore3;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same view that inflate created or that was passed to bind, after the
    // ConstraintLayout cast.
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is attached by the addView below
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Declared before the label so it survives a break and tells the error path which lookup
    // failed.
    int id;
    // The lookups run in alphabetical order by field name, and the first null stops the rest. If
    // both cup and week are missing, cup is checked first, so the exception names cup and week is
    // never looked up.
    missingId: {
      id = R.id.all;
      CheckedTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.answer_count;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.beat_rate;
      TextView beatRate = ViewBindings.findChildViewById(rootView, id);
      if (beatRate == null) {
        break missingId;
      }

      id = R.id.circle_layout;
      FrameLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.cup;
      ImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      // Each lookup is unchecked and generic. A wrong view class under days fails right here with
      // ClassCastException, before the null check.
      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.lead1;
      FrameLayout lead1 = ViewBindings.findChildViewById(rootView, id);
      if (lead1 == null) {
        break missingId;
      }

      id = R.id.lead2;
      FrameLayout lead2 = ViewBindings.findChildViewById(rootView, id);
      if (lead2 == null) {
        break missingId;
      }

      id = R.id.lead3;
      FrameLayout lead3 = ViewBindings.findChildViewById(rootView, id);
      if (lead3 == null) {
        break missingId;
      }

      id = R.id.lead_avatar1;
      RoundImageView leadAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (leadAvatar1 == null) {
        break missingId;
      }

      id = R.id.lead_avatar2;
      RoundImageView leadAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (leadAvatar2 == null) {
        break missingId;
      }

      id = R.id.lead_avatar3;
      RoundImageView leadAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (leadAvatar3 == null) {
        break missingId;
      }

      id = R.id.lead_layout;
      ConstraintLayout leadLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadLayout == null) {
        break missingId;
      }

      id = R.id.leader_list_view;
      RecyclerView leaderListView = ViewBindings.findChildViewById(rootView, id);
      if (leaderListView == null) {
        break missingId;
      }

      // The target type is View, so only the null check can fail here.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.month;
      CheckedTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      // pai_layout is bound exactly like the other FrameLayouts; only its presence and type are
      // checked.
      id = R.id.pai_layout;
      FrameLayout paiLayout = ViewBindings.findChildViewById(rootView, id);
      if (paiLayout == null) {
        break missingId;
      }

      id = R.id.progress_score;
      CircleProgressView progressScore = ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      TextView rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rank_no_data;
      TextView rankNoData = ViewBindings.findChildViewById(rootView, id);
      if (rankNoData == null) {
        break missingId;
      }

      id = R.id.ranking_list_layout;
      LinearLayout rankingListLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingListLayout == null) {
        break missingId;
      }

      // A missing report_ad stops bind here, even if every later id is present.
      id = R.id.report_ad;
      CardViewPager reportAd = ViewBindings.findChildViewById(rootView, id);
      if (reportAd == null) {
        break missingId;
      }

      id = R.id.report_refresh_layout;
      SwipeRefreshLayout reportRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportRefreshLayout == null) {
        break missingId;
      }

      id = R.id.right_rate;
      TextView rightRate = ViewBindings.findChildViewById(rootView, id);
      if (rightRate == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_tip_user;
      TextView scoreTipUser = ViewBindings.findChildViewById(rootView, id);
      if (scoreTipUser == null) {
        break missingId;
      }

      id = R.id.suggest;
      TextView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.suggest_layout;
      ConstraintLayout suggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestLayout == null) {
        break missingId;
      }

      id = R.id.suggest_tip;
      TextView suggestTip = ViewBindings.findChildViewById(rootView, id);
      if (suggestTip == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      // The name time refers only to this TextView id; bind does no time handling.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The toolbar is found as a plain View, and the next line hands it to BaseToolbarBinding to
      // bind the children inside it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before user_avatar through week are checked, so anything BaseToolbarBinding.bind
      // throws reaches the caller ahead of a missing view among those later ids.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.user_ranking;
      TextView userRanking = ViewBindings.findChildViewById(rootView, id);
      if (userRanking == null) {
        break missingId;
      }

      id = R.id.user_score;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      id = R.id.user_score1;
      TextView userScore1 = ViewBindings.findChildViewById(rootView, id);
      if (userScore1 == null) {
        break missingId;
      }

      id = R.id.user_score2;
      TextView userScore2 = ViewBindings.findChildViewById(rootView, id);
      if (userScore2 == null) {
        break missingId;
      }

      id = R.id.user_score3;
      TextView userScore3 = ViewBindings.findChildViewById(rootView, id);
      if (userScore3 == null) {
        break missingId;
      }

      // week is the last lookup; getting past this check means all 48 children were found with the
      // expected types.
      id = R.id.week;
      CheckedTextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. A tree with another root class gets through
      // all 48 lookups and then fails here with ClassCastException.
      return new ActivityReportBinding((ConstraintLayout) rootView, all, answerCount, avatarLayout,
          beatRate, circleLayout, cup, days, lead1, lead2, lead3, leadAvatar1, leadAvatar2,
          leadAvatar3, leadLayout, leaderListView, line, month, name1, name2, name3,
          nestedScrollView, noDataTips, paiLayout, progressScore, rankLayout, rankNoData,
          rankingListLayout, reportAd, reportRefreshLayout, rightRate, score, scoreTipUser, suggest,
          suggestLayout, suggestTip, textTotal, time, tip, binding_toolbar, userAvatar, userLayout,
          userNickName, userRanking, userScore, userScore1, userScore2, userScore3, week);
    }
    // Only the id left by the failed lookup is named. A missing score, for example, gives a
    // message ending in "com.ixdalio.questionbank:id/score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
