/*
 * Shows a list of growth-value equity entries in a three-column grid and reports lifecycle and
 * visibility changes to the Sensors Data tracker. The two-argument constructor copies the given
 * entries into mOpusSortInfos. onCreateView then inflates the layout, attaches a GridLayoutManager
 * and hands that same list to GrowthValueListAdapter. Each lifecycle override calls super first
 * and then forwards the same event to FragmentTrackHelper.
 */
package com.solvoto.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priderex.common.bean.GrowthValueBean;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.solvoto.user.R;
import com.solvoto.user.adapter.GrowthValueListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GrowthValueFragment extends Fragment {

    private RecyclerView mRecyclerView;


    /**
     * Entries the adapter displays. Both constructors create this list, so it is never null; it is
     * empty when the no-argument constructor is used.
     */
    ArrayList<MultiItemEntity> mOpusSortInfos;
    GrowthValueListAdapter mGrowthValueListAdapter;
    Context mContext;

    public GrowthValueFragment(Context context, List<GrowthValueBean.GrowthValueEquityBean> equityList) {
        this.mContext = context;
        mOpusSortInfos = new ArrayList<>();
        // The entries are copied into a new list, so adding to or removing from equityList
        // afterwards does not change what the grid shows.
        mOpusSortInfos.addAll(equityList);
    }

    public GrowthValueFragment() {
        // Leaves mContext unset and the list empty, so the grid has no items to show.
        mOpusSortInfos = new ArrayList<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.growth_value_fragment_layout, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rcy_view);
        // Three columns per row; for example, seven entries lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mGrowthValueListAdapter = new GrowthValueListAdapter(mOpusSortInfos);
        mRecyclerView.setAdapter(mGrowthValueListAdapter);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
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
