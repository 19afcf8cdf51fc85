/*
 * Lists pending link-mic requests in a bottom sheet and passes each agree or reject tap to a
 * caller-supplied listener. The constructor copies the user list, onCreate binds it to a
 * RecyclerView adapter, and the adapter's row callbacks go through this dialog to the listener.
 */
package cn.dalrizo.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.R;
import cn.dalrizo.live.adapter.RequestLinkmicItemAdapter;

import com.zalbenex.beans.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦申请
 */
public class LiveRoomLinkmicRequestDialog extends Dialog {
    private Context mContext;
    private RecyclerView mRecyclerview;
    List<UserBean> mUserBeans;

    public LiveRoomLinkmicRequestDialog(Context context, List<UserBean> userBeans) {
        super(context, R.style.dialog);
        mContext = context;
        // A private copy is made, so later changes to the caller's list do not reach the adapter.
        mUserBeans = new ArrayList<>();
        mUserBeans.addAll(userBeans);
    }

    private LiveRoomOkClickListener mClickListener;

    /**
     * Returns this, so the call can be chained after the constructor. The listener must be set
     * before any tap, or the taps are dropped.
     */
    public LiveRoomLinkmicRequestDialog setOnClickListener(LiveRoomOkClickListener click) {
        this.mClickListener = click;
        return this;
    }


    private Window mWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.live_request_linkmic_dialog);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.getDecorView().setBackgroundColor(0xFFFFFF);
        mWindow.setGravity(Gravity.BOTTOM);
        initView(mWindow);
        // Unlike the introduction dialogs, a touch outside the sheet dismisses this one.
        setCanceledOnTouchOutside(true);
    }

    protected void initView(Window window) {
        mRecyclerview = window.findViewById(R.id.recyclerview);
        RequestLinkmicItemAdapter requestLinkmicItemAdapter = new RequestLinkmicItemAdapter(mContext, mUserBeans);
        requestLinkmicItemAdapter.setOnItemClickListener(new RequestLinkmicItemAdapter.OnItemClickListener() {
            @Override
            public void onAgreeClick(int pos, UserBean userBean) {
                // 2 秒内只响应一次同意点击
                if (mClickListener != null && System.currentTimeMillis() - time > 2000) {
                    time = System.currentTimeMillis();
                    mClickListener.onAgreeClick(userBean);

                }
            }

            @Override
            public void onRejectClick(int pos, UserBean userBean) {
                // Rejects are not throttled, so every tap is forwarded.
                if (mClickListener != null) {
                    mClickListener.onRejectClick(userBean);
                }
            }
        });
        mRecyclerview.setAdapter(requestLinkmicItemAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Holds the time of the last accepted agree tap and is read only by the throttle above.
     */
    private long time = 0L;

    /**
     * Receives the UserBean from the row that was tapped; the row position is not passed on.
     */
    public interface LiveRoomOkClickListener {
        void onAgreeClick(UserBean user);

        void onRejectClick(UserBean user);
    }
}
