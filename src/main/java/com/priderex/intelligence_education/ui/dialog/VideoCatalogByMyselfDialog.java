/*
 * Shows a dialog anchored to the bottom of the screen that lists one user's catalog entries for a
 * course. Entries load in pages of ten through a reactive HTTP call and show in a RecyclerView
 * inside a pull-to-refresh layout. The first load and pull-to-refresh both go through refreshData,
 * which replaces the list with page one, while load-more appends later pages; the two share
 * currentIndex and canLoadMore to track the next page. Row clicks either open an edit screen or,
 * after confirmation, delete an entry and lower the shown count. A refresh that detaching cancels
 * is run again on the next attach, and on dismiss the caller gets back its position and the latest
 * total.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.bean.VideoCatalogBean;
import com.priderex.common.http.IntelligenceEduApi;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.common.ui.DeleteDraftsDialog;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.CreateCatalogActivity;
import com.priderex.intelligence_education.ui.adapter.VideoCatalogButtonAdapter;
import com.zalbenex.beans.ResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.TreeMap;

/*
class : 视频目录dialog
* */
public class VideoCatalogByMyselfDialog extends Dialog {
    private ImageView imgClose;
    private TextView txtCatalogNum;

    private Window mWindow;
    /**
     * 1-based number of the next page to request. Refresh resets it to 1 and each full page of ten
     * advances it, so after a full first page it is 2.
     */
    private int currentIndex = 1;
    /**
     * Becomes false once a response holds fewer than ten records; load-more then only shows a
     * toast and ends the footer animation.
     */
    private boolean canLoadMore = true;
    private Context mContext;

    private RecyclerView rcyWshare;
    ArrayList<MultiItemEntity> list;
    LinearLayoutManager linearLayoutManager;
    VideoCatalogButtonAdapter videoCatalogButtonAdapter;
    private SmartRefreshLayout refreshLayout;
    private String mCourseId;
    /**
     * Cleared at the start of every refresh response and set only when that response has at least
     * one record; it gates the dismiss callback.
     */
    private boolean searchSuccess = false;
    /**
     * Value set by the caller and passed back on dismiss; while it stays at the default -1 the
     * callback never fires.
     */
    private int position = -1;
    /**
     * Record count reported by the server, shown in the header and lowered by one per deletion; -1
     * until a non-empty refresh arrives.
     */
    private int total = -1;
    /**
     * Inflated without a parent so the adapter can attach it whenever the list has no rows.
     */
    private View emptyView;
    /**
     * Tracks only the refresh request in flight, not load-more or delete requests; it is cleared
     * when that request completes or fails.
     */
    private Disposable refreshDisposable;
    /**
     * Set when detaching cancels an unfinished refresh, so that the next attach repeats it.
     */
    private boolean refreshPending = false;

    /**
     * courseId is sent as opusId in every page request and handed to the edit screen.
     */
    public VideoCatalogByMyselfDialog(@NonNull Context context, String courseId) {
        super(context, R.style.dialog_dim);
        this.mContext = context;
        mCourseId = courseId;
    }

    OnDialogDismissListener onDismissListener;
    /**
     * Overloads Dialog.setOnDismissListener by parameter type. The Dialog version is still used in
     * initView for the internal handler, and calling that version from outside would replace it.
     */
    public void setOnDismissListener(OnDialogDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }

