/*
 * Gives typed access to the quiz_dialog layout: a ConstraintLayout root holding an ImageView, a
 * LinearLayout, a RadioGroup, five RadioButtons and seven TextViews. inflate builds the tree and
 * passes it to bind. bind fetches all fifteen children by ID in a fixed sequence and returns the
 * binding only when every lookup succeeds. If any lookup fails, bind throws a NullPointerException
 * naming the first missing ID, and no binding is created.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class QuizDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llReturn;

  /**
   * The five rb_num buttons and rgNumber are bound as separate fields. Whether the buttons sit
   * inside rgNumber is decided by the layout, since bind searches the whole tree from the root.
   */
  @NonNull
  public final RadioButton rbNum10;

  @NonNull
  public final RadioButton rbNum20;

  @NonNull
  public final RadioButton rbNum30;

  @NonNull
  public final RadioButton rbNum5;

  @NonNull
  public final RadioButton rbNum50;

  @NonNull
  public final TextView returnTxtCenterCountryName;

  @NonNull
  public final TextView returnTxtCenterCountryNum;

  /**
   * rgNumber is found by its own ID, independent of the RadioButton fields. Reading its checked id
   * and comparing it with a button's getId() links the two.
   */
  @NonNull
  public final RadioGroup rgNumber;

  @NonNull
  public final TextView txtAdQuiz;

  @NonNull
  public final TextView txtAicQuiz;

  @NonNull
  public final TextView txtGuessDetail;

  @NonNull
  public final TextView txtGuessNum;

  @NonNull
  public final TextView txtMyAic;

  private QuizDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llReturn, @NonNull RadioButton rbNum10, @NonNull RadioButton rbNum20,
      @NonNull RadioButton rbNum30, @NonNull RadioButton rbNum5, @NonNull RadioButton rbNum50,
      @NonNull TextView returnTxtCenterCountryName,
      @NonNull TextView returnTxtCenterCountryNum, @NonNull RadioGroup rgNumber,
      @NonNull TextView txtAdQuiz, @NonNull TextView txtAicQuiz, @NonNull TextView txtGuessDetail,
      @NonNull TextView txtGuessNum, @NonNull TextView txtMyAic) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llReturn = llReturn;
    this.rbNum10 = rbNum10;
    this.rbNum20 = rbNum20;
    this.rbNum30 = rbNum30;
    this.rbNum5 = rbNum5;
    this.rbNum50 = rbNum50;
    this.returnTxtCenterCountryName = returnTxtCenterCountryName;
    this.returnTxtCenterCountryNum = returnTxtCenterCountryNum;
    this.rgNumber = rgNumber;
    this.txtAdQuiz = txtAdQuiz;
    this.txtAicQuiz = txtAicQuiz;
    this.txtGuessDetail = txtGuessDetail;
    this.txtGuessNum = txtGuessNum;
    this.txtMyAic = txtMyAic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied and the dialog
    // view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation. The parent only supplies LayoutParams, and the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quiz_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each of the fifteen steps stores its ID in id before searching, so a break leaves id
      // pointing at the failed lookup.
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_return;
      LinearLayout llReturn = rootView.findViewById(id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.rb_num_10;
      RadioButton rbNum10 = rootView.findViewById(id);
      if (rbNum10 == null) {
        break missingId;
      }

      id = R.id.rb_num_20;
      RadioButton rbNum20 = rootView.findViewById(id);
      if (rbNum20 == null) {
        break missingId;
      }

      id = R.id.rb_num_30;
      RadioButton rbNum30 = rootView.findViewById(id);
      if (rbNum30 == null) {
        break missingId;
      }

      // The lookups follow the sort order of the ID names, so rb_num_5 comes after rb_num_30. If
      // both rb_num_30 and rb_num_5 are missing, the message names rb_num_30.
      id = R.id.rb_num_5;
      RadioButton rbNum5 = rootView.findViewById(id);
      if (rbNum5 == null) {
        break missingId;
      }

      id = R.id.rb_num_50;
      RadioButton rbNum50 = rootView.findViewById(id);
      if (rbNum50 == null) {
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

      // findViewById searches the whole tree, so rgNumber is found whether or not the buttons
      // above are its children.
      id = R.id.rg_number;
      RadioGroup rgNumber = rootView.findViewById(id);
      if (rgNumber == null) {
        break missingId;
      }

      id = R.id.txt_ad_quiz;
      TextView txtAdQuiz = rootView.findViewById(id);
      if (txtAdQuiz == null) {
        break missingId;
      }

      id = R.id.txt_aic_quiz;
      TextView txtAicQuiz = rootView.findViewById(id);
      if (txtAicQuiz == null) {
        break missingId;
      }

      id = R.id.txt_guess_detail;
      TextView txtGuessDetail = rootView.findViewById(id);
      if (txtGuessDetail == null) {
        break missingId;
      }

      id = R.id.txt_guess_num;
      TextView txtGuessNum = rootView.findViewById(id);
      if (txtGuessNum == null) {
        break missingId;
      }

      id = R.id.txt_my_aic;
      TextView txtMyAic = rootView.findViewById(id);
      if (txtMyAic == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if quiz_dialog's root is not a ConstraintLayout.
      // It runs only after all fifteen lookups succeed.
      return new QuizDialogBinding((ConstraintLayout) rootView, imgClose, llReturn, rbNum10,
          rbNum20, rbNum30, rbNum5, rbNum50, returnTxtCenterCountryName, returnTxtCenterCountryNum,
          rgNumber, txtAdQuiz, txtAicQuiz, txtGuessDetail, txtGuessNum, txtMyAic);
    }
    // getResourceName turns the failed int ID into its package:id/name form. For example, when
    // every view through txt_guess_detail is found but txt_guess_num is not, the message ends in
    // id/txt_guess_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
