/*
 * Shows a course's extension items as a bottom sheet holding a pull-to-refresh list that loads
 * page by page, and passes a tapped item to the listener set through setOnClickListener. The first
 * show runs onCreate and initView, which wire the list and pull handlers and start refreshData.
 * refreshData replaces the list with page 1, and loadMoreData appends the page named by
 * currentIndex, using the initIndex and index cursor from the last page. Requests run off the main
 * thread and deliver on it. Only the refresh subscription is kept: a refresh cut off when the
 * window detaches is flagged in mRefreshPending and run again when the window is next attached.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.bean.SearchExpandResultBean;
import com.priderex.common.http.IntelligenceEduApi;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.adapter.VideoExpandHAdapter;
import com.zalbenex.beans.ResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.TreeMap;

public class VideoExpandDialog extends Dialog {

    private Window mWindow;
    private Context mContext;
    private View emptyView;
    private TextView txtExpandNum;
    private ImageView imgClose;
    private RecyclerView rcyBase;
    private String mCourseId;


    private SmartRefreshLayout refreshLayout;
    LinearLayoutManager linearLayoutManager;
    VideoExpandHAdapter videoExpandHAdapter;
    ArrayList<MultiItemEntity> list;
    /**
     * Page the next load-more requests. It starts at 1 and is reset to 1 by each successful
     * refresh reply, then moves up one step per full page of 10.
     */
    private int currentIndex = 1;
    /**
     * False once a page comes back short or empty, or a refresh finds no records; after that,
     * pulling up only shows a toast and closes the pull.
     */
    private boolean canLoadMore = true;
    /**
     * Subscription of the latest refresh request, replaced by each new refresh; load-more requests
     * are not stored here.
     */
    private Disposable mRefreshDisposable;
    /**
     * Set when a refresh still running was disposed on detach; onAttachedToWindow clears it and
     * refreshes again.
     */
    private boolean mRefreshPending = false;
    /**
     * initIndex from the last page, sent back with the next load-more; refresh sends 0.
     */
    public int initIndex = 0;
    /**
     * Id of the last record received, sent with the next load-more as the point to continue after;
     * refresh sends 0.
     */
    public int index = 0;

    /**
     * Receives taps forwarded from the adapter. It may stay null, and then taps do nothing.
     */
    OnClickListener mClickListener;

    public VideoExpandDialog setOnClickListener(OnClickListener click) {
        mClickListener = click;
        return this;
    }

    public interface OnClickListener {
        void onRightClick(SearchExpandResultBean.SimpleExpandBean item);
    }

    /**
     * courseId is sent as opusId in every request for extension items.
     */
    public VideoExpandDialog(Context context, String courseId) {
        super(context, R.style.dialog_dim);
        mContext = context;
        mCourseId = courseId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWindow = getWindow();
        mWindow.setContentView(R.layout.video_expand_list_dialog_layout);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);

        // Full width, with height fitted to the content and pinned to the bottom by the gravity
        // below, so the dialog sits as a bottom sheet.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // fully transparent white
        mWindow.getDecorView().setBackgroundColor(0x00FFFFFF);
        mWindow.setGravity(Gravity.BOTTOM);
        initView(mWindow);
        // A touch outside the sheet does not close it; the close icon calls dismiss.
        setCanceledOnTouchOutside(false);
    }

    protected void initView(Window window) {
        txtExpandNum = window.findViewById(R.id.txt_expand_num);
        imgClose = window.findViewById(R.id.img_close);
        refreshLayout = window.findViewById(com.micknow.edu.R.id.refreshLayout);
        rcyBase = window.findViewById(R.id.rcy_base);
        // Inflated with no parent, and given to the adapter only when a refresh finds nothing to
        // show.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);

        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter and this dialog share one list, so each change to list is followed by a
        // notify call.
        videoExpandHAdapter = new VideoExpandHAdapter(list);
        rcyBase.setLayoutManager(linearLayoutManager);
        rcyBase.setAdapter(videoExpandHAdapter);

        imgClose.setOnClickListener(v -> {
            dismiss();
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        // refreshLayout here is the lambda parameter. When paging has stopped, no request is sent
        // and the pull is closed straight away.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (canLoadMore) {
                loadMoreData();
            } else {
                ToastHelper.Companion.toastMultiShortCenter("暂无更多数据");
                refreshLayout.finishLoadMore();
            }
        });

        // The listener is checked at tap time, so one set after the sheet was built is still used.
        videoExpandHAdapter.setOnClickListener(new VideoExpandHAdapter.ClickListener() {
            @Override
            public void onClick(int pos, SearchExpandResultBean.SimpleExpandBean info) {
                if (mClickListener != null) {
                    mClickListener.onRightClick(info);
                }
            }
        });

        // Starts loading page 1 as soon as the views are wired, so the sheet fills in on first
        // show.
        refreshData();
    }

    /**
     * Asks for page 1 with a zeroed cursor, then replaces the whole list. The paging fields change
     * only once that page has arrived, so a failed refresh leaves load-more where it was.
     */
    private void refreshData() {

        // TreeMap orders the keys as index, initIndex, opusId, pageIndex, pageSize.
        TreeMap<String, Object> params = new TreeMap<>();  //排序
        params.put("opusId", mCourseId);
        params.put("pageIndex", 1);
        params.put("pageSize", 10);
        params.put("initIndex", 0);
        params.put("index", 0);

        OkhttpFactory.create("release", IntelligenceEduApi.class).mLuxgenApiServiceV2
                .queryExpandByOpusId(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean<SearchExpandResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDetachedFromWindow can tell whether this refresh is still running and
                // dispose it.
                mRefreshDisposable = d;
            }

            @Override
            public void onNext(ResponseBean<SearchExpandResultBean> resultBean) {
                //刷新完成
                switch (refreshLayout.getState()) {
                    case None:
                    case Refreshing:
                        refreshLayout.finishRefresh();
                        break;
                }
                if (resultBean.getCode() == 200) {
                    // Only the page counter is reset here. When data itself is null, the list and
                    // load-more flag keep their previous values and only the empty view is set.
                    currentIndex = 1;
                    if (resultBean == null) {
                        videoExpandHAdapter.setEmptyView(emptyView);
                        return;
                    }
                    if (resultBean.getData() == null) {
                        videoExpandHAdapter.setEmptyView(emptyView);
                        return;
                    }
                    // No records: the old rows are removed, paging stops and the empty view is
                    // shown.
                    if (resultBean.getData().records == null) {
                        canLoadMore = false;
                        list.clear();
                        videoExpandHAdapter.notifyDataSetChanged();
                        videoExpandHAdapter.setEmptyView(emptyView);
                        return;
                    }
                    if (resultBean.getData().records.size() <= 0) {
                        canLoadMore = false;
                        list.clear();
                        videoExpandHAdapter.notifyDataSetChanged();
                        videoExpandHAdapter.setEmptyView(emptyView);
                        return;
                    }

                    //是否可以上拉加载更多,认为服务器固定页大小,如果true，则尝试去加载更多
                    canLoadMore = resultBean.getData().records.size() >= 10;
                    //如果还可以刷新，则currentIndex++
                    if (canLoadMore) {
                        currentIndex++;
                    }

                    initIndex = resultBean.getData().initIndex;
                    // The next page continues after the last record shown; a page ending with id
                    // 25 makes the next load-more send index 25.
                    index = resultBean.getData().records.get(resultBean.getData().records.size() - 1).id;

                    list.clear();
                    list.addAll(resultBean.getData().records);//将数据都添加进去
                    videoExpandHAdapter.notifyDataSetChanged();
                    txtExpandNum.setText("查看全部" + resultBean.getData().total + "个拓展");
                } else {
                    ToastHelper.Companion.toastMultiShortCenter(resultBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // false ends the header in its failed state; the list is kept as it was.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
                ToastHelper.Companion.toastMultiShortCenter("网络连接失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fetches page currentIndex with the saved cursor and appends the result. It is called only
     * from the load-more handler while canLoadMore is true.
     */
    private void loadMoreData() {

        TreeMap<String, Object> params = new TreeMap<>();  //排序
        params.put("opusId", mCourseId);
        params.put("pageIndex", currentIndex);
        params.put("pageSize", 10);
        params.put("initIndex", initIndex);
        params.put("index", index);

        OkhttpFactory.create("release", IntelligenceEduApi.class).mLuxgenApiServiceV2
                .queryExpandByOpusId(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean<SearchExpandResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBean<SearchExpandResultBean> resultBean) {
                //加载完成
                switch (refreshLayout.getState()) {
                    case Loading:
                        refreshLayout.finishLoadMore();
                        break;
                }
                if (resultBean.getCode() == 200) {
                    if (resultBean == null) {
                        return;
                    }
                    if (resultBean.getData() == null) {
                        return;
                    }
                    if (resultBean.getData().records == null) {
                        return;
                    }
                    // An empty page ends paging, so the next pull shows the no-more-data message.
                    if (resultBean.getData().records.size() <= 0) {
                        canLoadMore = false;
                        return;
                    }

                    //是否可以上拉加载更多,认为服务器固定页大小,如果true，则尝试去加载更多
                    canLoadMore = resultBean.getData().records.size() >= 10;
                    //如果还可以刷新，则currentIndex++
                    if (canLoadMore) {
                        currentIndex++;
                    } else {
                        canLoadMore = false;
                    }

                    initIndex = resultBean.getData().initIndex;
                    index = resultBean.getData().records.get(resultBean.getData().records.size() - 1).id;

                    // The insert position is read before the append: with 20 rows shown and 5 new
                    // records, rows 20 to 24 are reported as inserted.
                    int newBasePosition = list.size();
                    list.addAll(resultBean.getData().records);//将数据都添加进去
                    videoExpandHAdapter.notifyItemRangeInserted(newBasePosition, resultBean.getData().records.size());
                    txtExpandNum.setText("查看全部" + resultBean.getData().total + "个拓展");
                } else {
                    ToastHelper.Companion.toastMultiShortCenter(resultBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
                ToastHelper.Companion.toastMultiShortCenter("网络连接失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The sheet is built once and shown again, so a refresh cut off here runs on the next show.
        if (mRefreshDisposable != null && !mRefreshDisposable.isDisposed()) {
            // Disposing drops the reply, so without the flag set next the list would keep stale
            // rows after the sheet is shown again.
            mRefreshDisposable.dispose();
            mRefreshPending = true;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach but refreshes only when a request was cut off; the first show is
        // already covered by the refresh in initView.
        if (mRefreshPending) {
            mRefreshPending = false;
            refreshData();
        }
    }
}