    OnClickListener mClickListener;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public VideoCatalogByMyselfDialog setOnClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = this.getWindow();
        mWindow.setContentView(R.layout.video_catalog_list_dialog_layout);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        // Full width and content height, anchored to the bottom below.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The value's alpha byte is zero, so the decor view background is fully transparent.
        mWindow.getDecorView().setBackgroundColor(0xffffff);
        mWindow.setGravity(Gravity.BOTTOM);
        // Views, listeners and the first page load are all set up here, when the dialog is first
        // created.
        initView(mWindow);
        // Taps outside the window do not close the dialog.
        this.setCanceledOnTouchOutside(false);
    }



    protected void initView(Window window) {
        txtCatalogNum = window.findViewById(R.id.txt_catalog_num);
        imgClose = window.findViewById(R.id.img_close);
        // This view's id comes from a different module's R class than the other views.
        refreshLayout = window.findViewById(com.micknow.edu.R.id.refreshLayout);
        rcyWshare = window.findViewById(R.id.rcy_base);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);

        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        videoCatalogButtonAdapter = new VideoCatalogButtonAdapter(list);
        rcyWshare.setLayoutManager(linearLayoutManager);
        rcyWshare.setAdapter(videoCatalogButtonAdapter);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The click is reported to the analytics helper after the dialog is dismissed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 first keeps the reload on the first page even after
                // load-more has moved the index forward.
                currentIndex = 1;
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (canLoadMore) {
                    loadMoreData();
                } else {
                    // Toast text means "no more data for now". finishLoadMore must still be
                    // called, or the footer keeps showing its loading state.
                    ToastHelper.Companion.toastMultiShortCenter("暂无更多数据");
                    refreshLayout.finishLoadMore();
                }
            }
        });
        videoCatalogButtonAdapter.setOnClickListener(new VideoCatalogButtonAdapter.ClickListener() {
            @Override
            public void onClick(int position, int type, VideoCatalogBean.VideoCatalogItemBean info) {
                // Type 1 opens the edit screen with the entry serialized as JSON and compile set
                // to true, type 2 asks for confirmation before deleting, and other types do
                // nothing.
                if (type == 1) {
                    Intent intent = new Intent(VideoCatalogByMyselfDialog.this.mContext, CreateCatalogActivity.class);
                    intent.putExtra("courseId", mCourseId);
                    intent.putExtra("compile", true);
                    intent.putExtra("VideoCatalogItemBean", new Gson().toJson(info));
                    VideoCatalogByMyselfDialog.this.mContext.startActivity(intent);
                } else if (type == 2) {
                    DeleteDraftsDialog dialog = new DeleteDraftsDialog(VideoCatalogByMyselfDialog.this.mContext);
                    dialog.show();
                    dialog.setDeleteDetail("确定删除该目录?");
                    dialog.setOnClickListener(new DeleteDraftsDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            // The delete request is sent only when the confirmation dialog reports
                            // its click.
                            deleteCatalog(info);
                        }
                    });
                }
            }
        });
        // This is Dialog's own setOnDismissListener, not the overload above, because the argument
        // is a DialogInterface.OnDismissListener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(onDismissListener!=null){
                    // Example: after setPosition(3) and a refresh reporting total 25, the listener
                    // gets (3, 25). If the last refresh was empty or returned a non-200 code,
                    // nothing is sent.
                    if(searchSuccess&&position>=0&&total>=0){
                        onDismissListener.onDismiss(position,total);
                    }
                }
            }
        });
        // The first page loads as soon as the views are ready.
        refreshData();
    }

    /**
     * 删除目录
     */
    private void deleteCatalog(VideoCatalogBean.VideoCatalogItemBean info) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("opusId", mCourseId);
        treeMap.put("pageIndex", currentIndex);
        treeMap.put("pageSize", 10);
        // Only info.id is sent to the delete endpoint; the call runs on a new thread and its
        // result is delivered on the main thread.
        OkhttpFactory.create("release", IntelligenceEduApi.class).mLuxgenApiServiceV2.deleteCatalog(info.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<Object> bean) {
                        if (bean.getCode() == 200) {
                            // Removes the first element equal to info. The list is then updated
                            // locally, and reloaded from the first page when more pages remain.
                            list.remove(info);
                            // Example: a total of 25 becomes 24 and the header reads 查看全部24个目录
                            // before any reload.
                            total = total -1;
                            txtCatalogNum.setText("查看全部" + total + "个目录");
                            // The empty view appears once the last row has been removed.
                            if(list.size() <= 0){
                                videoCatalogButtonAdapter.setEmptyView(emptyView);
                            }
                            videoCatalogButtonAdapter.notifyDataSetChanged();
                            // The page-1 reload replaces the whole list with the first ten
                            // entries, so rows from later pages loaded earlier are dropped until
                            // loaded again.
                            if (canLoadMore) {
                                currentIndex = 1;
                                refreshData();
                            }
                        } else {
                            ToastHelper.Companion.toastMultiShortCenter(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends a running refresh animation, if any, before showing the
                        // network-failure toast.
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
     * Stores the value that the dismiss callback reports back; it has no effect on which rows
     * load.
     */
    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * Requests page currentIndex with ten rows and replaces the whole list with the result.
     * Callers set currentIndex to 1 first.
     */
    private void refreshData() {
        TreeMap treeMap = new TreeMap();
        treeMap.put("opusId", mCourseId);
        treeMap.put("pageIndex", currentIndex);
        treeMap.put("pageSize", 10);

        OkhttpFactory.create("release", IntelligenceEduApi.class).mLuxgenApiServiceV2.queryOpusCatalogByUserId(treeMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<VideoCatalogBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDetachedFromWindow can cancel this request.
                        refreshDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBean<VideoCatalogBean> bean) {
                        // The index is forced back to 1 before it is advanced below, so it ends at
                        // 2 after a full page or stays at 1 after a short one.
                        currentIndex = 1;
                        refreshLayout.finishRefresh();
                        // Any response, including a non-200 one, clears the flag until a non-empty
                        // page arrives.
                        searchSuccess = false;
                        if (bean.getCode() == 200) {
                            if (bean == null) {
                                videoCatalogButtonAdapter.setEmptyView(emptyView);
                                return;
                            }
                            if (bean.getData() == null) {
                                videoCatalogButtonAdapter.setEmptyView(emptyView);
                                return;
                            }
                            if (bean.getData().records == null) {
                                videoCatalogButtonAdapter.setEmptyView(emptyView);
                                return;
                            }
                            // An empty page clears rows already shown, so entries from before the
                            // refresh don't remain.
                            if (bean.getData().records.size() <= 0) {
                                list.clear();
                                videoCatalogButtonAdapter.setEmptyView(emptyView);
                                videoCatalogButtonAdapter.notifyDataSetChanged();
                                return;
                            }
                            searchSuccess = true;
                            total = bean.getData().total;
                            txtCatalogNum.setText("查看全部" + total + "个目录");
                            // Example: 10 records set canLoadMore to true and currentIndex to 2; 7
                            // records set it to false and leave the index at 1.
                            canLoadMore = bean.getData().records.size() < 10 ? false : true;
                            if (canLoadMore) {
                                currentIndex ++;
                            }
                            list.clear();
                            list.addAll(bean.getData().records);
                            videoCatalogButtonAdapter.notifyDataSetChanged();
                        } else {
                            ToastHelper.Companion.toastMultiShortCenter(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The request is over, so there is nothing left for detaching to cancel.
                        refreshDisposable = null;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                        ToastHelper.Companion.toastMultiShortCenter("网络连接失败");
                    }

                    @Override
                    public void onComplete() {
                        // Cleared on normal completion as well, so a later detach does not mark a
                        // finished refresh as pending.
                        refreshDisposable = null;
                    }
                });

    }


    /**
     * Requests page currentIndex with ten rows and appends its records after the existing ones.
     */
    private void loadMoreData() {
        TreeMap treeMap = new TreeMap();
        treeMap.put("opusId", mCourseId);
        treeMap.put("pageIndex", currentIndex);
        treeMap.put("pageSize", 10);

        OkhttpFactory.create("release", IntelligenceEduApi.class).mLuxgenApiServiceV2.queryOpusCatalogByUserId(treeMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<VideoCatalogBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<VideoCatalogBean> bean) {
                        // The footer animation ends first, so every response stops it, whatever
                        // its code or content.
                        refreshLayout.finishLoadMore();
                        if (bean.getCode() == 200) {
                            if (bean == null) {
                                return;
                            }
                            if (bean.getData() == null) {
                                return;
                            }
                            if (bean.getData().records == null) {
                                return;
                            }

                            if (bean.getData().records.size() <= 0) {
                                // An empty page stops further load-more requests without changing
                                // the list.
                                canLoadMore = false;
                                return;
                            }
                            // A page of fewer than ten records means it was the last one.
                            canLoadMore = bean.getData().records.size() >= 10 ? true : false;
                            if (canLoadMore) {
                                currentIndex ++;
                            } else {
                                canLoadMore = false;
                            }
                            // Example: with 10 rows shown and 4 returned, rows 10 to 13 are
                            // inserted, canLoadMore becomes false and currentIndex stays at 2.
                            int size = list.size();
                            list.addAll(bean.getData().records);
                            videoCatalogButtonAdapter.notifyItemRangeInserted(
                                    size,  bean.getData().records.size());

                            // The "查看全部…个目录" label is also updated here, from the total in the
                            // load-more response.
                            txtCatalogNum.setText("查看全部" + bean.getData().total + "个目录");
                        } else {
                            ToastHelper.Companion.toastMultiShortCenter(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refreshLayout != null) {
                            // Ends the footer animation with a failed state; currentIndex is
                            // unchanged, so the next load-more asks for the same page again.
                            refreshLayout.finishLoadMore(false);
                        }
                        ToastHelper.Companion.toastMultiShortCenter("网络连接失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public interface OnClickListener {
        /**
         * Receives a catalog entry; the dialog stores the listener given to setOnClickListener.
         */
        void onRightClick(VideoCatalogBean.VideoCatalogItemBean info);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
            refreshPending = true;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshPending) {
            refreshPending = false;
            refreshData();
        }
    }


    /**
     * Reports the caller's position and the latest total when the dialog closes after a successful
     * non-empty refresh.
     */
    public interface OnDialogDismissListener{
        void onDismiss(int position,int total);
    }
}
