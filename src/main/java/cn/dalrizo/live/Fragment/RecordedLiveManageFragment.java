/*
 * Shows the signed-in user's recorded broadcasts as a list that loads 10 records at a time from
 * queryRecordedBroadcastUserIdPage. Pull-to-refresh starts again at page 1 and replaces the list,
 * and load-more appends the next page. The adapter, the refresh and load-more handlers and the
 * delete paths all work on the one list infoV3Beans, with the paging state in currentIndex and
 * canLoadMore. When an item action is tapped, the record's status is first fetched from the
 * server, and the action runs only when that status is 4. The actions are sharing, routing to a
 * management screen, or deleting after a confirmation.
 */
package cn.dalrizo.live.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.R;
import cn.dalrizo.live.adapter.RecordedLiveManageNewAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.Utils.wechat.WRKShareUtil;
import com.priderex.common.bean.LiveRoomClassifyBean;
import com.priderex.common.bean.LiveRoomInfoV3Bean;
import com.priderex.common.bean.SearchProductionResultBean;
import com.priderex.common.http.IntelligenceEduApi;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.IntelligenceEduUrlConstant;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.common.ui.CommonTipsDialog;
import com.priderex.common.ui.DeleteDraftsDialog;
import com.zalbenex.beans.ResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class RecordedLiveManageFragment extends Fragment {
    private RecyclerView mRecyclerView;
    Context mContext;
    /**
     * Stays -1 when the fragment has no arguments bundle, because onCreateView only overwrites it
     * from the arguments.
     */
    private int liveState = -1;
    private boolean isPrepared = false;
    private SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built on this list, so every load and delete changes it in place and then
     * calls a notify method. Its elements are cast to ProductionRecords in deleteData.
     */
    ArrayList<MultiItemEntity> infoV3Beans;
    private OnItemClickListener listener;


    /**
     * Created the first time showDialog needs it, then reused for every later tip.
     */
    private CommonTipsDialog commonTipsDialog;
    /**
     * The page number sent as pageIndex. After a full page it points at the next page: a first
     * load that returns 10 records moves it from 1 to 2, so load-more asks for page 2.
     */
    private int currentIndex = 1;
    /**
     * True only when the last page came back with pageSize (10) records. It decides whether
     * load-more sends a request at all.
     */
    private boolean canLoadMore = true;
    /**
     * Inflated once and passed to the adapter each time the list ends up empty.
     */
    private View emptyView;



    RecordedLiveManageNewAdapter liveManageAdapter;

    /**
     * The system needs this public no-arg constructor to recreate the fragment. In that case
     * mContext is null and liveState comes from the arguments in onCreateView.
     */
    public RecordedLiveManageFragment() {
    }

    /**
     * pageTag is kept as liveState; -1 keeps liveState out of the list requests. It is kept in
     * the arguments too, so an instance the system recreates has it.
     */
    public RecordedLiveManageFragment(Context context, int pageTag) {
        mContext = context;
        this.liveState = pageTag;
        Bundle arguments = new Bundle();
        arguments.putInt("liveState", pageTag);
        setArguments(arguments);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }







    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_manager_fragment, container, false);
        // With the no-arg constructor mContext was never set, so the host's context is used
        // instead.
        if (mContext == null) mContext = getContext();
        // The arguments take precedence over the constructor field. getInt returns 0 if the bundle
        // exists but lacks the key.
        if (getArguments() != null) liveState = getArguments().getInt("liveState");
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rcy_base);

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // A fresh list is made on each view creation, and the adapter below is built on this new
        // instance.
        infoV3Beans = new ArrayList<>();
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset before the request because getData sends the current value of
                // currentIndex.
                currentIndex = 1;
                getData(liveState);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // After a short page no request is made. finishLoadMore is still called so the
                // footer spinner stops.
                if (canLoadMore) {
                    getmoreData(liveState);
                } else {
                    ToastHelper.Companion.toastMultiShortCenter("暂无更多数据");
                    refreshLayout.finishLoadMore();
                }
            }
        });


        isPrepared = true;
        LogUtils.Companion.e("加载页面");
        //创建recycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        liveManageAdapter = new RecordedLiveManageNewAdapter(infoV3Beans);
        mRecyclerView.setAdapter(liveManageAdapter);
        // The adapter reports the item's index, an action code (childrenIndex) and the record.
        // Nothing runs until getStatusByRecordId has checked the record on the server.
        liveManageAdapter.setOnItemClickListener(new RecordedLiveManageNewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentIndex, int childrenIndex, SearchProductionResultBean.ProductionRecords data) {
                getStatusByRecordId(parentIndex, data.recordId, childrenIndex, data);
            }
        });


        // The first load uses whatever liveState was resolved above.
        getData(liveState);


        // Re-applies the current hint so the override below reports visibility to tracking once
        // the view exists.
        setUserVisibleHint(getUserVisibleHint());
        return rootView;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }






    /**
     * Bottom share sheet with two targets. Both share BASE_SHARE_URL_H5 + "?playId=" + info.id,
     * use opusName as both title and description, and use imgUrl as the picture, or videoUrl when
     * imgUrl is empty. The two targets differ only in the int passed to shareUrlToWx: 1 here and 0
     * for img_share_wechat_v.
     */
    private void showVShare(SearchProductionResultBean.ProductionRecords info) {
        Dialog alertDialog = new Dialog(mContext, R.style.dialog);
        View vShareView = LayoutInflater.from(mContext).inflate(R.layout.layout_dilog_share_v, null, false);
        alertDialog.setContentView(vShareView);
        vShareView.findViewById(R.id.img_share_quan_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_SHARE_URL_H5 + "?playId=" + info.id,
                        info.opusName, info.opusName, info.imgUrl.isEmpty() ? info.videoUrl : info.imgUrl,
                        1, mContext);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Tapping the content area outside the share buttons closes the sheet without sharing.
        vShareView.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        vShareView.findViewById(R.id.img_share_wechat_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_SHARE_URL_H5 + "?playId=" + info.id,
                        info.opusName, info.opusName, info.imgUrl.isEmpty() ? info.videoUrl : info.imgUrl,
                        0, mContext);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
        Window mDialogWindow = alertDialog.getWindow();
        View rootView = mDialogWindow.getDecorView();
        // The literal has no alpha byte, so as an ARGB colour its alpha is 0 and the decor
        // background is fully transparent.
        rootView.setBackgroundColor(0xffffff);
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        mDialogWindow.setWindowAnimations(R.style.dialog_anim);
        // The window is pinned to the bottom, as wide as the screen and 57% of its height. On a
        // 2000 px tall screen that is (int)(2000 * 0.57) = 1140 px.
        lp.width = ScreenHelper.getScreenWidth(mContext);
        lp.height = (int) (ScreenHelper.getScreenHeight(mContext) * 0.57);
        mDialogWindow.setAttributes(lp);
        View contentView = vShareView.findViewById(R.id.ctl_root);
        ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
        // The root ConstraintLayout is given the same 57% height so the content fills the resized
        // window.
        contentLayoutParams.height = (int) (ScreenHelper.getScreenHeight(mContext) * 0.57);
        contentView.setLayoutParams(contentLayoutParams);
        alertDialog.show();
    }

    /**
     * 获取数据
     */
    private void getData(int state) {
        LogUtils.Companion.e("liveAtats" + state);
        // A TreeMap keeps the parameters sorted by key. The request asks for page currentIndex
        // with pageSize 10, and a successful page replaces the list rather than being appended to
        // it.
        TreeMap<String, Object> params = new TreeMap<>();

        if (state != -1) params.put("liveState", state);
        params.put("pageIndex", currentIndex);
        params.put("pageSize", 10);
        IntelligenceEduApiV3 intelligenceEduApiV3 = (IntelligenceEduApiV3) OkhttpFactory.create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        // The request runs on a new thread, and the results are delivered on the main thread,
        // where the adapter and views are touched.
        intelligenceEduApiV3.queryRecordedBroadcastUserIdPage(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean<SearchProductionResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<SearchProductionResultBean> liveRoomInfoV3Bean) {
                // Reset before the page-size check so that, after a refresh, it ends at 2 when the
                // page was full and stays at 1 otherwise.
                currentIndex = 1;
                // The refresh spinner is stopped for every response, including responses that are
                // not 200.
                refreshLayout.finishRefresh();
                if (liveRoomInfoV3Bean.getCode() == 200) {
                    if (liveRoomInfoV3Bean == null) {
                        liveManageAdapter.setEmptyView(emptyView);
                        return;
                    }
                    if (liveRoomInfoV3Bean.getData() == null) {
                        liveManageAdapter.setEmptyView(emptyView);
                        return;
                    }
                    if (liveRoomInfoV3Bean.getData().records == null) {
                        liveManageAdapter.setEmptyView(emptyView);
                        return;
                    }
                    // The list is cleared only after the null checks. A response with missing data
                    // therefore leaves the earlier items in place and only sets the empty view.
                    infoV3Beans.clear();
                    if (liveRoomInfoV3Bean.getData().records.size() <= 0) {
                        liveManageAdapter.notifyDataSetChanged();
                        liveManageAdapter.setEmptyView(emptyView);
                        return;
                    }


                    //判断是否能加
                    canLoadMore = liveRoomInfoV3Bean.getData().records.size() < 10 ? false : true;
                    if (canLoadMore) {
                        currentIndex++;
                    }
                    infoV3Beans.addAll(liveRoomInfoV3Bean.getData().records);
                    liveManageAdapter.notifyDataSetChanged();
                } else {

                    ToastHelper.Companion.toastMultiShortCenter("请求数据失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh(false) ends the pull with a failed state instead of a success.
                if (refreshLayout != null) refreshLayout.finishRefresh(false);
                ToastHelper.Companion.toastMultiShortCenter("请求数据失败");

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 获取数据
     */
    private void getmoreData(int state) {
        // currentIndex already points at the next page, because the previous successful load
        // advanced it.
        TreeMap<String, Object> params = new TreeMap<>();

        // liveState is only sent when a page tag other than -1 was given, as in getData.
        if (state != -1) params.put("liveState", state);
        params.put("pageIndex", currentIndex);
        params.put("pageSize", 10);
        IntelligenceEduApiV3 intelligenceEduApiV3 = (IntelligenceEduApiV3) OkhttpFactory.create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        intelligenceEduApiV3.queryRecordedBroadcastUserIdPage(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean<SearchProductionResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<SearchProductionResultBean> liveRoomInfoV3Bean) {
                // The load-more footer is stopped for every response, before the code is checked.
                refreshLayout.finishLoadMore();
                if (liveRoomInfoV3Bean.getCode() == 200) {
                    if (liveRoomInfoV3Bean == null) return;
                    if (liveRoomInfoV3Bean.getData() == null) return;
                    if (liveRoomInfoV3Bean.getData().records == null) return;
                    // A missing or empty page returns without touching canLoadMore or
                    // currentIndex, so the next pull asks for the same page again.
                    if (liveRoomInfoV3Bean.getData().records.size() <= 0) return;


                    // Example: if page 2 returns 4 records, canLoadMore becomes false, the toast
                    // shows and currentIndex stays at 2. Those 4 records are still appended below.
                    canLoadMore = liveRoomInfoV3Bean.getData().records.size() >= 10;
                    if (canLoadMore) {
                        currentIndex++;
                    } else {
                        canLoadMore = false;
                        ToastHelper.Companion.toastMultiShortCenter("无更多数据");

                    }
                    // The old size is read before addAll so the inserted range starts at the old
                    // end. With 10 items and 10 new ones, positions 10 to 19 are inserted, and
                    // only those rows are bound rather than the whole list.
                    int start = infoV3Beans.size();
                    infoV3Beans.addAll(liveRoomInfoV3Bean.getData().records);
                    liveManageAdapter.notifyItemRangeInserted(start, liveRoomInfoV3Bean.getData().records.size());
                } else {
                    ToastHelper.Companion.toastMultiShortCenter("请求数据失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (refreshLayout != null) {
                    // finishLoadMore(false) marks the load as failed, and the network toast is
                    // shown only while the refresh layout exists.
                    refreshLayout.finishLoadMore(false);
                    ToastHelper.Companion.toastMultiShortCenter("网络错误");

                }

            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Deletes the work on the server by info.opusId. On code 200, ArrayList.remove(Object) drops
     * the first element equal to info from the shared list. Any other code shows the server's
     * message in the tips dialog.
     */
    private void deleteAppointmentLive(int parentIndex, String value, SearchProductionResultBean.ProductionRecords info) {

        TreeMap<String, Object> params = new TreeMap<>();

        IntelligenceEduApi intelligenceEduApi = (IntelligenceEduApi) OkhttpFactory.create("release", IntelligenceEduApi.class).mLuxgenApiServiceV2;
        intelligenceEduApi.deleteOpusById(info.opusId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<Object> responseBean) {
                if (responseBean.getCode() == 200) {
                    infoV3Beans.remove(info);
                    // Removing the last record switches the adapter to the empty view before the
                    // full refresh.
                    if (infoV3Beans.size() == 0) {
                        liveManageAdapter.setEmptyView(emptyView);
                    }

                    liveManageAdapter.notifyDataSetChanged();
                    ToastHelper.Companion.toastMultiShortCenter("删除成功");
                } else {
                    showDialog(responseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastHelper.Companion.toastMultiShortCenter("网络错误");
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Checks the record's current state on the server before any action runs. Code 200 with
     * liveReserveStatus 4 runs the action, and code 200 with any other status shows an error tip.
     * Code 20001 shows a deleted tip and posts an event. Any other code shows the server's
     * message.
     */
    private void getStatusByRecordId(int parentIndex, int recordId, int childrenIndex, SearchProductionResultBean.ProductionRecords data) {
        TreeMap<String, Object> params = new TreeMap<>();

        params.put("recordId", recordId);

        IntelligenceEduApiV3 intelligenceEduApiV3 = (IntelligenceEduApiV3) OkhttpFactory.create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        intelligenceEduApiV3.getStatusByRecordId(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean<LiveRoomInfoV3Bean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<LiveRoomInfoV3Bean> liveRoomInfoV3BeanResponseBean) {
                if (liveRoomInfoV3BeanResponseBean.getCode() == 200) {
                    if (liveRoomInfoV3BeanResponseBean.getData().liveReserveStatus == 4) {
                        buttonClickEvent(parentIndex, childrenIndex, data);
                    } else {
                        showDialog("该记录状态出错");

                    }

                } else if (liveRoomInfoV3BeanResponseBean.getCode() == 20001) {
                    showDialog("该记录已经被删除");
                    // Posts type 1 with the record id and liveReserveStatus -1 so that subscribers
                    // can react to the deleted record.
                    notifyParentActivity(1, recordId, -1);
                } else {
                    showDialog(liveRoomInfoV3BeanResponseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastHelper.Companion.toastMultiShortCenter("网络错误");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * index2 is the action code from the adapter. 1 opens the share sheet, 7, 8 and 9 route to
     * management screens with courseId set to opusId as a string, and 10 asks for delete
     * confirmation. Any other code does nothing.
     */
    private void buttonClickEvent(int index1, int index2, SearchProductionResultBean.ProductionRecords data) {
        switch (index2) {
            case 1:
                showVShare(data);
                break;
            case 7:
                ARouter.getInstance().build("/app/production_comment_manage")
                        .withString("courseId", data.opusId + "")
                        .navigation();
                break;
            case 8:
                ARouter.getInstance().build("/app/production_catalog_manage")
                        .withString("courseId", data.opusId + "")
                        .navigation();
                break;
            case 9:
                ARouter.getInstance().build("/app/production_expand_manage")
                        .withString("courseId", data.opusId + "")
                        .navigation();
                break;

            case 10:
                // The dialog is shown before its detail text is set. The delete request runs only
                // from the dialog's confirm callback.
                DeleteDraftsDialog deleteDraftsDialog = new DeleteDraftsDialog(mContext);
                deleteDraftsDialog.show();
                deleteDraftsDialog.setDeleteDetail("确定删除该录播？");

                deleteDraftsDialog.setOnClickListener(new DeleteDraftsDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteAppointmentLive(index1, "", data);
                    }
                });
                break;

        }
    }


    /**
     * Reuses the single tips dialog with only the right button visible. The listener is set again
     * on every call, and either button just dismisses the dialog.
     */
    private void showDialog(String msg) {
        if (commonTipsDialog == null)
            commonTipsDialog = new CommonTipsDialog(mContext);
        commonTipsDialog.showTips();
        commonTipsDialog.setTitle("提示");
        commonTipsDialog.setTipsContent(msg);
        commonTipsDialog.setLeftButtonVisiable(View.GONE);
        commonTipsDialog.setRightButtonVisiable(View.VISIBLE);
        commonTipsDialog.setRightButtonText("知道了");
        commonTipsDialog.setOnClickListener(new CommonTipsDialog.TipsClickListener() {
            @Override
            public void onRightClick() {
                commonTipsDialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                commonTipsDialog.dismiss();
            }
        });

    }

    /**
     * Sends the values as a Bundle on the default EventBus, so any subscriber for Bundle events
     * receives them and not only the host activity.
     */
    private void notifyParentActivity(int type, int recordId, int liveReserveStatus) {
        Bundle result = new Bundle();
        result.putInt("type", type);
        result.putInt("recordId", recordId);
        result.putInt("liveReserveStatus", liveReserveStatus);
        EventBus.getDefault().post(result);
    }

    /**
     * @param id 要删除的记录 recordId
     */
    public void deleteData(int id) {
        // Removes records whose recordId matches id. Every element is cast to ProductionRecords,
        // so the list must hold only that type.
        if (infoV3Beans == null) return;
        if (infoV3Beans.size() <= 0) return;
        for (int i = 0; i < infoV3Beans.size(); i++) {
            SearchProductionResultBean.ProductionRecords results = (SearchProductionResultBean.ProductionRecords) infoV3Beans.get(i);
            if (results.recordId == id)
                infoV3Beans.remove(results);
        }
        // When nothing is left the empty view is set, and the full dataset refresh follows in
        // either case.
        if (infoV3Beans.size() == 0) {
            liveManageAdapter.setEmptyView(emptyView);
        }

        liveManageAdapter.notifyDataSetChanged();
    }



    /**
     * This and the lifecycle overrides below call the framework first and then report the event to
     * the Sensors fragment tracker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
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
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    /**
     * Click callback for a host, carrying an index and an OpusSortInfo. setOnItemClickListener
     * stores it in listener.
     */
    public interface OnItemClickListener {
        void onClick(int index, LiveRoomClassifyBean.OpusSortInfo info);
    }
}
