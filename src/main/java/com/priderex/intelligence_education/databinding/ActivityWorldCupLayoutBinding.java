/*
 * Binds the child views of the activity_world_cup_layout resource to typed final fields, so
 * callers reach each view through this object instead of making their own findViewById calls.
 * Callers either inflate the layout through one of the two inflate methods or pass an
 * already-inflated root to bind. Both paths end in bind, which looks up every required child by
 * id. If any child is missing it throws a NullPointerException naming the first absent id;
 * otherwise it hands all the views to the private constructor. The root view must be a
 * LinearLayout, and getRoot returns it. Every field is set once at construction, so a binding
 * holds the views that were present when bind ran.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.ProgressViewTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityWorldCupLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to LinearLayout before it gets here, so
   * a root of any other class fails with ClassCastException during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlGameDetail;

  @NonNull
  public final ConstraintLayout ctlGuessRank;

  @NonNull
  public final ConstraintLayout ctlGuessThree;

  @NonNull
  public final ConstraintLayout ctlHead;

  /**
   * Typed as the app's own ProgressViewTest class. If the layout puts a view of a different class
   * under guess_progress, the typed assignment in bind throws ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public final ProgressViewTest guessProgress;

  @NonNull
  public final ImageView imgCloseWatchAd;

  @NonNull
  public final ImageView imgGamePredict;

  @NonNull
  public final ImageView imgGuessBg;

  @NonNull
  public final ImageView imgLeftCountry;

  @NonNull
  public final ImageView imgOneHead;

  @NonNull
  public final ImageView imgRightCountry;

  @NonNull
  public final ImageView imgRotateScreen;

  @NonNull
  public final ImageView imgRotateScreenBack;

  @NonNull
  public final ImageView imgThreeHead;

  @NonNull
  public final ImageView imgTwoHead;

  @NonNull
  public final ImageView imgWatchAdBg;

  @NonNull
  public final LinearLayout llCenterReturn;

  @NonNull
  public final LinearLayout llCenterVS;

  @NonNull
  public final LinearLayout llCountdownGameEnd;

  @NonNull
  public final LinearLayout llCountdownGameStart;

  @NonNull
  public final LinearLayout llGameDetail;

  /**
   * Distinct from llGameDetail above: one comes from ll_gema_detail and the other from
   * ll_game_detail, and bind requires both ids to be present.
   */
  @NonNull
  public final LinearLayout llGemaDetail;

  @NonNull
  public final LinearLayout llGuessOption;

  /**
   * Held as a RelativeLayout, unlike the neighbouring fields with the same prefix. The layout
   * element under ll_guess_progress must match this type, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llGuessProgress;

  @NonNull
  public final LinearLayout llGuessResultHead;

  @NonNull
  public final LinearLayout llLeftCountry;

  @NonNull
  public final LinearLayout llLeftCountryReturn;

  @NonNull
  public final LinearLayout llLiveing;

  @NonNull
  public final LinearLayout llLiveingTip;

  @NonNull
  public final LinearLayout llMineGuessRecord;

  @NonNull
  public final LinearLayout llMineRecord;

  @NonNull
  public final LinearLayout llMyGuessRecord;

  @NonNull
  public final LinearLayout llOneGuessNum;

  @NonNull
  public final LinearLayout llRightCountry;

  @NonNull
  public final LinearLayout llRightCountryReturn;

  @NonNull
  public final LinearLayout llStartLookLive;

  @NonNull
  public final LinearLayout llThreeGuessNum;

  @NonNull
  public final LinearLayout llTwoGuessNum;

  /**
   * Only the RecyclerView itself is exposed here. Nothing in this class sets an adapter or layout
   * manager, so the list shows no items until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rcyWshare;

  /**
   * Bound from the id refreshLayout, which is written in camel case where the other ids use
   * underscores, so the field name equals the id directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * First of six TextViews under the return_txt_ ids (center, left and right, each with a name and
   * a num). bind fails if any one of them is absent.
   */
  @NonNull
  public final TextView returnTxtCenterCountryName;

  @NonNull
  public final TextView returnTxtCenterCountryNum;

  @NonNull
  public final TextView returnTxtLeftCountryName;

  @NonNull
  public final TextView returnTxtLeftCountryNum;

  @NonNull
  public final TextView returnTxtRightCountryName;

  @NonNull
  public final TextView returnTxtRightCountryNum;

  @NonNull
  public final TextView txtAdQuizNum;

  @NonNull
  public final TextView txtCenterHint;

  @NonNull
  public final TextView txtCountdownTime;

  @NonNull
  public final TextView txtGamePredictRule;

  @NonNull
  public final TextView txtGameSession;

  @NonNull
  public final TextView txtGameTime;

  @NonNull
  public final TextView txtHintGuessRule;

  @NonNull
  public final TextView txtLeftCountryName;

  @NonNull
  public final TextView txtLeftSupport;

  @NonNull
  public final TextView txtLiveTip;

  @NonNull
  public final TextView txtMyAic;

  @NonNull
  public final TextView txtMyRanking;

  @NonNull
  public final TextView txtOneGuessNum;

  @NonNull
  public final TextView txtOneName;

  @NonNull
  public final TextView txtOneWinRate;

  @NonNull
  public final TextView txtQuizNum;

  @NonNull
  public final TextView txtRightCountryName;

  @NonNull
  public final TextView txtRightSupport;

  @NonNull
  public final TextView txtThreeGuessNum;

  @NonNull
  public final TextView txtThreeName;

  @NonNull
  public final TextView txtThreeWinRate;

  @NonNull
  public final TextView txtTwoGuessNum;

  @NonNull
  public final TextView txtTwoName;

  @NonNull
  public final TextView txtTwoWinRate;

  @NonNull
  public final TextView txtWatchAd;

  @NonNull
  public final TextView txtWinRate;

  /**
   * Kept with its library video view class. This binding only locates the view; no playback or
   * player setup happens in the code here.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * watchAdDialog and watchAdDialog2 are separate ConstraintLayouts bound from watch_ad_dialog and
   * watch_ad_dialog_2; both must exist in the same tree.
   */
  @NonNull
  public final ConstraintLayout watchAdDialog;

  @NonNull
  public final ConstraintLayout watchAdDialog2;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so no argument
   * reaches it as null. Many parameters share a type (TextView, LinearLayout, ImageView), so
   * swapping two of the same type in the call from bind would still compile but attach the wrong
   * view to a field. Keep the parameter order and the argument order in bind in step when adding
   * or removing a view.
   */
  private ActivityWorldCupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlGameDetail, @NonNull ConstraintLayout ctlGuessRank,
      @NonNull ConstraintLayout ctlGuessThree, @NonNull ConstraintLayout ctlHead,
      @NonNull ProgressViewTest guessProgress, @NonNull ImageView imgCloseWatchAd,
      @NonNull ImageView imgGamePredict, @NonNull ImageView imgGuessBg,
      @NonNull ImageView imgLeftCountry, @NonNull ImageView imgOneHead,
      @NonNull ImageView imgRightCountry, @NonNull ImageView imgRotateScreen,
      @NonNull ImageView imgRotateScreenBack, @NonNull ImageView imgThreeHead,
      @NonNull ImageView imgTwoHead, @NonNull ImageView imgWatchAdBg,
      @NonNull LinearLayout llCenterReturn, @NonNull LinearLayout llCenterVS,
      @NonNull LinearLayout llCountdownGameEnd, @NonNull LinearLayout llCountdownGameStart,
      @NonNull LinearLayout llGameDetail, @NonNull LinearLayout llGemaDetail,
      @NonNull LinearLayout llGuessOption, @NonNull RelativeLayout llGuessProgress,
      @NonNull LinearLayout llGuessResultHead, @NonNull LinearLayout llLeftCountry,
      @NonNull LinearLayout llLeftCountryReturn, @NonNull LinearLayout llLiveing,
      @NonNull LinearLayout llLiveingTip, @NonNull LinearLayout llMineGuessRecord,
      @NonNull LinearLayout llMineRecord, @NonNull LinearLayout llMyGuessRecord,
      @NonNull LinearLayout llOneGuessNum, @NonNull LinearLayout llRightCountry,
      @NonNull LinearLayout llRightCountryReturn, @NonNull LinearLayout llStartLookLive,
      @NonNull LinearLayout llThreeGuessNum, @NonNull LinearLayout llTwoGuessNum,
      @NonNull RecyclerView rcyWshare, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView returnTxtCenterCountryName, @NonNull TextView returnTxtCenterCountryNum,
      @NonNull TextView returnTxtLeftCountryName, @NonNull TextView returnTxtLeftCountryNum,
      @NonNull TextView returnTxtRightCountryName, @NonNull TextView returnTxtRightCountryNum,
      @NonNull TextView txtAdQuizNum, @NonNull TextView txtCenterHint,
      @NonNull TextView txtCountdownTime, @NonNull TextView txtGamePredictRule,
      @NonNull TextView txtGameSession, @NonNull TextView txtGameTime,
      @NonNull TextView txtHintGuessRule, @NonNull TextView txtLeftCountryName,
      @NonNull TextView txtLeftSupport, @NonNull TextView txtLiveTip, @NonNull TextView txtMyAic,
      @NonNull TextView txtMyRanking, @NonNull TextView txtOneGuessNum,
      @NonNull TextView txtOneName, @NonNull TextView txtOneWinRate, @NonNull TextView txtQuizNum,
      @NonNull TextView txtRightCountryName, @NonNull TextView txtRightSupport,
      @NonNull TextView txtThreeGuessNum, @NonNull TextView txtThreeName,
      @NonNull TextView txtThreeWinRate, @NonNull TextView txtTwoGuessNum,
      @NonNull TextView txtTwoName, @NonNull TextView txtTwoWinRate, @NonNull TextView txtWatchAd,
      @NonNull TextView txtWinRate, @NonNull TXCloudVideoView videoView,
      @NonNull ConstraintLayout watchAdDialog, @NonNull ConstraintLayout watchAdDialog2) {
    // Plain reference assignments, one per field. No view is modified, so building the binding
    // leaves the inflated tree exactly as it was.
    this.rootView = rootView;
    this.ctlGameDetail = ctlGameDetail;
    this.ctlGuessRank = ctlGuessRank;
    this.ctlGuessThree = ctlGuessThree;
    this.ctlHead = ctlHead;
    this.guessProgress = guessProgress;
    this.imgCloseWatchAd = imgCloseWatchAd;
    this.imgGamePredict = imgGamePredict;
    this.imgGuessBg = imgGuessBg;
    this.imgLeftCountry = imgLeftCountry;
    this.imgOneHead = imgOneHead;
    this.imgRightCountry = imgRightCountry;
    this.imgRotateScreen = imgRotateScreen;
    this.imgRotateScreenBack = imgRotateScreenBack;
    this.imgThreeHead = imgThreeHead;
    this.imgTwoHead = imgTwoHead;
    this.imgWatchAdBg = imgWatchAdBg;
    this.llCenterReturn = llCenterReturn;
    this.llCenterVS = llCenterVS;
    this.llCountdownGameEnd = llCountdownGameEnd;
    this.llCountdownGameStart = llCountdownGameStart;
    this.llGameDetail = llGameDetail;
    this.llGemaDetail = llGemaDetail;
    this.llGuessOption = llGuessOption;
    this.llGuessProgress = llGuessProgress;
    this.llGuessResultHead = llGuessResultHead;
    this.llLeftCountry = llLeftCountry;
    this.llLeftCountryReturn = llLeftCountryReturn;
    this.llLiveing = llLiveing;
    this.llLiveingTip = llLiveingTip;
    this.llMineGuessRecord = llMineGuessRecord;
    this.llMineRecord = llMineRecord;
    this.llMyGuessRecord = llMyGuessRecord;
    this.llOneGuessNum = llOneGuessNum;
    this.llRightCountry = llRightCountry;
    this.llRightCountryReturn = llRightCountryReturn;
    this.llStartLookLive = llStartLookLive;
    this.llThreeGuessNum = llThreeGuessNum;
    this.llTwoGuessNum = llTwoGuessNum;
    this.rcyWshare = rcyWshare;
    this.refreshLayout = refreshLayout;
    this.returnTxtCenterCountryName = returnTxtCenterCountryName;
    this.returnTxtCenterCountryNum = returnTxtCenterCountryNum;
    this.returnTxtLeftCountryName = returnTxtLeftCountryName;
    this.returnTxtLeftCountryNum = returnTxtLeftCountryNum;
    this.returnTxtRightCountryName = returnTxtRightCountryName;
    this.returnTxtRightCountryNum = returnTxtRightCountryNum;
    this.txtAdQuizNum = txtAdQuizNum;
    this.txtCenterHint = txtCenterHint;
    this.txtCountdownTime = txtCountdownTime;
    this.txtGamePredictRule = txtGamePredictRule;
    this.txtGameSession = txtGameSession;
    this.txtGameTime = txtGameTime;
    this.txtHintGuessRule = txtHintGuessRule;
    this.txtLeftCountryName = txtLeftCountryName;
    this.txtLeftSupport = txtLeftSupport;
    this.txtLiveTip = txtLiveTip;
    this.txtMyAic = txtMyAic;
    this.txtMyRanking = txtMyRanking;
    this.txtOneGuessNum = txtOneGuessNum;
    this.txtOneName = txtOneName;
    this.txtOneWinRate = txtOneWinRate;
    this.txtQuizNum = txtQuizNum;
    this.txtRightCountryName = txtRightCountryName;
    this.txtRightSupport = txtRightSupport;
    this.txtThreeGuessNum = txtThreeGuessNum;
    this.txtThreeName = txtThreeName;
    this.txtThreeWinRate = txtThreeWinRate;
    this.txtTwoGuessNum = txtTwoGuessNum;
    this.txtTwoName = txtTwoName;
    this.txtTwoWinRate = txtTwoWinRate;
    this.txtWatchAd = txtWatchAd;
    this.txtWinRate = txtWinRate;
    this.videoView = videoView;
    this.watchAdDialog = watchAdDialog;
    this.watchAdDialog2 = watchAdDialog2;
  }

  /**
   * Implements ViewBinding with the narrower return type LinearLayout, so callers get the root
   * with its concrete class and need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldCupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached. With a null
    // parent, LayoutInflater has nothing to build LayoutParams from, and the layout_ attributes on
    // the XML root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldCupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. LayoutInflater
    // returns the parent rather than the layout's root when asked to attach, and bind needs the
    // layout's own LinearLayout. Passing parent still lets the root's layout_ attributes become
    // LayoutParams of the parent's kind.
    View root = inflater.inflate(R.layout.activity_world_cup_layout, parent, false);
    // parent is marked @Nullable, but when attachToParent is true it must be non-null or addView
    // throws NullPointerException. The LayoutParams built during inflate above are the ones
    // addView applies.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required view is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be a LinearLayout containing each id looked up below.
   * findViewById searches the view itself and all its descendants, returning the first match it
   * finds. If an id appears more than once in the tree, only that first match is bound.
   */
  @NonNull
  public static ActivityWorldCupLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing is reported by its id.
    int id;
    // A labeled block turns the lookups into one chain. Any break skips the constructor call and
    // the return, and lands on the error path after the block with id still holding the id of the
    // failed lookup. Example: if ctl_game_detail and ctl_guess_rank are found but ctl_guess_three
    // is not, id is R.id.ctl_guess_three when the third check breaks. None of the ids after it are
    // ever looked up.
    missingId: {
      // id is assigned before each lookup, not after, so that when a break happens it names the
      // view being searched for rather than the last one found.
      id = R.id.ctl_game_detail;
      ConstraintLayout ctlGameDetail = rootView.findViewById(id);
      if (ctlGameDetail == null) {
        break missingId;
      }

      id = R.id.ctl_guess_rank;
      ConstraintLayout ctlGuessRank = rootView.findViewById(id);
      if (ctlGuessRank == null) {
        break missingId;
      }

      id = R.id.ctl_guess_three;
      ConstraintLayout ctlGuessThree = rootView.findViewById(id);
      if (ctlGuessThree == null) {
        break missingId;
      }

      id = R.id.ctl_head;
      ConstraintLayout ctlHead = rootView.findViewById(id);
      if (ctlHead == null) {
        break missingId;
      }

      // Like every lookup here, the generic findViewById result is cast to the declared variable
      // type on assignment. A view that exists under the id but has an incompatible class fails
      // with ClassCastException instead of breaking to the missing-id path.
      id = R.id.guess_progress;
      ProgressViewTest guessProgress = rootView.findViewById(id);
      if (guessProgress == null) {
        break missingId;
      }

      id = R.id.img_close_watch_ad;
      ImageView imgCloseWatchAd = rootView.findViewById(id);
      if (imgCloseWatchAd == null) {
        break missingId;
      }

      id = R.id.img_game_predict;
      ImageView imgGamePredict = rootView.findViewById(id);
      if (imgGamePredict == null) {
        break missingId;
      }

      id = R.id.img_guess_bg;
      ImageView imgGuessBg = rootView.findViewById(id);
      if (imgGuessBg == null) {
        break missingId;
      }

      // Lookups run in the order of the constructor's parameters. When several views are absent,
      // only the earliest in this sequence is reported.
      id = R.id.img_left_country;
      ImageView imgLeftCountry = rootView.findViewById(id);
      if (imgLeftCountry == null) {
        break missingId;
      }

      id = R.id.img_one_head;
      ImageView imgOneHead = rootView.findViewById(id);
      if (imgOneHead == null) {
        break missingId;
      }

      id = R.id.img_right_country;
      ImageView imgRightCountry = rootView.findViewById(id);
      if (imgRightCountry == null) {
        break missingId;
      }

      id = R.id.img_rotate_screen;
      ImageView imgRotateScreen = rootView.findViewById(id);
      if (imgRotateScreen == null) {
        break missingId;
      }

      id = R.id.img_rotate_screen_back;
      ImageView imgRotateScreenBack = rootView.findViewById(id);
      if (imgRotateScreenBack == null) {
        break missingId;
      }

      id = R.id.img_three_head;
      ImageView imgThreeHead = rootView.findViewById(id);
      if (imgThreeHead == null) {
        break missingId;
      }

      id = R.id.img_two_head;
      ImageView imgTwoHead = rootView.findViewById(id);
      if (imgTwoHead == null) {
        break missingId;
      }

      id = R.id.img_watch_ad_bg;
      ImageView imgWatchAdBg = rootView.findViewById(id);
      if (imgWatchAdBg == null) {
        break missingId;
      }

      // findViewById ignores visibility, so a view hidden or set to gone in the layout still
      // passes its check; only an id absent from the tree breaks out.
      id = R.id.ll_center_return;
      LinearLayout llCenterReturn = rootView.findViewById(id);
      if (llCenterReturn == null) {
        break missingId;
      }

      // The resource id keeps the mixed case ll_center_VS, and the field name follows it as
      // llCenterVS.
      id = R.id.ll_center_VS;
      LinearLayout llCenterVS = rootView.findViewById(id);
      if (llCenterVS == null) {
        break missingId;
      }

      id = R.id.ll_countdown_game_end;
      LinearLayout llCountdownGameEnd = rootView.findViewById(id);
      if (llCountdownGameEnd == null) {
        break missingId;
      }

      id = R.id.ll_countdown_game_start;
      LinearLayout llCountdownGameStart = rootView.findViewById(id);
      if (llCountdownGameStart == null) {
        break missingId;
      }

      id = R.id.ll_game_detail;
      LinearLayout llGameDetail = rootView.findViewById(id);
      if (llGameDetail == null) {
        break missingId;
      }

      id = R.id.ll_gema_detail;
      LinearLayout llGemaDetail = rootView.findViewById(id);
      if (llGemaDetail == null) {
        break missingId;
      }

      id = R.id.ll_guess_option;
      LinearLayout llGuessOption = rootView.findViewById(id);
      if (llGuessOption == null) {
        break missingId;
      }

      // The lookup is typed as RelativeLayout to match the field, even though the other ll_ ids
      // here resolve to LinearLayout.
      id = R.id.ll_guess_progress;
      RelativeLayout llGuessProgress = rootView.findViewById(id);
      if (llGuessProgress == null) {
        break missingId;
      }

      id = R.id.ll_guess_result_head;
      LinearLayout llGuessResultHead = rootView.findViewById(id);
      if (llGuessResultHead == null) {
        break missingId;
      }

      id = R.id.ll_left_country;
      LinearLayout llLeftCountry = rootView.findViewById(id);
      if (llLeftCountry == null) {
        break missingId;
      }

      id = R.id.ll_left_country_return;
      LinearLayout llLeftCountryReturn = rootView.findViewById(id);
      if (llLeftCountryReturn == null) {
        break missingId;
      }

      // ll_liveing and ll_liveing_tip are separate ids, and each is checked on its own.
      id = R.id.ll_liveing;
      LinearLayout llLiveing = rootView.findViewById(id);
      if (llLiveing == null) {
        break missingId;
      }

      id = R.id.ll_liveing_tip;
      LinearLayout llLiveingTip = rootView.findViewById(id);
      if (llLiveingTip == null) {
        break missingId;
      }

      id = R.id.ll_mine_guess_record;
      LinearLayout llMineGuessRecord = rootView.findViewById(id);
      if (llMineGuessRecord == null) {
        break missingId;
      }

      id = R.id.ll_mine_record;
      LinearLayout llMineRecord = rootView.findViewById(id);
      if (llMineRecord == null) {
        break missingId;
      }

      id = R.id.ll_my_guess_record;
      LinearLayout llMyGuessRecord = rootView.findViewById(id);
      if (llMyGuessRecord == null) {
        break missingId;
      }

      id = R.id.ll_one_guess_num;
      LinearLayout llOneGuessNum = rootView.findViewById(id);
      if (llOneGuessNum == null) {
        break missingId;
      }

      id = R.id.ll_right_country;
      LinearLayout llRightCountry = rootView.findViewById(id);
      if (llRightCountry == null) {
        break missingId;
      }

      id = R.id.ll_right_country_return;
      LinearLayout llRightCountryReturn = rootView.findViewById(id);
      if (llRightCountryReturn == null) {
        break missingId;
      }

      id = R.id.ll_start_look_live;
      LinearLayout llStartLookLive = rootView.findViewById(id);
      if (llStartLookLive == null) {
        break missingId;
      }

      id = R.id.ll_three_guess_num;
      LinearLayout llThreeGuessNum = rootView.findViewById(id);
      if (llThreeGuessNum == null) {
        break missingId;
      }

      id = R.id.ll_two_guess_num;
      LinearLayout llTwoGuessNum = rootView.findViewById(id);
      if (llTwoGuessNum == null) {
        break missingId;
      }

      // Only the presence and class of the list view are checked; its contents play no part in
      // bind.
      id = R.id.rcy_wshare;
      RecyclerView rcyWshare = rootView.findViewById(id);
      if (rcyWshare == null) {
        break missingId;
      }

      // Looked up through the camel-case id R.id.refreshLayout; a layout that renames it to an
      // underscore form breaks here.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.return_txt_center_country_name;
      TextView returnTxtCenterCountryName = rootView.findViewById(id);
      if (returnTxtCenterCountryName == null) {
        break missingId;
      }

      id = R.id.return_txt_center_country_num;
      TextView returnTxtCenterCountryNum = rootView.findViewById(id);
      if (returnTxtCenterCountryNum == null) {
        break missingId;
      }

      id = R.id.return_txt_left_country_name;
      TextView returnTxtLeftCountryName = rootView.findViewById(id);
      if (returnTxtLeftCountryName == null) {
        break missingId;
      }

      id = R.id.return_txt_left_country_num;
      TextView returnTxtLeftCountryNum = rootView.findViewById(id);
      if (returnTxtLeftCountryNum == null) {
        break missingId;
      }

      id = R.id.return_txt_right_country_name;
      TextView returnTxtRightCountryName = rootView.findViewById(id);
      if (returnTxtRightCountryName == null) {
        break missingId;
      }

      id = R.id.return_txt_right_country_num;
      TextView returnTxtRightCountryNum = rootView.findViewById(id);
      if (returnTxtRightCountryNum == null) {
        break missingId;
      }

      // txt_ad_quiz_num and txt_quiz_num further down are different ids, and both must be present.
      id = R.id.txt_ad_quiz_num;
      TextView txtAdQuizNum = rootView.findViewById(id);
      if (txtAdQuizNum == null) {
        break missingId;
      }

      id = R.id.txt_center_hint;
      TextView txtCenterHint = rootView.findViewById(id);
      if (txtCenterHint == null) {
        break missingId;
      }

      id = R.id.txt_countdown_time;
      TextView txtCountdownTime = rootView.findViewById(id);
      if (txtCountdownTime == null) {
        break missingId;
      }

      id = R.id.txt_game_predict_rule;
      TextView txtGamePredictRule = rootView.findViewById(id);
      if (txtGamePredictRule == null) {
        break missingId;
      }

      id = R.id.txt_game_session;
      TextView txtGameSession = rootView.findViewById(id);
      if (txtGameSession == null) {
        break missingId;
      }

      id = R.id.txt_game_time;
      TextView txtGameTime = rootView.findViewById(id);
      if (txtGameTime == null) {
        break missingId;
      }

      id = R.id.txt_hint_guess_rule;
      TextView txtHintGuessRule = rootView.findViewById(id);
      if (txtHintGuessRule == null) {
        break missingId;
      }

      id = R.id.txt_left_country_name;
      TextView txtLeftCountryName = rootView.findViewById(id);
      if (txtLeftCountryName == null) {
        break missingId;
      }

      id = R.id.txt_left_support;
      TextView txtLeftSupport = rootView.findViewById(id);
      if (txtLeftSupport == null) {
        break missingId;
      }

      id = R.id.txt_live_tip;
      TextView txtLiveTip = rootView.findViewById(id);
      if (txtLiveTip == null) {
        break missingId;
      }

      id = R.id.txt_my_aic;
      TextView txtMyAic = rootView.findViewById(id);
      if (txtMyAic == null) {
        break missingId;
      }

      id = R.id.txt_my_ranking;
      TextView txtMyRanking = rootView.findViewById(id);
      if (txtMyRanking == null) {
        break missingId;
      }

      // The one, two and three groups each need a name, a guess num and a win rate TextView. With
      // ImageViews and LinearLayouts matched earlier, a single missing member of any group fails
      // the whole bind.
      id = R.id.txt_one_guess_num;
      TextView txtOneGuessNum = rootView.findViewById(id);
      if (txtOneGuessNum == null) {
        break missingId;
      }

      id = R.id.txt_one_name;
      TextView txtOneName = rootView.findViewById(id);
      if (txtOneName == null) {
        break missingId;
      }

      id = R.id.txt_one_win_rate;
      TextView txtOneWinRate = rootView.findViewById(id);
      if (txtOneWinRate == null) {
        break missingId;
      }

      id = R.id.txt_quiz_num;
      TextView txtQuizNum = rootView.findViewById(id);
      if (txtQuizNum == null) {
        break missingId;
      }

      id = R.id.txt_right_country_name;
      TextView txtRightCountryName = rootView.findViewById(id);
      if (txtRightCountryName == null) {
        break missingId;
      }

      id = R.id.txt_right_support;
      TextView txtRightSupport = rootView.findViewById(id);
      if (txtRightSupport == null) {
        break missingId;
      }

      id = R.id.txt_three_guess_num;
      TextView txtThreeGuessNum = rootView.findViewById(id);
      if (txtThreeGuessNum == null) {
        break missingId;
      }

      id = R.id.txt_three_name;
      TextView txtThreeName = rootView.findViewById(id);
      if (txtThreeName == null) {
        break missingId;
      }

      id = R.id.txt_three_win_rate;
      TextView txtThreeWinRate = rootView.findViewById(id);
      if (txtThreeWinRate == null) {
        break missingId;
      }

      id = R.id.txt_two_guess_num;
      TextView txtTwoGuessNum = rootView.findViewById(id);
      if (txtTwoGuessNum == null) {
        break missingId;
      }

      id = R.id.txt_two_name;
      TextView txtTwoName = rootView.findViewById(id);
      if (txtTwoName == null) {
        break missingId;
      }

      id = R.id.txt_two_win_rate;
      TextView txtTwoWinRate = rootView.findViewById(id);
      if (txtTwoWinRate == null) {
        break missingId;
      }

      id = R.id.txt_watch_ad;
      TextView txtWatchAd = rootView.findViewById(id);
      if (txtWatchAd == null) {
        break missingId;
      }

      id = R.id.txt_win_rate;
      TextView txtWinRate = rootView.findViewById(id);
      if (txtWinRate == null) {
        break missingId;
      }

      // The video view is required like any other child; a layout variant without video_view
      // cannot be bound with this class.
      id = R.id.video_view;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.watch_ad_dialog;
      ConstraintLayout watchAdDialog = rootView.findViewById(id);
      if (watchAdDialog == null) {
        break missingId;
      }

      // The last check. The id watch_ad_dialog_2 maps to watchAdDialog2, and reaching the next
      // statement means every lookup above returned non-null.
      id = R.id.watch_ad_dialog_2;
      ConstraintLayout watchAdDialog2 = rootView.findViewById(id);
      if (watchAdDialog2 == null) {
        break missingId;
      }

      // The only successful exit. The cast of rootView is unchecked until here, so a
      // non-LinearLayout root that holds every id still fails at this line with
      // ClassCastException.
      return new ActivityWorldCupLayoutBinding((LinearLayout) rootView, ctlGameDetail,
          ctlGuessRank, ctlGuessThree, ctlHead, guessProgress, imgCloseWatchAd, imgGamePredict,
          imgGuessBg, imgLeftCountry, imgOneHead, imgRightCountry, imgRotateScreen,
          imgRotateScreenBack, imgThreeHead, imgTwoHead, imgWatchAdBg, llCenterReturn, llCenterVS,
          llCountdownGameEnd, llCountdownGameStart, llGameDetail, llGemaDetail, llGuessOption,
          llGuessProgress, llGuessResultHead, llLeftCountry, llLeftCountryReturn, llLiveing,
          llLiveingTip, llMineGuessRecord, llMineRecord, llMyGuessRecord, llOneGuessNum,
          llRightCountry, llRightCountryReturn, llStartLookLive, llThreeGuessNum, llTwoGuessNum,
          rcyWshare, refreshLayout, returnTxtCenterCountryName, returnTxtCenterCountryNum,
          returnTxtLeftCountryName, returnTxtLeftCountryNum, returnTxtRightCountryName,
          returnTxtRightCountryNum, txtAdQuizNum, txtCenterHint, txtCountdownTime,
          txtGamePredictRule, txtGameSession, txtGameTime, txtHintGuessRule, txtLeftCountryName,
          txtLeftSupport, txtLiveTip, txtMyAic, txtMyRanking, txtOneGuessNum, txtOneName,
          txtOneWinRate, txtQuizNum, txtRightCountryName, txtRightSupport, txtThreeGuessNum,
          txtThreeName, txtThreeWinRate, txtTwoGuessNum, txtTwoName, txtTwoWinRate, txtWatchAd,
          txtWinRate, videoView, watchAdDialog, watchAdDialog2);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName returns
    // the full package:type/entry form, so the message reads like "Missing required view with ID:
    // package:id/ctl_guess_three". The ids come from R, so they resolve to names.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means neither bind nor either inflate method ever hands
    // back a partial binding; callers get either every field set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
