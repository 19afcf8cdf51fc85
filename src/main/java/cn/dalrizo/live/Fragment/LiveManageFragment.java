/*
 * Shows one filtered list of the user's live and recorded sessions, loaded ten at a time, with
 * pull to refresh and pull to load more. getData loads the first page and replaces the list;
 * getmoreData appends the next page. Both share currentIndex and canLoadMore to track paging. A
 * button tap on a row first asks the server for the record's current status, and only runs the
 * share, edit, navigate or delete action if the status still matches the row. Deletions and status
 * changes are then posted on EventBus. The public methods let outside code reload, drop or update
 * rows.
 */
package cn.dalrizo.live.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.R;
import cn.dalrizo.live.adapter.LiveManageNewAdapter;
import cn.dalrizo.live.ui.CreateRecordedActivity;
import cn.dalrizo.live.ui.LiveAppointmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.priderex.common.Utils.LocationUtils;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.Utils.wechat.WRKShareUtil;
import com.priderex.common.bean.LiveRoomClassifyBean;
import com.priderex.common.bean.LiveRoomInfoV3Bean;
import com.priderex.common.bean.MyLiveDataBean;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.IntelligenceEduUrlConstant;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.common.ui.CommonTipsDialog;
import com.priderex.common.ui.DeleteAppointmentLiveDialog;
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

public class LiveManageFragment extends Fragment {
    /**
     * The views are set up in onCreateView and are null before it runs.
     */
    private RecyclerView mRecyclerView;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    LiveManageNewAdapter liveManageAdapter;
    /**
     * Stored by setOnItemClickListener, but no method shown here invokes it.
     */
    private OnItemClickListener listener;
    /**
     * Status filter for list requests. -1 leaves liveState out of the request, so all states are
     * returned.
     */
    private int liveState = -1;
    private boolean isPrepared = false;
    /**
     * 1-based number of the next page to request. getmoreData reads it, and the two loaders
     * advance it only after a full page.
     */
    private int currentIndex = 1;
    /**
     * False once a page comes back with fewer than 10 rows. Load more then shows a toast instead
     * of sending a request.
     */
    private boolean canLoadMore = true;
    /**
     * Set by the two-argument constructor. Otherwise onCreateView fills it from getContext().
     */
    Context mContext;
    /**
     * Backing rows for the adapter. Code here changes this list and then notifies the adapter, so
     * it relies on the adapter reading this same list.
     */
    ArrayList<MultiItemEntity> infoV3Beans;

    /**
     * Created lazily by showDialog and reused for every later tip, so only one tip dialog exists
     * per fragment.
     */
    private CommonTipsDialog commonTipsDialog;

    public LiveManageFragment() {
    }

    /**
     * liveState fixes the filter for every list request made by this instance; it is kept in the
     * arguments, so an instance the system recreates has it too.
     */
    public LiveManageFragment(Context context, int liveStates) {
        this.mContext = context;
        // Kept in the field so the value is usable even before onCreateView reads the arguments.
        liveState = liveStates;
        Bundle arguments = new Bundle();
        arguments.putInt("liveState", liveStates);
        setArguments(arguments);
    }

