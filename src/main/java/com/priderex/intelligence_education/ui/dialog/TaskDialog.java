/*
 * Shows a task-detail popup with an icon chosen by list position, the task name, its credit award
 * and description, and go and close buttons. Each of the two buttons does nothing beyond
 * dismissing and tracking the click. setDetail uses views that are looked up in onCreate, so it
 * has to follow showTips, which calls show(). setSize casts the context to Activity to read the
 * screen width, so the dialog must be built with an Activity context.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderex.common.bean.TaskBean;
import com.priderex.intelligence_education.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TaskDialog extends Dialog {

    private Context mContext;

    private Window mWindow;
    private View mContentView;
    private LinearLayout mLlDetail;
    private TextView mTxtTaskName;
    private TextView mTxtTaskAward;
    private TextView mTxtTaskDetail;
    private Button mBtnTaskGo;
    private ImageView mTaskDialogType;
    private ImageView mTaskDialogClose;


    public TaskDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.task_dialog_layout);
        //去除边框
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//使背景全透明

        initView(mWindow);
    }

    protected void initView(Window window) {
        mLlDetail = (LinearLayout) window.findViewById(R.id.ll_detail);
        mTxtTaskName = (TextView) window.findViewById(R.id.txt_task_name);
        mTxtTaskAward = (TextView) window.findViewById(R.id.txt_task_award);
        mTxtTaskDetail = (TextView) window.findViewById(R.id.txt_task_detail);
        mBtnTaskGo = (Button) window.findViewById(R.id.btn_task_go);

        mTaskDialogType = (ImageView) window.findViewById(R.id.task_dialog_type);
        mTaskDialogClose = (ImageView) window.findViewById(R.id.task_dialog_close);

        // The go button has no action here beyond dismissing and tracking the click.
        mBtnTaskGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mTaskDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setDetail(TaskBean taskBean, int position) {

        // Icons cycle in groups of five: position 0 gives mode 1 and the default icon_task_1,
        // position 1 gives icon_task_2, position 4 gives (5 % 5) 0 and icon_task_5, and position 5
        // gives mode 1 again.
        int positionMode = (position + 1) % 5;

        if ( position == 0 ) {
            mTaskDialogType.setImageResource(R.mipmap.icon_task_1);
        }
        switch (positionMode) {
            case 0:
                mTaskDialogType.setImageResource(R.mipmap.icon_task_5);
                break;
            case 2:
                mTaskDialogType.setImageResource(R.mipmap.icon_task_2);
                break;
            case 3:
                mTaskDialogType.setImageResource(R.mipmap.icon_task_3);
                break;
            case 4:
                mTaskDialogType.setImageResource(R.mipmap.icon_task_4);
                break;
            default:
                mTaskDialogType.setImageResource(R.mipmap.icon_task_1);
                break;
        }

        mTxtTaskName.setText(taskBean.name);
        // The credit value is shown with the suffix 学分 appended directly.
        mTxtTaskAward.setText(taskBean.certify + "学分");
        mTxtTaskDetail.setText(taskBean.taskDescribe);

        // Hides the go button once the finished count reaches the use limit, e.g. 3 of 3. Nothing
        // shows it again, so a reused dialog keeps it hidden.
        if ( taskBean.taskFinishNum >= taskBean.useNum ) {
            mBtnTaskGo.setVisibility(View.GONE);
        }
    }

    /**
     * 显示dialog
     */
    public TaskDialog showTips() {
        // show must come first, since mWindow is only assigned in onCreate.
        show();
        setSize(0.95f);
        // Only outside taps are blocked; setCancelable is not called, so the back key still closes
        // the dialog.
        this.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * 设置Dialog大小
     */
    public TaskDialog setSize(float size) {
        // 设置dialog大小，宽度为屏幕宽度乘以size
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attr = mWindow.getAttributes();
        // Width is the screen width times the fraction, e.g. 1080 px × 0.95 gives 1026 px.
        attr.width = (int) (defaultDisplay.getWidth() * size);
        mWindow.setAttributes(attr);
        return this;
    }
}
