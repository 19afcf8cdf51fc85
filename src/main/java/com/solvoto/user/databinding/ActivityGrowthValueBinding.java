/*
 * Binds the activity_growth_value layout to ten typed fields. The layout is a ScrollView root
 * holding a circular progress bar, a level view, a ViewPager, a header container and several text
 * views. CircleProgressBar, LevelView and SelfDefineTextView come from the com.priderex.common
 * package, so binding depends on those classes matching the layout's elements. Inflation and
 * binding follow one path: inflate builds the tree, bind looks up each child by ID in field order,
 * and the private constructor stores them. The first missing ID stops binding with a
 * NullPointerException.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.common.baseview.views.CircleProgressBar;
import com.priderex.common.baseview.views.LevelView;
import com.priderex.common.ui.SelfDefineTextView;
import com.solvoto.user.R;

public final class ActivityGrowthValueBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot returns it with that type, so scroll calls need
   * no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleProgressBar growthProgressBar;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LevelView leveView;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtUserGrowthValue;

  @NonNull
  public final SelfDefineTextView txtUserLevel;

  @NonNull
  public final TextView txtUserLevelItem;

  /**
   * A plain ViewPager reference: no adapter or page transformer is set in this class, so callers
   * configure it after bind.
   */
  @NonNull
  public final ViewPager viewPage;

  /**
   * Takes the root plus ten child views; the argument order must match the order in which bind
   * passes them.
   */
  private ActivityGrowthValueBinding(@NonNull ScrollView rootView,
      @NonNull CircleProgressBar growthProgressBar, @NonNull LinearLayout head,
      @NonNull ImageView imgHead, @NonNull LevelView leveView, @NonNull TextView txtLevel,
      @NonNull TextView txtProgress, @NonNull TextView txtUserGrowthValue,
      @NonNull SelfDefineTextView txtUserLevel, @NonNull TextView txtUserLevelItem,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.growthProgressBar = growthProgressBar;
    this.head = head;
    this.imgHead = imgHead;
    this.leveView = leveView;
    this.txtLevel = txtLevel;
    this.txtProgress = txtProgress;
    this.txtUserGrowthValue = txtUserGrowthValue;
    this.txtUserLevel = txtUserLevel;
    this.txtUserLevelItem = txtUserLevelItem;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowthValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowthValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, and its top element must be a ScrollView because bind casts
    // the root to one.
    View root = inflater.inflate(R.layout.activity_growth_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowthValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, from growth_progress_bar to view_page, and
    // the first null ends the block.
    missingId: {
      id = R.id.growth_progress_bar;
      CircleProgressBar growthProgressBar = rootView.findViewById(id);
      if (growthProgressBar == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.leve_view;
      LevelView leveView = rootView.findViewById(id);
      if (leveView == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = rootView.findViewById(id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = rootView.findViewById(id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_user_growth_value;
      TextView txtUserGrowthValue = rootView.findViewById(id);
      if (txtUserGrowthValue == null) {
        break missingId;
      }

      id = R.id.txt_user_level;
      // The assignment casts to SelfDefineTextView, so a plain TextView with this ID throws
      // ClassCastException instead of the missing-view exception.
      SelfDefineTextView txtUserLevel = rootView.findViewById(id);
      if (txtUserLevel == null) {
        break missingId;
      }

      id = R.id.txt_user_level_item;
      TextView txtUserLevelItem = rootView.findViewById(id);
      if (txtUserLevelItem == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root cast fails if the layout's
      // top element is not a ScrollView.
      return new ActivityGrowthValueBinding((ScrollView) rootView, growthProgressBar, head, imgHead,
          leveView, txtLevel, txtProgress, txtUserGrowthValue, txtUserLevel, txtUserLevelItem,
          viewPage);
    }
    // Example: if view_page is absent, nine lookups succeed, the tenth breaks out, and the message
    // names view_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
