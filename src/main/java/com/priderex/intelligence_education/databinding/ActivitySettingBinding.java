/*
 * Gives typed access to the views of the settings screen layout, so calling code can use each view
 * through a field instead of looking it up by id. Both inflate methods inflate the layout and hand
 * its root to bind, which looks up every required child by id and passes them to the private
 * constructor. If any child is absent, bind throws and no instance is created. Every instance
 * therefore holds non-null references to all its views, and these never change after construction.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircleImageView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed as RelativeLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and assigned once in the constructor. Callers can read them
   * without null checks, because bind refuses to build an instance when any lookup fails.
   */
  @NonNull
  public final ImageView appversionRedDot;

  @NonNull
  public final Button btnExitlogin;

  @NonNull
  public final FrameLayout flUpd;

  @NonNull
  public final CircleImageView imgHeadicon;

  @NonNull
  public final LinearLayout llAboutPartical;

  @NonNull
  public final LinearLayout llClearcache;

  @NonNull
  public final LinearLayout llGosuggestion;

  @NonNull
  public final LinearLayout llModifypwd;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRealnameAuth;

  @NonNull
  public final LinearLayout llServicepro;

  @NonNull
  public final LinearLayout llUnsubscribeAccount;

  @NonNull
  public final LinearLayout llUpd;

  @NonNull
  public final LinearLayout llUserHead;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llUserManage;

  @NonNull
  public final ImageView suggestionRedDot;

  @NonNull
  public final SwitchCompat switchAutoDown;

  @NonNull
  public final TextView tvAppversion;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvRealnameAuthStatus;

  @NonNull
  public final TextView tvUpdContent;

  @NonNull
  public final TextView txtClick7;

  /**
   * The constructor is private, so the only way to get an instance is through bind or inflate. It
   * only stores references and performs no checks of its own, since bind has already checked every
   * argument.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appversionRedDot, @NonNull Button btnExitlogin,
      @NonNull FrameLayout flUpd, @NonNull CircleImageView imgHeadicon,
      @NonNull LinearLayout llAboutPartical, @NonNull LinearLayout llClearcache,
      @NonNull LinearLayout llGosuggestion, @NonNull LinearLayout llModifypwd,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llRealnameAuth,
      @NonNull LinearLayout llServicepro, @NonNull LinearLayout llUnsubscribeAccount,
      @NonNull LinearLayout llUpd, @NonNull LinearLayout llUserHead, @NonNull LinearLayout llUserInfo,
      @NonNull LinearLayout llUserManage, @NonNull ImageView suggestionRedDot,
      @NonNull SwitchCompat switchAutoDown, @NonNull TextView tvAppversion,
      @NonNull TextView tvCache, @NonNull TextView tvRealnameAuthStatus,
      @NonNull TextView tvUpdContent, @NonNull TextView txtClick7) {
    this.rootView = rootView;
    this.appversionRedDot = appversionRedDot;
    this.btnExitlogin = btnExitlogin;
    this.flUpd = flUpd;
    this.imgHeadicon = imgHeadicon;
    this.llAboutPartical = llAboutPartical;
    this.llClearcache = llClearcache;
    this.llGosuggestion = llGosuggestion;
    this.llModifypwd = llModifypwd;
    this.llPrivacy = llPrivacy;
    this.llRealnameAuth = llRealnameAuth;
    this.llServicepro = llServicepro;
    this.llUnsubscribeAccount = llUnsubscribeAccount;
    this.llUpd = llUpd;
    this.llUserHead = llUserHead;
    this.llUserInfo = llUserInfo;
    this.llUserManage = llUserManage;
    this.suggestionRedDot = suggestionRedDot;
    this.switchAutoDown = switchAutoDown;
    this.tvAppversion = tvAppversion;
    this.tvCache = tvCache;
    this.tvRealnameAuthStatus = tvRealnameAuthStatus;
    this.tvUpdContent = tvUpdContent;
    this.txtClick7 = txtClick7;
  }

  /**
   * Satisfies the ViewBinding contract. An activity passes this view to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment. The layout root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, even when a parent is given. This way inflate
    // returns the layout's own root and not the parent, which is the view bind expects. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attachment is done by hand after inflation, so that the returned root stays the layout root
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree that was inflated elsewhere, provided it contains every id listed
   * below. The root must be a RelativeLayout, or the cast at the end fails.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for any failed lookup. A break skips the return and
    // lands on the error path, and id still holds the id of the first view that was not found.
    // Lookups run in a fixed order. If, for example, both the exit button and the switch are
    // missing, only the exit button's id is reported.
    missingId: {
      id = R.id.appversion_red_dot;
      ImageView appversionRedDot = rootView.findViewById(id);
      if (appversionRedDot == null) {
        break missingId;
      }

      // Some ids are read from an R class in a different package than the imported one. They still
      // resolve through the same findViewById search of this view tree.
      id = com.micknow.edu.R.id.btn_exitlogin;
      Button btnExitlogin = rootView.findViewById(id);
      if (btnExitlogin == null) {
        break missingId;
      }

      id = R.id.fl_upd;
      FrameLayout flUpd = rootView.findViewById(id);
      if (flUpd == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_headicon;
      CircleImageView imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = R.id.ll_about_partical;
      LinearLayout llAboutPartical = rootView.findViewById(id);
      if (llAboutPartical == null) {
        break missingId;
      }

      id = R.id.ll_clearcache;
      LinearLayout llClearcache = rootView.findViewById(id);
      if (llClearcache == null) {
        break missingId;
      }

      id = R.id.ll_gosuggestion;
      LinearLayout llGosuggestion = rootView.findViewById(id);
      if (llGosuggestion == null) {
        break missingId;
      }

      id = R.id.ll_modifypwd;
      LinearLayout llModifypwd = rootView.findViewById(id);
      if (llModifypwd == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_realname_auth;
      LinearLayout llRealnameAuth = rootView.findViewById(id);
      if (llRealnameAuth == null) {
        break missingId;
      }

      id = R.id.ll_servicepro;
      LinearLayout llServicepro = rootView.findViewById(id);
      if (llServicepro == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_unsubscribe_account;
      LinearLayout llUnsubscribeAccount = rootView.findViewById(id);
      if (llUnsubscribeAccount == null) {
        break missingId;
      }

      id = R.id.ll_upd;
      LinearLayout llUpd = rootView.findViewById(id);
      if (llUpd == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_user_head;
      LinearLayout llUserHead = rootView.findViewById(id);
      if (llUserHead == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_user_manage;
      LinearLayout llUserManage = rootView.findViewById(id);
      if (llUserManage == null) {
        break missingId;
      }

      id = R.id.suggestion_red_dot;
      ImageView suggestionRedDot = rootView.findViewById(id);
      if (suggestionRedDot == null) {
        break missingId;
      }

      id = R.id.switch_auto_down;
      SwitchCompat switchAutoDown = rootView.findViewById(id);
      if (switchAutoDown == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_appversion;
      TextView tvAppversion = rootView.findViewById(id);
      if (tvAppversion == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_realname_auth_status;
      TextView tvRealnameAuthStatus = rootView.findViewById(id);
      if (tvRealnameAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_upd_content;
      TextView tvUpdContent = rootView.findViewById(id);
      if (tvUpdContent == null) {
        break missingId;
      }

      id = R.id.txt_click_7;
      TextView txtClick7 = rootView.findViewById(id);
      if (txtClick7 == null) {
        break missingId;
      }

      // This is reached only when all twenty-three lookups succeeded. The argument order must
      // match the constructor's parameter order, because several parameters share the type
      // LinearLayout or TextView and a swap would not be caught at compile time.
      return new ActivitySettingBinding((RelativeLayout) rootView, appversionRedDot, btnExitlogin,
          flUpd, imgHeadicon, llAboutPartical, llClearcache, llGosuggestion, llModifypwd,
          llPrivacy, llRealnameAuth, llServicepro, llUnsubscribeAccount, llUpd, llUserHead,
          llUserInfo, llUserManage, suggestionRedDot, switchAutoDown, tvAppversion, tvCache,
          tvRealnameAuthStatus, tvUpdContent, txtClick7);
    }
    // The numeric id is turned back into its resource name so that the exception message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is raised here during binding, instead of later when a caller uses
    // a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
