/*
 * Shows one product category: its name and icon on top and its sub-labels in a three-column grid,
 * forwarding a tapped label to an OnItemClickListener. Content is filled in lazily from
 * setUserVisibleHint, only once the view exists (isPrepared) and the fragment is marked visible.
 * onCreateView replays the current hint, so a fragment already marked visible fills itself as soon
 * as its view is built. The remaining overrides only pass lifecycle events to the analytics
 * fragment tracker.
 */
package com.priderex.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.priderex.common.R;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.adapter.ProductionSubClassifyItemAdapter;
import com.priderex.common.bean.ProductionClassBean;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class ProductionClassifyFragment extends Fragment {
    /**
     * Becomes true in onCreateView; before that, setUserVisibleHint skips filling because the view
     * fields are still null.
     */
    private boolean isPrepared = false;
    private RecyclerView mRecyclerView;
    Context mContext;

    ProductionClassBean mOpusSortInfos;
    /**
     * Passed unchanged to the item adapter; stays -1 unless the three-argument constructor sets
     * it.
     */
    private int classify = -1;

    public interface OnItemClickListener {
        void onClick(ProductionClassBean.SimpleProductionSubClassLabel label);
    }

    private OnItemClickListener listener;


    private TextView txt_production_class_name;
    private ImageView img_production_class;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    ProductionSubClassifyItemAdapter productionSubClassItemAdapter;

    /**
     * With this constructor, as used when the system recreates the fragment, the data stays null
     * and the page is left empty.
     */
    public ProductionClassifyFragment() {
    }

    public ProductionClassifyFragment(Context mContext, ProductionClassBean mOpusSortInfos, int classify) {
        this.mContext = mContext;
        this.mOpusSortInfos = mOpusSortInfos;
        this.classify = classify;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.production_class_fragment_layout, null);
        mRecyclerView = view.findViewById(R.id.recycler);
        txt_production_class_name = view.findViewById(R.id.txt_production_class_name);
        img_production_class = view.findViewById(R.id.img_production_class);
        isPrepared = true;
        // Re-applies the current hint now that the views exist, since a hint delivered earlier was
        // skipped.
        setUserVisibleHint(this.getUserVisibleHint());
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visible hint after the view exists, so each time the page becomes visible
        // the header is reset and a new adapter is built.
        if (isVisibleToUser && isPrepared && mOpusSortInfos != null && !mOpusSortInfos.sortName.isEmpty()) {
            txt_production_class_name.setText(mOpusSortInfos.sortName);
            // skipMemoryCache makes Glide bypass its memory cache for this icon; fallback covers a
            // null icon and error a failed load.
            Glide.with(this).load(mOpusSortInfos.sortIcon).skipMemoryCache(true)
                    .fallback(R.mipmap.icon_video_default_vertical)
                    .error(R.mipmap.icon_video_default_vertical)
                    .into(img_production_class);
            isPrepared = true;
            LogUtils.Companion.e("加载页面" + new Gson().toJson(mOpusSortInfos));
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            mRecyclerView.setLayoutManager(layoutManager);
            // The category's children feed the grid; the adapter's position argument is dropped
            // and only the label is passed on.
            productionSubClassItemAdapter = new ProductionSubClassifyItemAdapter(mContext, mOpusSortInfos.children, classify);
            productionSubClassItemAdapter.setOnItemClickListener(new ProductionSubClassifyItemAdapter.OnItemClickListener() {
                @Override
                public void onClick(int pos, ProductionClassBean.SimpleProductionSubClassLabel label) {
                    if (listener != null) {
                        listener.onClick(label);
                    }
                }
            });
            mRecyclerView.setAdapter(productionSubClassItemAdapter);
        }
        // Reported to the analytics tracker for every hint, including those that skip filling.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
