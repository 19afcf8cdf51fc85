package com.priderex.common.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.priderex.common.R;
import com.priderex.common.Utils.EmojiExcludeFilter;
import com.priderex.common.Utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Wraps an AlertDialog that holds a comment box. Send is enabled only while the text has a
 * non-whitespace character.
 */
public class CommentInputNewDialog  {
    private AlertDialog mAlertDialog;
    private Window mWindow;
    private Context mContext;
    private TextView mTvSend;
    private EditText mEtComment;
    private SendClickListener mClickListener;
    public CommentInputNewDialog(Context context){
        this.mContext=context;
        initDialog();
    }

    private void initDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_new, null);
        mTvSend = (TextView) view.findViewById(R.id.tv_send);
        mEtComment = (EditText) view.findViewById(R.id.et_comment);
        // setFilters replaces any filters declared in the layout, such as a maxLength. Only
        // EmojiExcludeFilter applies.
        mEtComment.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed check also disables send for whitespace-only input, for example "
                // ".
                if (TextUtils.isEmpty(editable.toString())||TextUtils.isEmpty(editable.toString().trim())){
                    mTvSend.setEnabled(false);
                }else {
                    mTvSend.setEnabled(true);
                }
            }
        });
        builder.setView(view);
        // Every way of dismissing the dialog, including back and outside taps, hides the keyboard.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                UIUtils.hideShowKeyboardForce(mContext);
            }
        });
        mAlertDialog = builder.create();

        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener!=null){
                    // Passes the untrimmed text and leaves the box filled. hideInput() is what
                    // clears it.
                    mClickListener.onSendClick(mEtComment.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mEtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void setOnClickListener(SendClickListener listener){
        this.mClickListener=listener;
    }

    public interface  SendClickListener{
        void onSendClick(String comment);
    }

    public void showInput(){
        // Window styling runs only when this call actually shows the dialog, and only after
        // show(), once the window holds its content.
        if (mAlertDialog != null && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
            Window window = mAlertDialog.getWindow();
            window.getDecorView().setBackgroundColor(0x00FFFFFF);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // The width is the full display width in pixels, and the height wraps the content.
            window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // Runs even if the dialog was already showing. The 100 ms delay lets the window be laid
        // out before the keyboard is requested for mEtComment.
        mAlertDialog.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtils.showShowKeyboardWithEt(mContext,mEtComment);
            }
        },100);
    }
    public void hideInput(){
        if (mEtComment != null) {
            // Clearing the text also fires the watcher, which disables send.
            mEtComment.setText("");
        }
        UIUtils.hideKeyboardWithEt(mEtComment);
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }


    }
    public void setSize(){
        Display d = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mWindow.getAttributes();
        p.width = d.getWidth();
        mWindow.setAttributes(p);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);

    }
    public void setHint(String hint) {
        mEtComment.setHint(hint);
    }

    public boolean isShowing(){
        return mAlertDialog.isShowing();
    }

}
