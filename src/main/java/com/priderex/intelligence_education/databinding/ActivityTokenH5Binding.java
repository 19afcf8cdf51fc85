/*
 * Gives typed access to the views of the activity_token_h5 layout: six buttons, four edit texts,
 * two linear layouts, a radio group with two radio buttons, and three text views, all under a
 * ConstraintLayout root. inflate builds the tree from the layout and hands it to bind, and bind
 * can also be called on an existing tree. bind resolves the eighteen ids one by one in a fixed
 * order and constructs the binding only if every one is present; otherwise it throws, naming the
 * first missing id. Nothing here reads or changes the views' contents.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityTokenH5Binding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so this field always holds that type. A
   * different root type throws ClassCastException only after every child was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJumpGromoreTool;

  @NonNull
  public final Button btnJumpH5;

  @NonNull
  public final Button btnJumpTaobaoH5;

  @NonNull
  public final Button btnLookRewardAD;

  @NonNull
  public final Button btnTestBugly;

  @NonNull
  public final Button btnUpdateToken;

  /**
   * The four edit texts are handed out as found; this class neither reads nor checks their text.
   */
  @NonNull
  public final EditText etH5Url;

  @NonNull
  public final EditText etNewToken;

  @NonNull
  public final EditText etRewardADID;

  @NonNull
  public final EditText etTaobaoH5Url;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llTestProChange;

  /**
   * rbPro and rbTest are bound as separate fields. bind checks only that each id exists under the
   * root, not that they are children of this radio group.
   */
  @NonNull
  public final RadioGroup radioGroupChangeUrl;

  @NonNull
  public final RadioButton rbPro;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final TextView txtCurrentOaid;

  @NonNull
  public final TextView txtCurrentToken;

  @NonNull
  public final TextView txtReleaseUuid;

  /**
   * Arguments arrive in the order bind passes them. With six Buttons and four EditTexts in a row,
   * swapping two would compile and silently bind the wrong views.
   */
  private ActivityTokenH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJumpGromoreTool, @NonNull Button btnJumpH5,
      @NonNull Button btnJumpTaobaoH5, @NonNull Button btnLookRewardAD,
      @NonNull Button btnTestBugly, @NonNull Button btnUpdateToken, @NonNull EditText etH5Url,
      @NonNull EditText etNewToken, @NonNull EditText etRewardADID, @NonNull EditText etTaobaoH5Url,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llTestProChange,
      @NonNull RadioGroup radioGroupChangeUrl, @NonNull RadioButton rbPro,
      @NonNull RadioButton rbTest, @NonNull TextView txtCurrentOaid,
      @NonNull TextView txtCurrentToken, @NonNull TextView txtReleaseUuid) {
    this.rootView = rootView;
    this.btnJumpGromoreTool = btnJumpGromoreTool;
    this.btnJumpH5 = btnJumpH5;
    this.btnJumpTaobaoH5 = btnJumpTaobaoH5;
    this.btnLookRewardAD = btnLookRewardAD;
    this.btnTestBugly = btnTestBugly;
    this.btnUpdateToken = btnUpdateToken;
    this.etH5Url = etH5Url;
    this.etNewToken = etNewToken;
    this.etRewardADID = etRewardADID;
    this.etTaobaoH5Url = etTaobaoH5Url;
    this.llInput = llInput;
    this.llTestProChange = llTestProChange;
    this.radioGroupChangeUrl = radioGroupChangeUrl;
    this.rbPro = rbPro;
    this.rbTest = rbTest;
    this.txtCurrentOaid = txtCurrentOaid;
    this.txtCurrentToken = txtCurrentToken;
    this.txtReleaseUuid = txtReleaseUuid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is created without layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityTokenH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root itself. With true it
    // would return the parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_token_h5, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first one that returns null ends the block. For
   * example, if et_new_token and txt_current_oaid are both missing, only et_new_token is reported.
   */
  @NonNull
  public static ActivityTokenH5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_jump_gromore_tool;
      // A view with this id whose type is not Button makes the generic findViewById throw
      // ClassCastException here, rather than taking the missing-view path.
      Button btnJumpGromoreTool = rootView.findViewById(id);
      if (btnJumpGromoreTool == null) {
        break missingId;
      }

      id = R.id.btn_jump_h5;
      Button btnJumpH5 = rootView.findViewById(id);
      if (btnJumpH5 == null) {
        break missingId;
      }

      id = R.id.btn_jump_taobao_h5;
      Button btnJumpTaobaoH5 = rootView.findViewById(id);
      if (btnJumpTaobaoH5 == null) {
        break missingId;
      }

      id = R.id.btn_look_rewardAD;
      Button btnLookRewardAD = rootView.findViewById(id);
      if (btnLookRewardAD == null) {
        break missingId;
      }

      id = R.id.btn_test_bugly;
      Button btnTestBugly = rootView.findViewById(id);
      if (btnTestBugly == null) {
        break missingId;
      }

      id = R.id.btn_update_token;
      Button btnUpdateToken = rootView.findViewById(id);
      if (btnUpdateToken == null) {
        break missingId;
      }

      id = R.id.et_h5_url;
      EditText etH5Url = rootView.findViewById(id);
      if (etH5Url == null) {
        break missingId;
      }

      id = R.id.et_new_token;
      EditText etNewToken = rootView.findViewById(id);
      if (etNewToken == null) {
        break missingId;
      }

      id = R.id.et_rewardAD_ID;
      EditText etRewardADID = rootView.findViewById(id);
      if (etRewardADID == null) {
        break missingId;
      }

      id = R.id.et_taobao_h5_url;
      EditText etTaobaoH5Url = rootView.findViewById(id);
      if (etTaobaoH5Url == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_test_pro_change;
      LinearLayout llTestProChange = rootView.findViewById(id);
      if (llTestProChange == null) {
        break missingId;
      }

      id = R.id.radio_group_change_url;
      RadioGroup radioGroupChangeUrl = rootView.findViewById(id);
      if (radioGroupChangeUrl == null) {
        break missingId;
      }

      // rb_pro and rb_test are read from the R class of another package; only their integer values
      // matter to findViewById.
      id = com.micknow.edu.R.id.rb_pro;
      RadioButton rbPro = rootView.findViewById(id);
      if (rbPro == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.rb_test;
      RadioButton rbTest = rootView.findViewById(id);
      if (rbTest == null) {
        break missingId;
      }

      id = R.id.txt_current_oaid;
      TextView txtCurrentOaid = rootView.findViewById(id);
      if (txtCurrentOaid == null) {
        break missingId;
      }

      id = R.id.txt_current_token;
      TextView txtCurrentToken = rootView.findViewById(id);
      if (txtCurrentToken == null) {
        break missingId;
      }

      id = R.id.txt_release_uuid;
      TextView txtReleaseUuid = rootView.findViewById(id);
      if (txtReleaseUuid == null) {
        break missingId;
      }

      return new ActivityTokenH5Binding((ConstraintLayout) rootView, btnJumpGromoreTool, btnJumpH5,
          btnJumpTaobaoH5, btnLookRewardAD, btnTestBugly, btnUpdateToken, etH5Url, etNewToken,
          etRewardADID, etTaobaoH5Url, llInput, llTestProChange, radioGroupChangeUrl, rbPro, rbTest,
          txtCurrentOaid, txtCurrentToken, txtReleaseUuid);
    }
    // Reached only through a break, with id still holding the first missing id, which
    // getResourceName turns into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