    /**
     * Callback type for the outside listener, with a position and a sort-info bean.
     */
    public interface OnItemClickListener {
        void onClick(int position, LiveRoomClassifyBean.OpusSortInfo bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_manager_fragment, container, false);
        // A system-recreated instance comes through the no-arg constructor, so the context has to
        // be taken from the fragment here.
        if (mContext == null) mContext = getContext();
        // The argument wins over the field. If the Bundle lacks the key, getInt gives 0, not -1.
        if (getArguments() != null) liveState = getArguments().getInt("liveState");
        mRecyclerView = view.findViewById(R.id.rcy_base);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // A new list for each view, so rows from an earlier view are dropped and reloaded by the
        // getData call below.
        infoV3Beans = new ArrayList<>();
        // Inflated once per view and handed to the adapter whenever the list turns out empty.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 before reloading, so a refresh always replaces the list instead
                // of continuing from the last page.
                currentIndex = 1;
                getData(liveState);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last page was short, no request is sent. The footer is just closed so
                // the spinner does not hang.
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
        LinearLayoutManager mLinearLayoutOrder = new LinearLayoutManager(mContext);
        mLinearLayoutOrder.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutOrder);
        liveManageAdapter = new LiveManageNewAdapter(infoV3Beans);
        mRecyclerView.setAdapter(liveManageAdapter);
        // Row buttons report a code in point. -1 is ignored, and any other code goes through the
        // server status check before it acts.
        liveManageAdapter.setOnItemClickListener(new LiveManageNewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int point, LiveRoomInfoV3Bean bean) {
                LogUtils.Companion.e("position" + position + "   " + point);
                if (point == -1) {
                    return;
                } else {
                    // The arguments line up with getStatusByRecordId's parameters, so its point
                    // parameter receives bean.recordId and its type parameter receives this button
                    // code.
                    getStatusByRecordId(position, bean.recordId, point, bean);
                }

            }
        });

        // First page load, run each time the view is created, with the filter resolved above.
        getData(liveState);
        // Passes the current hint back through the override so the tracking helper records the
        // initial visibility.
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    /**
     * Runs only after getStatusByRecordId has confirmed the row's status. Each code runs at most
     * one branch, and codes other than 1, 2, 3, 6 and 10 do nothing.
     */
    private void buttonClickEvent(int position, int point, LiveRoomInfoV3Bean bean) {
        LogUtils.Companion.e("position" + position + "   " + point);
        if (point == -1) {
            return;
        }
        if (point == 1) {
            showVShare(bean);
        }
        //----约播直播
        if (point == 2) {
            // Opens the appointment screen in edit mode with the row as JSON and request code 1.
            // The extra resultCode of 105 tells this path apart from the edit-recording path.
            Intent intent = new Intent(getContext(), LiveAppointmentActivity.class);
            intent.putExtra("LiveRoomInfoV3Bean", new Gson().toJson(bean));
            intent.putExtra("compile", true);
            intent.putExtra("resultCode", 105);
            startActivityForResult(intent, 1);
        }

        if (point == 3) {
            // Without a location fix the coordinates stay "0", so the address becomes "0,0". A fix
            // at latitude 31.2 and longitude 121.5 gives "31.2,121.5".
            String latStr = "0";
            String lonStr = "0";
            Location location = LocationUtils.getInstance(mContext).showLocation();
            if (location != null) {
                latStr = String.valueOf(location.getLatitude());
                lonStr = location.getLongitude() + "";
            }
            ARouter.getInstance().
                    build("/livemodule/AnchorAppointmentActivity").
                    withString("LiveRoomInfoV3Bean", new Gson().toJson(bean)).
                    withString("address", latStr + "," + lonStr).
                    navigation();
        }

        //修改直播录播
        if (point == 6) {
            // Opens CreateRecordedActivity with the row as JSON, its recordId and resultCode 106,
            // using the same request code 1 as the appointment edit.
            Intent intent = new Intent(mContext, CreateRecordedActivity.class);
            intent.putExtra("LiveInfo", new Gson().toJson(bean));
            intent.putExtra("resultCode", 106);
            intent.putExtra("recordId", bean.recordId);
            startActivityForResult(intent, 1);
        }

        //删除直播录播
        if (point == 10) {
            // A liveReserveStatus of 0 asks for a reason and calls the appointment delete with it.
            // Any other status shows a plain confirm and calls the record delete, which does not
            // send the content.
            if (bean.liveReserveStatus == 0) {
                DeleteAppointmentLiveDialog dialog = new DeleteAppointmentLiveDialog(mContext);
                dialog.show();
                dialog.setOnClickListener(new DeleteAppointmentLiveDialog.OnClickListener() {
                    @Override
                    public void onClick(String content) {
                        deleteAppointmentLive(position, content, bean);
                    }
                });
            } else {
                DeleteDraftsDialog dialog = new DeleteDraftsDialog(mContext);
                dialog.show();
                dialog.setDeleteDetail("确定删除该记录？");
                dialog.setOnClickListener(new DeleteDraftsDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteRecordLive(position, "", bean);
                    }
                });
            }
        }
    }

    /**
     * 只有在 Fragment 中使用，无论如何必须添加
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Calls super first so the fragment's own hint is set before the tracker reads it.
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private void showVShare(LiveRoomInfoV3Bean bean) {
        // Builds a new dialog on each call, anchored to the bottom and sized from the screen.
        Dialog alertDialog = new Dialog(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dilog_share_v, null, false);
        alertDialog.setContentView(view);
        //朋友圈分享
        view.findViewById(R.id.img_share_quan_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is the H5 share base plus ?playId= and the row id. This button passes
                // the title as both title and description, with 1 as the second-to-last argument.
                WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_SHARE_URL_H5
                        + "?playId=" + bean.id, bean.liveTitle, bean.liveTitle, bean.liveImageUrl, 1, mContext);
                // Closes the sheet after the share call returns, so it is no longer in the way.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //点击空白处关闭弹窗
        view.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //微信分享
        view.findViewById(R.id.img_share_wechat_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same link as above, but with the live introduction as the description and 0 as
                // the second-to-last argument.
                WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_SHARE_URL_H5
                                + "?playId=" + bean.id, bean.liveTitle, bean.liveIntroduction, bean.liveImageUrl

                        , 0, mContext);
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Window attributes have to be set before show() so the first frame appears at the bottom
        // with the right size.
        Window window = alertDialog.getWindow();
        window.getDecorView().setBackgroundColor(0xffffff);
        WindowManager.LayoutParams lp = window.getAttributes();
        //放在底部
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.dialog_anim);
        // Full screen width. The height is 57% of the screen, so a 2000-pixel screen gives 1140
        // pixels.
        lp.width = ScreenHelper.getScreenWidth(mContext);
        lp.height = (int) (ScreenHelper.getScreenHeight(mContext) * 0.57);
        window.setAttributes(lp);
        //修改布局高度
        View showSelectClassTypeView = view.findViewById(R.id.ctl_root);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) showSelectClassTypeView.getLayoutParams();
        // The root layout gets the same 57% height, so the content fills the window instead of
        // wrapping.
        params.height = (int) (ScreenHelper.getScreenHeight(mContext) * 0.57);
        showSelectClassTypeView.setLayoutParams(params);
        alertDialog.show();
    }

    /**
     * Reloads with the fragment's own state filter, starting again from page 1.
     */
    public void refreshData() {
        currentIndex = 1;
        getData(liveState);
    }

    /**
     * Asks for page currentIndex, which callers set to 1, with a page size of 10. On success it
     * replaces the whole list.
     */
    private void getData(int liveState) {
        LogUtils.Companion.e("liveAtats" + liveState);
        // The keys go into a TreeMap, so they are iterated in sorted order: liveState, pageNumber,
        // pageSize.
        TreeMap<String, Object> param = new TreeMap<>();
        if (liveState != -1) {
            param.put("liveState", liveState);
        }
        param.put("pageNumber", currentIndex);
        param.put("pageSize", 10);
        IntelligenceEduApiV3 apiService = (IntelligenceEduApiV3) OkhttpFactory
                .create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        // The request runs on a new thread, and results come back on the main thread so they can
        // touch the views and adapter.
        apiService.selMyLiveData(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<MyLiveDataBean>>() {


                    @Override
                    public void onNext(ResponseBean<MyLiveDataBean> myActBeanResponseBean) {
                        // Reset again on every response, so the paging below always counts from
                        // page 1.
                        currentIndex = 1;
                        refreshLayout.finishRefresh();
                        // A non-200 code keeps the old rows and shows only a toast.
                        if (myActBeanResponseBean.getCode() == 200) {
                            if (myActBeanResponseBean == null) {
                                liveManageAdapter.setEmptyView(emptyView);
                                return;
                            }
                            // When the data or the row list is null, the old rows are not cleared,
                            // but the empty view is still set.
                            if (myActBeanResponseBean.getData() == null) {
                                liveManageAdapter.setEmptyView(emptyView);
                                return;
                            }
                            if (myActBeanResponseBean.getData().roomAndRecordInfo == null) {
                                liveManageAdapter.setEmptyView(emptyView);
                                return;
                            }
                            // Cleared only once a usable row list has arrived. An empty list then
                            // shows the empty view with no rows.
                            infoV3Beans.clear();
                            if (myActBeanResponseBean.getData().roomAndRecordInfo.size() <= 0) {
                                liveManageAdapter.notifyDataSetChanged();
                                liveManageAdapter.setEmptyView(emptyView);
                                return;
                            }
                            // A full page of 10 rows means more may exist, so the next load asks
                            // for page 2. A page of 7 rows turns load more off and keeps the index
                            // at 1.
                            canLoadMore = myActBeanResponseBean.getData().roomAndRecordInfo.size() >= 10;
                            if (canLoadMore) {
                                currentIndex++;
                            }
                            infoV3Beans.addAll((myActBeanResponseBean.getData().roomAndRecordInfo));
                            liveManageAdapter.notifyDataSetChanged();
                        } else {
                            ToastHelper.Companion.toastMultiShortCenter("请求数据失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (refreshLayout != null) {
                            // Passing false closes the refresh header as a failed refresh.
                            refreshLayout.finishRefresh(false);
                        }
                        ToastHelper.Companion.toastMultiShortCenter("请求数据失败");
                    }


                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Asks for page currentIndex as advanced by the last full page, and appends the rows it gets.
     */
    private void getmoreData(int liveState) {

        TreeMap<String, Object> param = new TreeMap<>();
        if (liveState != -1) {
            param.put("liveState", liveState);
        }
        param.put("pageNumber", currentIndex);
        param.put("pageSize", 10);
        IntelligenceEduApiV3 apiService = (IntelligenceEduApiV3) OkhttpFactory
                .create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        apiService.selMyLiveData(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<MyLiveDataBean>>() {


                    @Override
                    public void onNext(ResponseBean<MyLiveDataBean> myActBeanResponseBean) {
                        // The footer is closed before the code is checked, so it closes on every
                        // response, including failed ones.
                        refreshLayout.finishLoadMore();

                        if (myActBeanResponseBean.getCode() == 200) {
                            switch (refreshLayout.getState()) {
                                case None:
                                    break;
                                case PullDownToRefresh:
                                    break;
                                case Refreshing:
                                    break;
                                case ReleaseToRefresh:
                                    break;
                                case PullDownCanceled:
                                    break;
                                case PullUpToLoad:
                                    break;
                                case Loading:
                                    break;
                                case LoadReleased:
                                    break;
                                case ReleaseToLoad:
                                    break;
                                case LoadFinish:
                                    break;
                            }
                            // Null or empty data returns without changing canLoadMore or
                            // currentIndex, so the next pull asks for the same page again.
                            if (myActBeanResponseBean == null) {
                                return;
                            }
                            if (myActBeanResponseBean.getData() == null) {
                                return;
                            }
                            if (myActBeanResponseBean.getData().roomAndRecordInfo == null) {
                                return;
                            }
                            if (myActBeanResponseBean.getData().roomAndRecordInfo.size() <= 0) {
                                return;
                            }
                            // Ten rows move to the following page. For example, 3 rows leave
                            // currentIndex as it is, turn load more off and show the no-more
                            // toast.
                            canLoadMore = myActBeanResponseBean.getData().roomAndRecordInfo.size() >= 10;
                            if (canLoadMore) {
                                currentIndex++;
                            } else {
                                canLoadMore = false;
                                ToastHelper.Companion.toastMultiShortCenter("无更多数据");
                            }
                            // The old size is where the new rows begin. With 20 rows already shown
                            // and 4 new ones, the adapter is told about 4 inserts at position 20.
                            int diff = infoV3Beans.size();
                            infoV3Beans.addAll((myActBeanResponseBean.getData().roomAndRecordInfo));
                            liveManageAdapter.notifyItemRangeInserted(diff, myActBeanResponseBean.getData().roomAndRecordInfo.size());
                        } else {
                            ToastHelper.Companion.toastMultiShortCenter("请求数据失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (refreshLayout != null) {
                            // Passing false marks the load as failed. The toast is inside the null
                            // check, so it is skipped if there is no layout.
                            refreshLayout.finishLoadMore(false);
                            ToastHelper.Companion.toastMultiShortCenter("网络错误");
                        }
                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    //删除约播直播
    private void deleteAppointmentLive(int position, String content, LiveRoomInfoV3Bean bean) {
        // The appointment delete sends the user's reason as delCause, together with the record id.
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("delCause", content);
        param.put("recordId", bean.recordId);

        IntelligenceEduApiV3 apiService = (IntelligenceEduApiV3) OkhttpFactory
                .create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        apiService.deleteAppointmentLive(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Object>>() {


                    @Override
                    public void onNext(ResponseBean<Object> deleteLiveBeanResponseBean) {
                        if (deleteLiveBeanResponseBean.getCode() == 200) {
                            // remove(Object) takes out the first element equal to this bean. If
                            // the list now has no rows, the empty view is shown.
                            infoV3Beans.remove(bean);
                            if (infoV3Beans.size() == 0) {
                                liveManageAdapter.setEmptyView(emptyView);
                            }
                            liveManageAdapter.notifyDataSetChanged();
                            ToastHelper.Companion.toastMultiShortCenter("删除成功");
                            // Type 1 with status -1 tells any EventBus subscriber for Bundle that
                            // this record is gone.
                            notifyParentActivity(1, bean.recordId, -1);
                        } else {
                            // Server errors show the returned message in the shared tip dialog,
                            // and the list is left as it is.
                            showDialog(deleteLiveBeanResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.Companion.toastMultiShortCenter("网络错误");
                    }


                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    //删除录制直播
    private void deleteRecordLive(int position, String content, LiveRoomInfoV3Bean bean) {

        TreeMap<String, Object> param = new TreeMap<>();
        // The record delete sends the signed-in user's id with the record id. It reads the user
        // info without a null check, so a user must be logged in.
        param.put("uid", UserInfoManager.getIns().getUserInfo().getUserId());
        param.put("recordId", bean.recordId);

        IntelligenceEduApiV3 apiService = (IntelligenceEduApiV3) OkhttpFactory
                .create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        apiService.deleteRecordLive(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<Object>>() {


                    @Override
                    public void onNext(ResponseBean<Object> deleteLiveBeanResponseBean) {
                        if (deleteLiveBeanResponseBean.getCode() == 200) {
                            // On success the same list update and type 1 event follow as for an
                            // appointment delete.
                            infoV3Beans.remove(bean);
                            if (infoV3Beans.size() == 0) {
                                liveManageAdapter.setEmptyView(emptyView);
                            }
                            liveManageAdapter.notifyDataSetChanged();
                            ToastHelper.Companion.toastMultiShortCenter("删除成功");
                            notifyParentActivity(1, bean.recordId, -1);
                        } else {
                            showDialog(deleteLiveBeanResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.Companion.toastMultiShortCenter("网络错误");
                    }


                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    //获取记录当前状态，状态未变时再执行按钮操作
    private void getStatusByRecordId(int position, int point, int type, LiveRoomInfoV3Bean bean) {
        // The point parameter holds the record id here, so this key carries bean.recordId.
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("recordId", point);

        IntelligenceEduApiV3 apiService = (IntelligenceEduApiV3) OkhttpFactory
                .create("release", IntelligenceEduApiV3.class).mLuxgenApiServiceV2;
        apiService.getStatusByRecordId(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<LiveRoomInfoV3Bean>>() {


                    @Override
                    public void onNext(ResponseBean<LiveRoomInfoV3Bean> deleteLiveBeanResponseBean) {
                        if (deleteLiveBeanResponseBean.getCode() == 200) {
                            // The action runs only if the server's liveReserveStatus equals the
                            // one the row was drawn with. This keeps a stale row from editing or
                            // deleting a record in a different state.
                            if (deleteLiveBeanResponseBean.getData().liveReserveStatus == bean.liveReserveStatus) {
                                //可以正常执行后续操作
                                buttonClickEvent(position, type, bean);
                            } else {
                                //状态改变 通知刷新列表
                                showDialog("该记录状态已改变，请重试");
                                // Sends type 2 with the new status so subscribers can update that
                                // row. The tapped action does not run.
                                notifyParentActivity(2, point, deleteLiveBeanResponseBean.getData().liveReserveStatus);
                            }

                        } else if (deleteLiveBeanResponseBean.getCode() == 20001) {
                            showDialog("该记录已经被删除");
                            notifyParentActivity(1, point, -1);
                        } else {
                            showDialog(deleteLiveBeanResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.Companion.toastMultiShortCenter("网络错误");
                    }


                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 通知活动去刷新
     *
     * @param type 1 删除成功  2 刷新列表
     */
    private void notifyParentActivity(int type, int recordId, int liveState) {
        // Every event is a Bundle with type, recordId and liveReserveStatus. The status is -1 when
        // type is 1.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("recordId", recordId);
        bundle.putInt("liveReserveStatus", liveState);
        // Every subscriber on the default bus that takes a Bundle receives this, not just an
        // activity.
        EventBus.getDefault().post(bundle);
    }

    private void showDialog(String msg) {
        if (commonTipsDialog == null) {
            commonTipsDialog = new CommonTipsDialog(mContext);
        }
        // The dialog is shown first and its text set after, so the shared dialog's contents change
        // on each call. Only the right button stays visible.
        commonTipsDialog.showTips();
        commonTipsDialog.setTitle("提示");
        commonTipsDialog.setTipsContent(msg);
        commonTipsDialog.setLeftButtonVisiable(View.GONE);
        commonTipsDialog.setRightButtonVisiable(View.VISIBLE);
        commonTipsDialog.setRightButtonText("知道了");

        // The listener is set again on each call. Either button just dismisses the shared dialog.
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
     * Drops the rows whose recordId matches and redraws the list. It returns early when the list
     * has not been built yet or is empty.
     */
    public void deleteData(int recordId) {
        if (infoV3Beans == null) {
            return;
        }
        if (infoV3Beans.size() <= 0) {
            return;
        }
        for (int i = 0; i < infoV3Beans.size(); i++) {
            // The cast assumes every row is a LiveRoomInfoV3Bean.
            LiveRoomInfoV3Bean item = (LiveRoomInfoV3Bean) infoV3Beans.get(i);
            if (item.recordId == recordId) {
                infoV3Beans.remove(item);
            }
        }
        if (infoV3Beans.size() == 0) {
            liveManageAdapter.setEmptyView(emptyView);
        }
        liveManageAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the matching rows' liveReserveStatus in place and redraws, so the next status check
     * compares against the new value.
     */
    public void updateData(int recordId, int liveReserveStatus) {
        if (infoV3Beans == null) {
            return;
        }
        if (infoV3Beans.size() <= 0) {
            return;
        }
        for (int i = 0; i < infoV3Beans.size(); i++) {
            LiveRoomInfoV3Bean item = (LiveRoomInfoV3Bean) infoV3Beans.get(i);
            if (item.recordId == recordId) {
                // The bean is changed in place. The set call stores the same object back at index
                // i.
                item.liveReserveStatus = liveReserveStatus;
                infoV3Beans.set(i, item);
            }
        }
        if (infoV3Beans.size() == 0) {
            liveManageAdapter.setEmptyView(emptyView);
        }
        liveManageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tracking helper is told every time the fragment is hidden or shown.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle override calls super first and then reports the event to the tracking
        // helper.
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
        // The tracker gets the created view and saved state for its view tracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

}
