/*
 * Lets the user pick a category and a sort item in a bottom-sheet DialogFragment. onInflated
 * builds one LiveClassifyFragment page per category bean, places the pages in a ViewPager, and
 * binds a MagicIndicator tab strip whose titles are the category names. Each page reports item
 * taps back here, which updates the shared selection fields (msortPId, msortPName, mOpusSortInfo).
 * The OK button hands that selection to the listener and then closes the dialog.
 */
package cn.dalrizo.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrizo.live.Fragment.LiveClassifyFragment;
import cn.dalrizo.live.R;
import cn.dalrizo.live.adapter.LiveClassifyViewPageAdapter;

import com.priderex.common.Utils.LogUtils;
import com.priderex.common.bean.LiveRoomClassifyBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 直播间--选择分类
 */
public class LiveRoomSelectClassifyDialog extends BaseDialogFragment {
    private Context mContext;
    private List<LiveRoomClassifyBean> mLiveRoomClassifyBeans;
    LiveRoomClassifyBean.OpusSortInfo mOpusSortInfo;

    /**
     * When a fragment is restored from saved state it is rebuilt through this constructor. That
     * leaves an empty category list, a null context until onInflated fills it in, and classify set
     * to -1.
     */
    public LiveRoomSelectClassifyDialog() {
        mLiveRoomClassifyBeans = new ArrayList<>();
    }

    /**
     * The category list is kept by reference and is not copied, so the caller should not change it
     * while the dialog is showing.
     */
    public LiveRoomSelectClassifyDialog(Context context, List<LiveRoomClassifyBean> liveRoomClassifyBeans, int Classify) {
        mContext = context;
        mLiveRoomClassifyBeans = liveRoomClassifyBeans;
        this.classify = Classify;
    }

    private LiveRoomOkClickListener mClickListener;

    public void setOnClickListener(LiveRoomOkClickListener click) {
        this.mClickListener = click;
    }

    private TextView mTxtCancel;
    private Button mBtnOk;
    /**
     * This can preselect a sort item. Without a value here or a tap on a page, the OK button does
     * not call the listener.
     */
    public void  setOpusSortInfo(LiveRoomClassifyBean.OpusSortInfo opusSortInfo){
        this.mOpusSortInfo = opusSortInfo;
    }

    @Override
    protected int getDialogLayoutResId() {
        return R.layout.liveroom_select_classify;
    }

    @Override
    protected void onInflated(View container, @Nullable Bundle savedInstanceState) {
        mTxtCancel = container.findViewById(R.id.txt_cancel);
        mBtnOk = container.findViewById(R.id.btn_ok);
        // When the no-argument constructor was used, the fragment's own context is used instead.
        if (mContext == null) mContext = getContext();
        //VP
         magicIndicator = container.findViewById(R.id.magic_indicator_type);
         mVpBoktype = container.findViewById(R.id.vp_boktype);
        magicIndicator.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {


            }
        });
        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only when a selection exists. If the selection came only
                // from setOpusSortInfo, msortPId is still 0 and msortPName is still null. The
                // dialog is dismissed either way.
                if (mClickListener != null && mOpusSortInfo!=null) {
                    mClickListener.onRightClick(msortPId,msortPName,mOpusSortInfo);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The list is cleared first, so inflating the view again does not add the pages twice.
        mFragmentList.clear();
        // There is one page for each category, in list order. A category whose opusSortInfoList is
        // null gets an empty page list instead of failing.
        for (int i = 0; i <mLiveRoomClassifyBeans.size() ; i++) {
            List<LiveRoomClassifyBean.OpusSortInfo> list = new ArrayList<>();
            if(mLiveRoomClassifyBeans.get(i).opusSortInfoList!=null){
                list.addAll(mLiveRoomClassifyBeans.get(i).opusSortInfoList);
            }
            // Each page receives the dialog's classify value and its own category id and name,
            // which come back later as sortPId and sortPName.
            LiveClassifyFragment liveClassifyFragment = new LiveClassifyFragment(mContext, list,classify,mLiveRoomClassifyBeans.get(i).id,mLiveRoomClassifyBeans.get(i).name);
            liveClassifyFragment.setOnItemClickListener(new LiveClassifyFragment.OnItemClickListener() {
                @Override
                public void onClick(int positions, int sortPId,String sortPName, LiveRoomClassifyBean.OpusSortInfo opusSortInfo) {
                    // A tap on any page replaces the whole selection, so the last tap wins across
                    // all categories.
                    mOpusSortInfo = opusSortInfo;
                    msortPId = sortPId;
                    msortPName = sortPName;
                }
            });
            mFragmentList.add(liveClassifyFragment);
        }

        // Both the pages and the tabs come from mLiveRoomClassifyBeans in the same order, so tab
        // index i matches page index i.
        initVP();
        initMagicIndicator();
    }

    /**
     * This is 0 until a page reports a tap.
     */
    private int msortPId;
    private String msortPName;

    private void initVP() {
        // Child fragments must use the child fragment manager, so their lifecycle follows this
        // dialog.
        mVpBoktype.setAdapter(new LiveClassifyViewPageAdapter(getChildFragmentManager(), mFragmentList));
    }

    private MagicIndicator magicIndicator;
    private ViewPager mVpBoktype;
    private CommonNavigator mCommonNavigator;
    private List<Fragment> mFragmentList = new ArrayList<>();

    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is read from the bean list, so it stays equal to the page count
                // built in onInflated.
                return mLiveRoomClassifyBeans == null ? 0 : mLiveRoomClassifyBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Titles are created with the dialog's mContext rather than the context passed in,
                // so they follow whichever context onInflated settled on.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(LiveRoomSelectClassifyDialog.this.mContext);
                clipPagerTitleView.setText(mLiveRoomClassifyBeans.get(index).name);
                LogUtils.Companion.e(mLiveRoomClassifyBeans.get(index).name);
                clipPagerTitleView.setClipColor(mContext.getResources().getColor(R.color.common_color_white));
                clipPagerTitleView.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a tab moves the pager to the page with the same index.
                        mVpBoktype.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(LiveRoomSelectClassifyDialog.this.mContext);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.common_color_white));
                return linePagerIndicator;
            }

        });

        magicIndicator.setNavigator(mCommonNavigator);
        // The binding keeps the tab indicator in step with swipes between pages.
        ViewPagerHelper.bind(magicIndicator, mVpBoktype);
    }


    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Outside touches never dismiss the dialog, so the cancel button or back is needed to
        // close it.
        return false;
    }

    /**
     * This is -1 unless the three-argument constructor set it. It is passed unchanged to every
     * page.
     */
    private int classify = -1;

    public interface LiveRoomOkClickListener {
        /**
         * The arguments are the category id and name from the last tap, plus the chosen sort item.
         */
        void onRightClick(int sortPId, String sortPName, LiveRoomClassifyBean.OpusSortInfo opusSortInfo);
    }
}
