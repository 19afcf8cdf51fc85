/*
 * Shows the audience chat list and a tappable input label for one live room. Incoming text arrives
 * through the two showMsg overloads and lands in chatHolderList, which is also the
 * AudienceChatAdapter's backing list. Taps on the label are forwarded to a ClickCallBack
 * registered with addOnClickCallBack. setInputFaceStatus switches the label between muted and open
 * states. Because these methods use the views and adapter created in onCreateView, they must be
 * called only after that has run.
 */
package cn.dalrizo.live.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dalrizo.live.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment implements View.OnClickListener {
    public final String TAG = this.getClass().getSimpleName();//日志标签

    private ListView mLstChat;
    private TextView mEdtChat;
    private AudienceChatAdapter chatAdapter;
    private List<AudienceChatAdapter.ChatHolder> chatHolderList;
    private ClickCallBack mClickCallBack;

    /**
     * mPopWindow is declared here but is never assigned or read in this class.
     */
    private PopupWindow mPopWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        // The adapter and chatHolderList share one list instance. Adding through either one shows
        // in the ListView once notifyDataSetChanged runs.
        chatHolderList = new ArrayList<>();
        chatAdapter = new AudienceChatAdapter(getContext(), chatHolderList);
        mLstChat = (ListView) view.findViewById(R.id.lst_chat);
        mLstChat.setAdapter(chatAdapter);

        mEdtChat = (TextView) view.findViewById(R.id.edt_chat);
        mEdtChat.setOnClickListener(this);

        return view;
    }

    /*
    显示系统通知
     */

    public void showMsg(String message) {
        // System notices use a fixed sender name and go through adapter.add, which appends to the
        // same backing list. They skip the 50-entry trim in addItemLimitSize, though later trimmed
        // adds still remove the oldest entry of any kind.
        if (message == null) return;
        AudienceChatAdapter.ChatHolder chatHolder = new AudienceChatAdapter.ChatHolder("系统消息", message);
        chatAdapter.add(chatHolder);
        chatAdapter.notifyDataSetChanged();
    }
    /*
    显示文字消息
     */

    public void showMsg(String name, String message) {
        // A null message is dropped. A null name is accepted and renders as the message alone,
        // without a colon.
        if (message == null) return;
        addItemLimitSize(name, message);
    }

    private void addItemLimitSize(String name, String message) {
        AudienceChatAdapter.ChatHolder chatHolder = new AudienceChatAdapter.ChatHolder(name, message);
        chatHolderList.add(chatHolder);
        // Keeps at most 50 entries. Adding the 51st removes index 0, the oldest, so the size
        // returns to 50 before the adapter is refreshed.
        if (chatHolderList.size() > 50) {
            chatHolderList.remove(0);
        }
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only taps on the input label are forwarded. If no callback was registered yet, the tap
        // is only reported to the analytics helper.
        if (v.getId() == R.id.edt_chat) {
            if (mClickCallBack != null) {
                mClickCallBack.onChatFragmentInputClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /*
    设置能否输入状态显示
     */
    public void setInputFaceStatus(boolean isMuted) {
        // Disabling the label while muted stops its clicks from reaching onClick, so the input
        // callback cannot fire.
        mEdtChat.setText(isMuted ? "禁言中..." : "跟大家交流一下");
        mEdtChat.setEnabled(!isMuted);
    }

    public void addOnClickCallBack(ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    /**
     * The lifecycle overrides below each call super first and then report the same event to the
     * analytics tracking helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * The host implements this interface to open its own input UI when the chat label is tapped.
     */
    public interface ClickCallBack {
        void onChatFragmentInputClick();
    }
}
