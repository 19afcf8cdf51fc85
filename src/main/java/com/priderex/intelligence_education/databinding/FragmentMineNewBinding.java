/*
 * Holds direct references to the views of the fragment_mine_new layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or they call bind directly on a root view they already have. bind
 * searches that root for every required ID in a fixed order. It constructs the object only once
 * all of them are found; otherwise it throws, naming the first missing ID. The root must be a
 * RelativeLayout because bind casts it to that type, and getRoot returns that same view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.ui.SelfDefineTextView;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircleImageView;
import com.priderex.intelligence_education.ui.views.FloatingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the private constructor, so the view references cannot be
 * swapped after bind returns; binding a different view tree needs a new instance.
 */
@SuppressWarnings("all")
public final class FragmentMineNewBinding implements ViewBinding {
/**
 * Kept private and reached only through getRoot; it is the same view object that bind received.
 */
@NonNull
private final RelativeLayout rootView;

/**
 * This field and every other public field here are non-null because bind refuses to construct the
 * object until each lookup has returned a view.
 */
@NonNull
public final ConstraintLayout ctlMyAic;

@NonNull
public final ConstraintLayout ctlMyBalance;

@NonNull
public final ConstraintLayout ctlMyStock;

@NonNull
public final ImageView imgCloseFloat;

@NonNull
public final ImageView imgFloatBg;

@NonNull
public final CircleImageView imgHeadicon;

@NonNull
public final ImageView imgIconMyAic;

@NonNull
public final ImageView imgIconMyBalance;

@NonNull
public final ImageView imgIconMyStock;

@NonNull
public final ImageView imgMessage;

@NonNull
public final ImageView imgMyMedal;

@NonNull
public final ImageView imgPointProductMessage;

@NonNull
public final ImageView imgQa;

@NonNull
public final ImageView imgRedDot;

@NonNull
public final ImageView imgReleaseLive;

@NonNull
public final ImageView imgSetting;

@NonNull
public final ImageView imgSignIn;

@NonNull
public final LinearLayout llCollect;

@NonNull
public final LinearLayout llComment;

@NonNull
public final LinearLayout llFans;

@NonNull
public final LinearLayout llFocus;

@NonNull
public final LinearLayout llFunction;

@NonNull
public final LinearLayout llLevel;

@NonNull
public final LinearLayout llLike;

@NonNull
public final LinearLayout llLookHistory;

@NonNull
public final LinearLayout llMyMedal;

@NonNull
public final LinearLayout llNewMyMedal;

@NonNull
public final LinearLayout llPersoninfo;

@NonNull
public final LinearLayout llSubscribe;

@NonNull
public final RecyclerView rcyView;

@NonNull
public final SmartRefreshLayout refreshLayout;

@NonNull
public final RelativeLayout rlHead;

@NonNull
public final RelativeLayout rlMyMedal;

@NonNull
public final RelativeLayout rlProductMessage;

/**
 * Named with an rl prefix but declared as FloatingView; the declared type, not the name, decides
 * what class the layout's view must have.
 */
@NonNull
public final FloatingView rlRootSearch;

@NonNull
public final NestedScrollView scrollView;

@NonNull
public final TextView tvCertification;

@NonNull
public final TextView tvComment;

@NonNull
public final TextView tvLike;

@NonNull
public final TextView tvLookHistory;

/**
 * Five fields are typed SelfDefineTextView: this one, tvNoMedal, tvPrimaryMedal, tvSeniorMedal and
 * txtUserLevel. Callers can use that class's own methods on them without casting.
 */
@NonNull
public final SelfDefineTextView tvMiddleMedal;

@NonNull
public final TextView tvMycollectioncount;

@NonNull
public final TextView tvMyfanscount;

@NonNull
public final TextView tvMyfocuscount;

@NonNull
public final TextView tvNickname;

@NonNull
public final SelfDefineTextView tvNoMedal;

@NonNull
public final SelfDefineTextView tvPrimaryMedal;

@NonNull
public final SelfDefineTextView tvSeniorMedal;

@NonNull
public final TextView tvSubscribecount;

@NonNull
public final TextView txtMyAic;

@NonNull
public final TextView txtMyAicValue;

@NonNull
public final TextView txtMyBalance;

@NonNull
public final TextView txtMyStock;

@NonNull
public final TextView txtMyStockValue;

@NonNull
public final TextView txtSearchMoreMedal;

@NonNull
public final SelfDefineTextView txtUserLevel;

@NonNull
public final TextView txtUserLevelItem;

/**
 * Private, so instances only come from bind, which passes views it has already checked for null;
 * the body just stores each argument in its field.
 */
private FragmentMineNewBinding(@NonNull RelativeLayout rootView,
    @NonNull ConstraintLayout ctlMyAic, @NonNull ConstraintLayout ctlMyBalance,
    @NonNull ConstraintLayout ctlMyStock, @NonNull ImageView imgCloseFloat,
    @NonNull ImageView imgFloatBg, @NonNull CircleImageView imgHeadicon,
    @NonNull ImageView imgIconMyAic, @NonNull ImageView imgIconMyBalance,
    @NonNull ImageView imgIconMyStock, @NonNull ImageView imgMessage, @NonNull ImageView imgMyMedal,
    @NonNull ImageView imgPointProductMessage, @NonNull ImageView imgQa, @NonNull ImageView imgRedDot,
    @NonNull ImageView imgReleaseLive, @NonNull ImageView imgSetting, @NonNull ImageView imgSignIn,
    @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment, @NonNull LinearLayout llFans,
    @NonNull LinearLayout llFocus, @NonNull LinearLayout llFunction, @NonNull LinearLayout llLevel,
    @NonNull LinearLayout llLike, @NonNull LinearLayout llLookHistory,
    @NonNull LinearLayout llMyMedal, @NonNull LinearLayout llNewMyMedal,
    @NonNull LinearLayout llPersoninfo, @NonNull LinearLayout llSubscribe,
    @NonNull RecyclerView rcyView, @NonNull SmartRefreshLayout refreshLayout,
    @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlMyMedal,
    @NonNull RelativeLayout rlProductMessage, @NonNull FloatingView rlRootSearch,
    @NonNull NestedScrollView scrollView, @NonNull TextView tvCertification,
    @NonNull TextView tvComment, @NonNull TextView tvLike, @NonNull TextView tvLookHistory,
    @NonNull SelfDefineTextView tvMiddleMedal, @NonNull TextView tvMycollectioncount,
    @NonNull TextView tvMyfanscount, @NonNull TextView tvMyfocuscount, @NonNull TextView tvNickname,
    @NonNull SelfDefineTextView tvNoMedal, @NonNull SelfDefineTextView tvPrimaryMedal,
    @NonNull SelfDefineTextView tvSeniorMedal, @NonNull TextView tvSubscribecount,
    @NonNull TextView txtMyAic, @NonNull TextView txtMyAicValue, @NonNull TextView txtMyBalance,
    @NonNull TextView txtMyStock, @NonNull TextView txtMyStockValue,
    @NonNull TextView txtSearchMoreMedal, @NonNull SelfDefineTextView txtUserLevel,
    @NonNull TextView txtUserLevelItem) {
  // The root is stored apart from the public views because getRoot must return exactly the object
  // bind was given, typed as RelativeLayout.
  this.rootView = rootView;
  this.ctlMyAic = ctlMyAic;
  this.ctlMyBalance = ctlMyBalance;
  this.ctlMyStock = ctlMyStock;
  this.imgCloseFloat = imgCloseFloat;
  this.imgFloatBg = imgFloatBg;
  this.imgHeadicon = imgHeadicon;
  this.imgIconMyAic = imgIconMyAic;
  this.imgIconMyBalance = imgIconMyBalance;
  this.imgIconMyStock = imgIconMyStock;
  this.imgMessage = imgMessage;
  this.imgMyMedal = imgMyMedal;
  this.imgPointProductMessage = imgPointProductMessage;
  this.imgQa = imgQa;
  this.imgRedDot = imgRedDot;
  this.imgReleaseLive = imgReleaseLive;
  this.imgSetting = imgSetting;
  this.imgSignIn = imgSignIn;
  this.llCollect = llCollect;
  this.llComment = llComment;
  this.llFans = llFans;
  this.llFocus = llFocus;
  this.llFunction = llFunction;
  this.llLevel = llLevel;
  this.llLike = llLike;
  this.llLookHistory = llLookHistory;
  this.llMyMedal = llMyMedal;
  this.llNewMyMedal = llNewMyMedal;
  this.llPersoninfo = llPersoninfo;
  this.llSubscribe = llSubscribe;
  this.rcyView = rcyView;
  this.refreshLayout = refreshLayout;
  this.rlHead = rlHead;
  this.rlMyMedal = rlMyMedal;
  this.rlProductMessage = rlProductMessage;
  this.rlRootSearch = rlRootSearch;
  this.scrollView = scrollView;
  this.tvCertification = tvCertification;
  this.tvComment = tvComment;
  this.tvLike = tvLike;
  this.tvLookHistory = tvLookHistory;
  this.tvMiddleMedal = tvMiddleMedal;
  this.tvMycollectioncount = tvMycollectioncount;
  this.tvMyfanscount = tvMyfanscount;
  this.tvMyfocuscount = tvMyfocuscount;
  this.tvNickname = tvNickname;
  this.tvNoMedal = tvNoMedal;
  this.tvPrimaryMedal = tvPrimaryMedal;
  this.tvSeniorMedal = tvSeniorMedal;
  this.tvSubscribecount = tvSubscribecount;
  this.txtMyAic = txtMyAic;
  this.txtMyAicValue = txtMyAicValue;
  this.txtMyBalance = txtMyBalance;
  this.txtMyStock = txtMyStock;
  this.txtMyStockValue = txtMyStockValue;
  this.txtSearchMoreMedal = txtSearchMoreMedal;
  this.txtUserLevel = txtUserLevel;
  this.txtUserLevelItem = txtUserLevelItem;
}

/**
 * Narrows the ViewBinding return type to RelativeLayout through a covariant return, so callers
 * need no cast to use the root's layout-specific methods.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Passes null and false, so the root is inflated without layout params from any parent and is left
 * detached; the caller must add it to a view hierarchy itself.
 */
@NonNull
public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must be non-null, because it is the target of addView.
 */
@NonNull
public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
  // parent while still returning the layout's own root. With true it would return the parent
  // instead, and bind would then search and cast the wrong view.
  View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
  // Attaching by hand after inflation keeps root pointing at the layout's root view, which is what
  // bind needs.
  if (attachToParent) {
    parent.addView(root);
  }
  // A view missing from the inflated layout surfaces here as bind's exception, after root may
  // already have been added to parent.
  return bind(root);
}

