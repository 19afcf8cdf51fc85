package com.priderex.common.baseview.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.priderex.common.Utils.UIUtils;
import com.priderex.common.databinding.DialogCommentBinding;

/**
 * The comment box at the bottom of a video page (dialog_comment): send hands the typed comment to the page's
 * {@link SendClickListener}; {@link #hideInput()} clears and closes it.
 */
public class CommentInputDialog {
    public interface SendClickListener {
        void onSendClick(String comment);
    }

    private final Dialog mDialog;
    private final DialogCommentBinding mBinding;
    private SendClickListener mListener;

    public CommentInputDialog(Context context) {
        mDialog = new Dialog(context);
        mBinding = DialogCommentBinding.inflate(LayoutInflater.from(context));
        mDialog.setContentView(mBinding.getRoot());
        mBinding.tvSend.setOnClickListener(v -> {
            String comment = mBinding.etComment.getText().toString();
            if (mListener != null && !TextUtils.isEmpty(comment.trim())) {
                mListener.onSendClick(comment);
            }
        });
    }

    public void setOnClickListener(SendClickListener listener) {
        mListener = listener;
    }

    public void showInput() {
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        UIUtils.showShowKeyboardWithEt(mDialog.getContext(), mBinding.etComment);
    }

    public void hideInput() {
        mBinding.etComment.setText("");
        UIUtils.hideKeyboardWithEt(mBinding.etComment);
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
