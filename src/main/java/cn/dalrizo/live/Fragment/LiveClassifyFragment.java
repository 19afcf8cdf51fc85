package cn.dalrizo.live.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.R;
import cn.dalrizo.live.adapter.LiveRoomClassifyItemAdapter;

import com.priderex.common.Utils.LogUtils;
import com.priderex.common.bean.LiveRoomClassifyBean;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveClassifyFragment extends Fragment {
    private RecyclerView mRecyclerView;
    LiveRoomClassifyItemAdapter liveRoomClassifyItemAdapter;
    Context mContext;
    List<LiveRoomClassifyBean.OpusSortInfo> mOpusSortInfos;
    private int classify = -1;
    private boolean isPrepared = false;

    // 父类id和 父类名称
    private int sortPId;
    private String sortPName;

    public interface OnItemClickListener{
        void onClick(int position, int sortPid,String spName, LiveRoomClassifyBean.OpusSortInfo sortInfo);
    }

    private OnItemClickListener listener;

    public LiveClassifyFragment(){
        mOpusSortInfos = new ArrayList<>();
    }

    public LiveClassifyFragment(Context context, List<LiveRoomClassifyBean.OpusSortInfo> list, int classify,
                                int sortPId, String sortPName){
        mContext = context;
        // The list is copied so later changes by the caller do not reach the adapter. A null list
        // throws here.
        mOpusSortInfos = new ArrayList<>();
        mOpusSortInfos.addAll(list);
        this.classify = classify;
        this.sortPId = sortPId;
        this.sortPName = sortPName;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.liveroom_classify_fragment, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        if (mContext == null) mContext = inflater.getContext();
        isPrepared = true;
        LogUtils.Companion.e("加载页面");
        // Re-runs the visibility hook now that the view exists, so a page already marked visible
        // before its view was inflated still gets its adapter.
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both flags are required because mRecyclerView is null until onCreateView runs. Every
        // visible transition builds a new layout manager and adapter.
        if (isVisibleToUser && isPrepared) {
            //当前页面可见
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            mRecyclerView.setLayoutManager(layoutManager);
            liveRoomClassifyItemAdapter = new LiveRoomClassifyItemAdapter(mContext, mOpusSortInfos, classify);
            liveRoomClassifyItemAdapter.setOnItemClickListener(new LiveRoomClassifyItemAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, LiveRoomClassifyBean.OpusSortInfo sortInfo) {
                    if (listener != null){
                        // Adds the parent id and name given at construction, so the caller knows
                        // which parent category the tapped item belongs to.
                        listener.onClick(position,sortPId,sortPName,sortInfo);
                    }
                }
            });
            mRecyclerView.setAdapter(liveRoomClassifyItemAdapter);
        }
        // Tracking runs on every hint change, whether or not the view is ready.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Does nothing until the page has been shown once and the adapter exists.
     */
    public void notifyData(){
        if (liveRoomClassifyItemAdapter != null){
            liveRoomClassifyItemAdapter.notifyData();
        }
    }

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
}
