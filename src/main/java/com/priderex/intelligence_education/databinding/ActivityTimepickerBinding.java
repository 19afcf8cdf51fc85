/*
 * Gives typed access to the views of the activity_timepicker layout: a title bar, back,
 * change-type, day, range, start and end rows, their text views and three WheelView wheels. An
 * inflate method builds the view tree and passes it to bind, or a caller can call bind on a tree
 * it already holds. bind looks up the eighteen child ids in a fixed order and builds the binding
 * only when every one is found; otherwise it throws. An instance holds only final references, and
 * getRoot returns the outer ConstraintLayout.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.priderex.intelligence_education.R;

public final class ActivityTimepickerBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the view it is given. A root of
   * another type makes that cast throw ClassCastException, after all the child lookups have
   * already passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llChangetype;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llEntime;

  @NonNull
  public final LinearLayout llRange;

  @NonNull
  public final LinearLayout llStarttime;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvChangetype;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvEndtimeBottomline;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final TextView tvStarttimeBottomline;

  @NonNull
  public final TextView tvTitle;

  /**
   * The day, month and year wheels are bound independently; nothing in this class ties their
   * values together.
   */
  @NonNull
  public final WheelView wheelviewDay;

  @NonNull
  public final WheelView wheelviewMonth;

  @NonNull
  public final WheelView wheelviewYear;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * swap would still compile but bind the wrong views.
   */
  private ActivityTimepickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTitle, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llChangetype, @NonNull LinearLayout llDay,
      @NonNull LinearLayout llEntime, @NonNull LinearLayout llRange,
      @NonNull LinearLayout llStarttime, @NonNull TextView tvAnchor,
      @NonNull TextView tvChangetype, @NonNull TextView tvComplete, @NonNull TextView tvEndtime,
      @NonNull TextView tvEndtimeBottomline, @NonNull TextView tvStarttime,
      @NonNull TextView tvStarttimeBottomline, @NonNull TextView tvTitle,
      @NonNull WheelView wheelviewDay, @NonNull WheelView wheelviewMonth,
      @NonNull WheelView wheelviewYear) {
    this.rootView = rootView;
    this.ctlTitle = ctlTitle;
    this.llBack = llBack;
    this.llChangetype = llChangetype;
    this.llDay = llDay;
    this.llEntime = llEntime;
    this.llRange = llRange;
    this.llStarttime = llStarttime;
    this.tvAnchor = tvAnchor;
    this.tvChangetype = tvChangetype;
    this.tvComplete = tvComplete;
    this.tvEndtime = tvEndtime;
    this.tvEndtimeBottomline = tvEndtimeBottomline;
    this.tvStarttime = tvStarttime;
    this.tvStarttimeBottomline = tvStarttimeBottomline;
    this.tvTitle = tvTitle;
    this.wheelviewDay = wheelviewDay;
    this.wheelviewMonth = wheelviewMonth;
    this.wheelviewYear = wheelviewYear;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, so callers need no cast when adding it to a
   * window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach. With no parent, the inflater
   * does not turn the root's layout attributes into layout parameters.
   */
  @NonNull
  public static ActivityTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than the parent,
    // which is what bind must receive. The parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_timepicker, parent, false);
    if (attachToParent) {
      // Attaching is done here instead; passing true with a null parent throws
      // NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimepickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place for the message below. If
      // ll_back and ll_day were both absent, the block would exit at ll_back and only that name
      // would be reported.
      id = R.id.ctl_title;
      // findViewById is generic, so a view that has this id but is not a ConstraintLayout throws
      // ClassCastException here instead of being reported as missing.
      ConstraintLayout ctlTitle = rootView.findViewById(id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_changetype;
      LinearLayout llChangetype = rootView.findViewById(id);
      if (llChangetype == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = rootView.findViewById(id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_entime;
      LinearLayout llEntime = rootView.findViewById(id);
      if (llEntime == null) {
        break missingId;
      }

      id = R.id.ll_range;
      LinearLayout llRange = rootView.findViewById(id);
      if (llRange == null) {
        break missingId;
      }

      id = R.id.ll_starttime;
      LinearLayout llStarttime = rootView.findViewById(id);
      if (llStarttime == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = rootView.findViewById(id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_changetype;
      TextView tvChangetype = rootView.findViewById(id);
      if (tvChangetype == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_endtime_bottomline;
      TextView tvEndtimeBottomline = rootView.findViewById(id);
      if (tvEndtimeBottomline == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = rootView.findViewById(id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.tv_starttime_bottomline;
      TextView tvStarttimeBottomline = rootView.findViewById(id);
      if (tvStarttimeBottomline == null) {
        break missingId;
      }

      // This id is read from the R class of another package; the lookup compares only its integer
      // value against the ids in the tree.
      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelview_day;
      WheelView wheelviewDay = rootView.findViewById(id);
      if (wheelviewDay == null) {
        break missingId;
      }

      id = R.id.wheelview_month;
      WheelView wheelviewMonth = rootView.findViewById(id);
      if (wheelviewMonth == null) {
        break missingId;
      }

      id = R.id.wheelview_year;
      WheelView wheelviewYear = rootView.findViewById(id);
      if (wheelviewYear == null) {
        break missingId;
      }

      return new ActivityTimepickerBinding((ConstraintLayout) rootView, ctlTitle, llBack,
          llChangetype, llDay, llEntime, llRange, llStarttime, tvAnchor, tvChangetype, tvComplete,
          tvEndtime, tvEndtimeBottomline, tvStarttime, tvStarttimeBottomline, tvTitle,
          wheelviewDay, wheelviewMonth, wheelviewYear);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing ll_back
    // gives a message ending in id/ll_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
