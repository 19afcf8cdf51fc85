/*
 * Shows a course's catalog as a bottom sheet holding a pull-to-refresh list that loads page by
 * page. Showing the dialog runs onCreate, which sets up the window and calls initView, and
 * initView wires the list and pull handlers and then starts the first refresh. refreshData fetches
 * the first page and replaces the list, while loadMoreData fetches the page named by currentIndex,
 * sends back the initIndex and index cursor saved from the last page, and appends the result. Both
 * requests run off the main thread and deliver on it, and their subscriptions sit in mDisposables
 * so they are disposed when the window detaches.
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
import com.priderex.common.bean.VideoCatalogBean;
import com.priderex.common.http.IntelligenceEduApi;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.adapter.VideoCatalogHAdapter;
import com.zalbenex.beans.ResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.TreeMap;

public class VideoCatalogDialog extends Dialog {

    private Window mWindow;
    private Context mContext;
    private View emptyView;
    private TextView txtCatalogNum;
    private ImageView imgClose;
    private RecyclerView rcyWshare;
    private String mCourseId;


    private SmartRefreshLayout refreshLayout;
    LinearLayoutManager linearLayoutManager;
    VideoCatalogHAdapter videoCatalogHAdapter;
    ArrayList<MultiItemEntity> list;
    /**
     * Page number the next load-more asks for. It starts at 1 and goes up by one only after a full
     * page of 10, so a short page leaves it where it is.
     */
    private int currentIndex = 1;
    /**
     * Gates the load-more handler. It turns false after a page of fewer than 10 records or an
     * empty page, and from then on pulling up only shows a toast and ends the pull.
     */
    private boolean canLoadMore = true;
    /**
     * Cursor value copied from the last page's initIndex and sent back with the next load-more;
     * refresh always sends 0 instead.
     */
    public int initIndex = 0;
    /**
     * Id of the last record of the latest page, sent with the next load-more as the point to
     * continue after; refresh sends 0.
     */
    public int index = 0;
    /**
     * Holds the subscription of each request, refresh and load-more alike, so all of them can be
     * disposed together on detach.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    VideoCatalogDialog.OnClickListener mClickListener;

    /**
     * Stores the listener and returns this dialog, so the call can be chained after the
     * constructor.
     */
    public VideoCatalogDialog setOnClickListener(VideoCatalogDialog.OnClickListener click) {
        mClickListener = click;
        return this;
    }

    public interface OnClickListener {
        void onRightClick(VideoCatalogBean.VideoCatalogItemBean item);
    }

    /**
     * courseId is sent as opusId in every catalog request.
     */
    public VideoCatalogDialog(Context context, String courseId) {
        super(context, R.style.dialog_dim);
        mContext = context;
        mCourseId = courseId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWindow = getWindow();
        mWindow.setContentView(R.layout.video_catalog_list_dialog_layout);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);

        // Full width, with height fitted to the content and pinned to the bottom by the gravity
        // set below, so the dialog sits as a bottom sheet.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // fully transparent white
        mWindow.getDecorView().setBackgroundColor(0x00FFFFFF);
        mWindow.setGravity(Gravity.BOTTOM);
        initView(mWindow);
        // A touch outside the sheet does not close it; the close icon calls dismiss.
        setCanceledOnTouchOutside(false);
    }

    protected void initView(Window window) {
        txtCatalogNum = window.findViewById(R.id.txt_catalog_num);
        imgClose = window.findViewById(R.id.img_close);
        // The refresh layout's id comes from com.micknow.edu.R, not from this module's R like the
        // other views.
        refreshLayout = window.findViewById(com.micknow.edu.R.id.refreshLayout);
        rcyWshare = window.findViewById(R.id.rcy_base);
        // Inflated with no parent, and handed to the adapter only when a refresh finds no records.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);

        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter holds this same list, so every change to list needs a notify call before the
        // rows update.
        videoCatalogHAdapter = new VideoCatalogHAdapter(list);
        rcyWshare.setLayoutManager(linearLayoutManager);
        rcyWshare.setAdapter(videoCatalogHAdapter);

        imgClose.setOnClickListener(v -> {
            dismiss();
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        // Here refreshLayout is the lambda parameter, not the field. When no more pages are
        // expected, no request is made and the pull is closed at once.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (canLoadMore) {
                loadMoreData();
            } else {
                ToastHelper.Companion.toastMultiShortCenter("暂无更多数据");
                refreshLayout.finishLoadMore();
            }
        });

        // Loads the first page as soon as the views exist, so the sheet fills in when it is first
        // shown.
        refreshData();
    }

    /**
     * Asks for page 1 with a zeroed cursor, then replaces the whole list. The paging fields change
     * only once that page has arrived, so a failed refresh leaves load-more where it was.
     */
    private void refreshData() {

        // TreeMap keeps the keys in ascending string order: index, initIndex, opusId, pageIndex,
        // pageSize.
        TreeMap<String, Object> params = new TreeMap<>();  //排序
        params.put("opusId", mCourseId);
        params.put("pageIndex", 1);
        params.put("pageSize", 10);
        params.put("initIndex", 0);
        params.put("index", 0);

        // subscribeOn runs the request on a new thread and observeOn delivers the result on the
        // main thread, so onNext and onError can touch views directly.
        OkhttpFactory.create("release", IntelligenceEduApi.class).mLuxgenApiServiceV2
                .queryCatalogByOpusId(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean<VideoCatalogBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered at subscribe time, so a request still running when the window
                // detaches is disposed and never calls back into views that are gone.
                mDisposables.add(d);
            }

            @Override
            public void onNext(ResponseBean<VideoCatalogBean> resultBean) {
                //刷新完成
                // Stops the header spinner before any check, so it also stops on an error code or
                // an empty result.
                refreshLayout.finishRefresh();
                if (resultBean.getCode() == 200) {
                    // The page counter, list and load-more flag are reset before the data checks,
                    // so an empty first page still leaves an empty list that cannot page further.
                    currentIndex = 1;
                    list.clear();
                    canLoadMore = false;
                    videoCatalogHAdapter.notifyDataSetChanged();
                    if (resultBean == null) {
                        videoCatalogHAdapter.setEmptyView(emptyView);
                        return;
                    }
                    if (resultBean.getData() == null) {
                        videoCatalogHAdapter.setEmptyView(emptyView);
                        return;
                    }
                    if (resultBean.getData().records == null) {
                        videoCatalogHAdapter.setEmptyView(emptyView);
                        return;
                    }
                    if (resultBean.getData().records.size() <= 0) {
                        videoCatalogHAdapter.setEmptyView(emptyView);
                        return;
                    }

                    //是否可以上拉加载更多,认为服务器固定页大小,如果true，则尝试去加载更多
                    canLoadMore = resultBean.getData().records.size() >= 10;
                    //如果还可以刷新，则currentIndex++
                    if (canLoadMore) {
                        currentIndex++;
                    }

                    initIndex = resultBean.getData().initIndex;
                    // The cursor for the next page is the id of the last record shown. For
                    // example, if the page ends with id 40, the next load-more sends index 40.
                    index = resultBean.getData().records.get(resultBean.getData().records.size() - 1).id;

                    list.clear();
                    list.addAll(resultBean.getData().records);//将数据都添加进去
                    videoCatalogHAdapter.notifyDataSetChanged();
                    txtCatalogNum.setText("查看全部" + resultBean.getData().total + "个目录");
                } else {
                    ToastHelper.Companion.toastMultiShortCenter(resultBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Passing false ends the header in its failed state, and a fixed toast follows.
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
     * Asks for page currentIndex with the cursor saved from the last page and appends the records.
     * It is reached only through the load-more handler, and only while canLoadMore is true.
     */
    private void loadMoreData() {

        TreeMap<String, Object> params = new TreeMap<>();  //排序
        params.put("opusId", mCourseId);
        params.put("pageIndex", currentIndex);
        params.put("pageSize", 10);
        params.put("initIndex", initIndex);
        params.put("index", index);

        OkhttpFactory.create("release", IntelligenceEduApi.class).mLuxgenApiServiceV2
                .queryCatalogByOpusId(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean<VideoCatalogBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(ResponseBean<VideoCatalogBean> resultBean) {
                //加载完成
                refreshLayout.finishLoadMore();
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

                    // The insert position is read before appending. With 10 rows shown and 10 new
                    // records, rows 10 to 19 are reported as inserted and the rows already shown
                    // are not rebound.
                    int newBasePosition = list.size();
                    list.addAll(resultBean.getData().records);//将数据都添加进去
                    videoCatalogHAdapter.notifyItemRangeInserted(newBasePosition, resultBean.getData().records.size());
                    // The total is read from each reply, so the heading follows the latest count
                    // the server sends.
                    txtCatalogNum.setText("查看全部" + resultBean.getData().total + "个目录");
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
        // clear disposes every held request but, unlike dispose, leaves the container usable, so
        // requests made after the sheet is shown again are still tracked.
        mDisposables.clear();
    }
}