/**
 * Works on any view tree that contains these IDs, not only one made by inflate. findViewById
 * searches rootView and all its descendants, so the views may be nested at any depth.
 */
@NonNull
public static FragmentMineNewBinding bind(@NonNull View rootView) {
  // Each required view is looked up in turn; the first missing one ends the lookup
  // and its ID is reported in the exception below.
  int id;
  // The labeled block lets a failed lookup skip the remaining lookups and the return in one step;
  // the code after the block is reached only through such a break.
  missingId: {
    // id is set before each lookup rather than after, so when a break happens it still holds the
    // ID that failed.
    id = R.id.ctl_my_aic;
    ConstraintLayout ctlMyAic = rootView.findViewById(id);
    if (ctlMyAic == null) {
      // Breaking out discards the views found so far; no partly filled binding is created or
      // returned.
      break missingId;
    }

    id = R.id.ctl_my_balance;
    ConstraintLayout ctlMyBalance = rootView.findViewById(id);
    if (ctlMyBalance == null) {
      break missingId;
    }

    id = R.id.ctl_my_stock;
    ConstraintLayout ctlMyStock = rootView.findViewById(id);
    if (ctlMyStock == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.img_close_float;
    ImageView imgCloseFloat = rootView.findViewById(id);
    if (imgCloseFloat == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.img_float_bg;
    ImageView imgFloatBg = rootView.findViewById(id);
    if (imgFloatBg == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.img_headicon;
    // findViewById is generic, so the cast to CircleImageView happens at this assignment. A view
    // of another class under this ID throws ClassCastException here rather than the missing-view
    // exception.
    CircleImageView imgHeadicon = rootView.findViewById(id);
    if (imgHeadicon == null) {
      break missingId;
    }

    id = R.id.img_icon_my_aic;
    ImageView imgIconMyAic = rootView.findViewById(id);
    if (imgIconMyAic == null) {
      break missingId;
    }

    id = R.id.img_icon_my_balance;
    ImageView imgIconMyBalance = rootView.findViewById(id);
    if (imgIconMyBalance == null) {
      break missingId;
    }

    id = R.id.img_icon_my_stock;
    ImageView imgIconMyStock = rootView.findViewById(id);
    if (imgIconMyStock == null) {
      break missingId;
    }

    id = R.id.img_message;
    ImageView imgMessage = rootView.findViewById(id);
    if (imgMessage == null) {
      break missingId;
    }

    id = R.id.img_my_medal;
    ImageView imgMyMedal = rootView.findViewById(id);
    if (imgMyMedal == null) {
      break missingId;
    }

    id = R.id.img_point_product_message;
    ImageView imgPointProductMessage = rootView.findViewById(id);
    if (imgPointProductMessage == null) {
      break missingId;
    }

    id = R.id.img_qa;
    ImageView imgQa = rootView.findViewById(id);
    if (imgQa == null) {
      break missingId;
    }

    id = R.id.img_red_dot;
    ImageView imgRedDot = rootView.findViewById(id);
    if (imgRedDot == null) {
      break missingId;
    }

    id = R.id.img_release_live;
    ImageView imgReleaseLive = rootView.findViewById(id);
    if (imgReleaseLive == null) {
      break missingId;
    }

    id = R.id.img_setting;
    ImageView imgSetting = rootView.findViewById(id);
    if (imgSetting == null) {
      break missingId;
    }

    id = R.id.img_sign_in;
    ImageView imgSignIn = rootView.findViewById(id);
    if (imgSignIn == null) {
      break missingId;
    }

    id = R.id.ll_collect;
    LinearLayout llCollect = rootView.findViewById(id);
    if (llCollect == null) {
      break missingId;
    }

    id = R.id.ll_comment;
    LinearLayout llComment = rootView.findViewById(id);
    if (llComment == null) {
      break missingId;
    }

    // Example: if the layout lacks ll_fans, every lookup up to ll_comment succeeds, id is set to
    // R.id.ll_fans and findViewById returns null. The break then skips all later lookups and the
    // constructor, and the message ends with the resource name of ll_fans in the
    // package:id/ll_fans form.
    id = R.id.ll_fans;
    LinearLayout llFans = rootView.findViewById(id);
    if (llFans == null) {
      break missingId;
    }

    id = R.id.ll_focus;
    LinearLayout llFocus = rootView.findViewById(id);
    if (llFocus == null) {
      break missingId;
    }

    id = R.id.ll_function;
    LinearLayout llFunction = rootView.findViewById(id);
    if (llFunction == null) {
      break missingId;
    }

    id = R.id.ll_level;
    LinearLayout llLevel = rootView.findViewById(id);
    if (llLevel == null) {
      break missingId;
    }

    id = R.id.ll_like;
    LinearLayout llLike = rootView.findViewById(id);
    if (llLike == null) {
      break missingId;
    }

    id = R.id.ll_look_history;
    LinearLayout llLookHistory = rootView.findViewById(id);
    if (llLookHistory == null) {
      break missingId;
    }

    id = R.id.ll_my_medal;
    LinearLayout llMyMedal = rootView.findViewById(id);
    if (llMyMedal == null) {
      break missingId;
    }

    id = R.id.ll_new_my_medal;
    LinearLayout llNewMyMedal = rootView.findViewById(id);
    if (llNewMyMedal == null) {
      break missingId;
    }

    id = R.id.ll_personinfo;
    LinearLayout llPersoninfo = rootView.findViewById(id);
    if (llPersoninfo == null) {
      break missingId;
    }

    id = R.id.ll_subscribe;
    LinearLayout llSubscribe = rootView.findViewById(id);
    if (llSubscribe == null) {
      break missingId;
    }

    id = R.id.rcy_view;
    RecyclerView rcyView = rootView.findViewById(id);
    if (rcyView == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.refreshLayout;
    // The cast to SmartRefreshLayout from the refresh library behaves like the other custom types:
    // a different view class under this ID throws ClassCastException.
    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
    if (refreshLayout == null) {
      break missingId;
    }

    id = R.id.rl_head;
    RelativeLayout rlHead = rootView.findViewById(id);
    if (rlHead == null) {
      break missingId;
    }

    id = R.id.rl_my_medal;
    RelativeLayout rlMyMedal = rootView.findViewById(id);
    if (rlMyMedal == null) {
      break missingId;
    }

    id = R.id.rl_product_message;
    RelativeLayout rlProductMessage = rootView.findViewById(id);
    if (rlProductMessage == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.rlRootSearch;
    // Same rule for FloatingView: the view under this ID must be that class or a subclass, or the
    // assignment throws ClassCastException.
    FloatingView rlRootSearch = rootView.findViewById(id);
    if (rlRootSearch == null) {
      break missingId;
    }

    id = R.id.scroll_view;
    NestedScrollView scrollView = rootView.findViewById(id);
    if (scrollView == null) {
      break missingId;
    }

    id = R.id.tv_certification;
    TextView tvCertification = rootView.findViewById(id);
    if (tvCertification == null) {
      break missingId;
    }

    id = R.id.tv_comment;
    TextView tvComment = rootView.findViewById(id);
    if (tvComment == null) {
      break missingId;
    }

    id = R.id.tv_like;
    TextView tvLike = rootView.findViewById(id);
    if (tvLike == null) {
      break missingId;
    }

    id = R.id.tv_look_history;
    TextView tvLookHistory = rootView.findViewById(id);
    if (tvLookHistory == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.tv_middle_medal;
    SelfDefineTextView tvMiddleMedal = rootView.findViewById(id);
    if (tvMiddleMedal == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.tv_mycollectioncount;
    TextView tvMycollectioncount = rootView.findViewById(id);
    if (tvMycollectioncount == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.tv_myfanscount;
    TextView tvMyfanscount = rootView.findViewById(id);
    if (tvMyfanscount == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.tv_myfocuscount;
    TextView tvMyfocuscount = rootView.findViewById(id);
    if (tvMyfocuscount == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.tv_nickname;
    TextView tvNickname = rootView.findViewById(id);
    if (tvNickname == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.tv_no_medal;
    SelfDefineTextView tvNoMedal = rootView.findViewById(id);
    if (tvNoMedal == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.tv_primary_medal;
    SelfDefineTextView tvPrimaryMedal = rootView.findViewById(id);
    if (tvPrimaryMedal == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.tv_senior_medal;
    SelfDefineTextView tvSeniorMedal = rootView.findViewById(id);
    if (tvSeniorMedal == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.tv_subscribecount;
    TextView tvSubscribecount = rootView.findViewById(id);
    if (tvSubscribecount == null) {
      break missingId;
    }

    id = com.solvoto.book.R.id.txt_my_aic;
    TextView txtMyAic = rootView.findViewById(id);
    if (txtMyAic == null) {
      break missingId;
    }

    id = R.id.txt_my_aic_value;
    TextView txtMyAicValue = rootView.findViewById(id);
    if (txtMyAicValue == null) {
      break missingId;
    }

    id = R.id.txt_my_balance;
    TextView txtMyBalance = rootView.findViewById(id);
    if (txtMyBalance == null) {
      break missingId;
    }

    id = R.id.txt_my_stock;
    TextView txtMyStock = rootView.findViewById(id);
    if (txtMyStock == null) {
      break missingId;
    }

    id = R.id.txt_my_stock_value;
    TextView txtMyStockValue = rootView.findViewById(id);
    if (txtMyStockValue == null) {
      break missingId;
    }

    id = R.id.txt_search_more_medal;
    TextView txtSearchMoreMedal = rootView.findViewById(id);
    if (txtSearchMoreMedal == null) {
      break missingId;
    }

    id = R.id.txt_user_level;
    SelfDefineTextView txtUserLevel = rootView.findViewById(id);
    if (txtUserLevel == null) {
      break missingId;
    }

    // This is the last of the 57 required lookups; reaching the return below means every one of
    // them found a view.
    id = R.id.txt_user_level_item;
    TextView txtUserLevelItem = rootView.findViewById(id);
    if (txtUserLevelItem == null) {
      break missingId;
    }

    // The root type is not checked beforehand: a root of another type throws ClassCastException
    // here, after every lookup has already succeeded.
    return new FragmentMineNewBinding((RelativeLayout) rootView, ctlMyAic, ctlMyBalance, ctlMyStock,
        imgCloseFloat, imgFloatBg, imgHeadicon, imgIconMyAic, imgIconMyBalance, imgIconMyStock,
        imgMessage, imgMyMedal, imgPointProductMessage, imgQa, imgRedDot, imgReleaseLive, imgSetting,
        imgSignIn, llCollect, llComment, llFans, llFocus, llFunction, llLevel, llLike, llLookHistory,
        llMyMedal, llNewMyMedal, llPersoninfo, llSubscribe, rcyView, refreshLayout, rlHead,
        rlMyMedal, rlProductMessage, rlRootSearch, scrollView, tvCertification, tvComment, tvLike,
        tvLookHistory, tvMiddleMedal, tvMycollectioncount, tvMyfanscount, tvMyfocuscount, tvNickname,
        tvNoMedal, tvPrimaryMedal, tvSeniorMedal, tvSubscribecount, txtMyAic, txtMyAicValue,
        txtMyBalance, txtMyStock, txtMyStockValue, txtSearchMoreMedal, txtUserLevel,
        txtUserLevelItem);
  }
  // getResourceName turns the numeric ID into a readable name of the form package:type/entry, so
  // the message identifies the view; this line runs only after a break.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing instead of returning null means callers get either a binding with every view set or
  // an exception.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
