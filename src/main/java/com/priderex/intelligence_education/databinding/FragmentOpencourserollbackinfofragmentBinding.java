/*
 * Binds the fragment_opencourserollbackinfofragment layout, a NestedScrollView whose content holds
 * twenty-four required views: text views, recyclers, image views, container layouts, a flow layout
 * and an expandable text view. The inflate overloads build the view tree and pass its root to
 * bind, which looks each view up in field order and either builds the binding with all of them or
 * throws on the first one absent. Each field is final and set once by the private constructor, so
 * code holding the binding can use any of these views without a null check.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.ExpandableTextView;
import com.priderex.common.ui.XCFlowLayout;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircleImageView;

public final class FragmentOpencourserollbackinfofragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the scroll container through the
   * ViewBinding contract rather than through a field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final XCFlowLayout flowMySelect;

  /**
   * Declared as the project's CircleImageView, so the view with img_headicon must be that class or
   * a subclass; a plain ImageView there would fail the implicit cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHeadicon;

  @NonNull
  public final ImageView imgPraiseState;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llRecommendVideo;

  @NonNull
  public final LinearLayout llSeries;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RecyclerView recommendRecycler2;

  @NonNull
  public final RecyclerView seriesRecycler;

  /**
   * Typed as ExpandableTextView rather than TextView, so the layout must declare that class for
   * tv_briefinfo or bind fails on the implicit cast.
   */
  @NonNull
  public final ExpandableTextView tvBriefinfo;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvProductionNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvWatchcount;

  @NonNull
  public final TextView txtSeriesName;

  @NonNull
  public final TextView txtSeriesNum;

  /**
   * Takes views in the same order bind finds them; many neighbouring parameters share the TextView
   * type, so swapping two of them would compile and bind the wrong fields.
   */
  private FragmentOpencourserollbackinfofragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flAd, @NonNull XCFlowLayout flowMySelect,
      @NonNull CircleImageView imgHeadicon, @NonNull ImageView imgPraiseState,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llPraise, @NonNull LinearLayout llRecommendVideo,
      @NonNull LinearLayout llSeries, @NonNull RecyclerView recommendRecycler,
      @NonNull RecyclerView recommendRecycler2, @NonNull RecyclerView seriesRecycler,
      @NonNull ExpandableTextView tvBriefinfo, @NonNull TextView tvCollect,
      @NonNull TextView tvFansNum, @NonNull TextView tvFocus, @NonNull TextView tvNickname,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvProductionNum, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTime, @NonNull TextView tvWatchcount, @NonNull TextView txtSeriesName,
      @NonNull TextView txtSeriesNum) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flowMySelect = flowMySelect;
    this.imgHeadicon = imgHeadicon;
    this.imgPraiseState = imgPraiseState;
    this.llContent = llContent;
    this.llLabel = llLabel;
    this.llPraise = llPraise;
    this.llRecommendVideo = llRecommendVideo;
    this.llSeries = llSeries;
    this.recommendRecycler = recommendRecycler;
    this.recommendRecycler2 = recommendRecycler2;
    this.seriesRecycler = seriesRecycler;
    this.tvBriefinfo = tvBriefinfo;
    this.tvCollect = tvCollect;
    this.tvFansNum = tvFansNum;
    this.tvFocus = tvFocus;
    this.tvNickname = tvNickname;
    this.tvPraiseNum = tvPraiseNum;
    this.tvProductionNum = tvProductionNum;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
    this.tvWatchcount = tvWatchcount;
    this.txtSeriesName = txtSeriesName;
    this.txtSeriesNum = txtSeriesNum;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView return type, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpencourserollbackinfofragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpencourserollbackinfofragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps one path for both cases; parent must be
    // non-null when attachToParent is true, or the add throws.
    View root = inflater.inflate(R.layout.fragment_opencourserollbackinfofragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpencourserollbackinfofragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block stands in for nested ifs: each failed check breaks out to the shared error
    // path below, and only a full pass reaches the return.
    missingId: {
      // Lookups run in the order the fields are declared, which fixes which id is reported when
      // several views are missing.
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      // This id and several below come from other R classes; only the integer reaches
      // findViewById, so each must equal the id used for that view in this layout.
      id = com.solvoto.book.R.id.flow_my_select;
      XCFlowLayout flowMySelect = rootView.findViewById(id);
      if (flowMySelect == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_headicon;
      CircleImageView imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = R.id.img_praise_state;
      ImageView imgPraiseState = rootView.findViewById(id);
      if (imgPraiseState == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_recommend_video;
      LinearLayout llRecommendVideo = rootView.findViewById(id);
      if (llRecommendVideo == null) {
        break missingId;
      }

      id = R.id.ll_series;
      LinearLayout llSeries = rootView.findViewById(id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = rootView.findViewById(id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.recommend_recycler2;
      RecyclerView recommendRecycler2 = rootView.findViewById(id);
      if (recommendRecycler2 == null) {
        break missingId;
      }

      id = R.id.series_recycler;
      RecyclerView seriesRecycler = rootView.findViewById(id);
      if (seriesRecycler == null) {
        break missingId;
      }

      id = R.id.tv_briefinfo;
      ExpandableTextView tvBriefinfo = rootView.findViewById(id);
      if (tvBriefinfo == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      // tv_focus, tv_nickname and tv_title are resolved like flow_my_select and img_headicon, from
      // another R class, while their neighbours use this module's R.
      id = com.micknow.edu.R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = rootView.findViewById(id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_production_num;
      TextView tvProductionNum = rootView.findViewById(id);
      if (tvProductionNum == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_watchcount;
      TextView tvWatchcount = rootView.findViewById(id);
      if (tvWatchcount == null) {
        break missingId;
      }

      id = R.id.txt_series_name;
      TextView txtSeriesName = rootView.findViewById(id);
      if (txtSeriesName == null) {
        break missingId;
      }

      id = R.id.txt_series_num;
      TextView txtSeriesNum = rootView.findViewById(id);
      if (txtSeriesNum == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView only after all 24 lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id message.
      return new FragmentOpencourserollbackinfofragmentBinding((NestedScrollView) rootView, flAd,
          flowMySelect, imgHeadicon, imgPraiseState, llContent, llLabel, llPraise,
          llRecommendVideo, llSeries, recommendRecycler, recommendRecycler2, seriesRecycler,
          tvBriefinfo, tvCollect, tvFansNum, tvFocus, tvNickname, tvPraiseNum, tvProductionNum,
          tvTitle, tvVideoTime, tvWatchcount, txtSeriesName, txtSeriesNum);
    }
    // id holds whichever lookup broke out; for example, a layout without txt_series_num passes the
    // first 23 checks, and the message names txt_series_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
