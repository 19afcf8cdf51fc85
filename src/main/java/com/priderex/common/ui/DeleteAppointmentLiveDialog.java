/*
 * Asks for a reason before deleting a scheduled live stream, in a full-width dialog docked at the
 * bottom of the screen. The reason field passes input through EmojiExcludeFilter and a
 * 20-character cap, and a watcher mirrors the current length into a counter. Delete hands the
 * non-empty text to the registered OnClickListener and closes the dialog; Cancel only closes it.
 */
package com.priderex.common.ui;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.priderex.common.R;
import com.priderex.common.Utils.EmojiExcludeFilter;
import com.priderex.common.Utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 删除预约直播弹窗
 */
public class DeleteAppointmentLiveDialog extends Dialog {

    private Context mContext;
    private EditText etDeleteLiveReason;
    private TextView txtIntroduceNum;
    private Button btnCancel;
    private Button btnDelete;
    private Window mWindow;
    private OnClickListener mClickListener;
    /**
     * Can be set before show(), because the listener is read only when Delete is tapped.
     */
    public DeleteAppointmentLiveDialog setOnClickListener(OnClickListener clickListener){
        mClickListener = clickListener;
        return this;
    }
    public interface OnClickListener{

       void onClick(String reason);
    }
    public DeleteAppointmentLiveDialog(Context context) {
        super(context, R.style.dialogDim);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.delect_appointment_live_layout);
        // Full width and content height, together with bottom gravity, make the dialog sit along
        // the bottom edge.
        mWindow.setLayout(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        mWindow.getDecorView().setBackgroundColor(0xffffff);
        mWindow.setGravity(Gravity.BOTTOM);
        initView(mWindow);
        // Outside taps no longer close the dialog, but the back key still does, because cancelable
        // is left at its default.
        setCanceledOnTouchOutside(false);
    }

    //视图渲染
    protected void initView(Window window) {
        etDeleteLiveReason = window.findViewById(R.id.et_delete_live_reason);
        txtIntroduceNum = window.findViewById(R.id.txt_introduce_num);
        btnCancel = window.findViewById(R.id.btn_cancel);
        btnDelete = window.findViewById(R.id.btn_delete);
        // Filters run in array order. LengthFilter counts chars, so the cap is 20 UTF-16 units.
        etDeleteLiveReason.setFilters(new InputFilter[]{new EmojiExcludeFilter(),new InputFilter.LengthFilter(20)});
        etDeleteLiveReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The 20 here repeats the LengthFilter limit and must change together with it.
                // Typing 7 characters shows "7/20字". Until the first edit, the counter shows
                // whatever text the layout sets.
                txtIntroduceNum.setText(s.length() + "/" + 20 + "字");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty reason shows a toast and keeps the dialog open. A reason made only of
                // spaces is not empty and passes. The click is tracked on both paths.
                if (TextUtils.isEmpty(etDeleteLiveReason.getText().toString())){
                    ToastHelper.Companion.toastMultiShortCenter("请先填写删除原因");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (mClickListener != null){
                    mClickListener.onClick(etDeleteLiveReason.getText().toString());
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
