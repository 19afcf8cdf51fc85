/*
 * Bottom-anchored dialog where the user builds a list of up to five labels, either typed in or
 * picked from a recommended list, and hands that list to LiveRoomOkClickListener on confirm. The
 * caller copies the starting labels in with setFlowMySelect, shows the dialog so that onCreate
 * finds the views, and then calls showDialog. showDialog draws the current labels in the flow
 * layout and fills the RecyclerView. Typed and picked labels both pass the five-label limit and
 * checkLabelFromMySelect before they go to the flow layout. Deletes reported through OnDelete
 * remove labels from mMyLabelLists, and that list is cleared and nulled when the window detaches.
 */
package com.priderex.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.priderex.common.R;
import com.priderex.common.Utils.EmojiExcludeFilter;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.adapter.ProductionLabelAdapter;
import com.priderex.common.bean.ProductionLabelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectLabelDialog extends Dialog {

    private Window mWindow;
    private TextView mTxtCancel;
    private Button mBtnOk;

    private XCFlowLayout mFlowMySelect;
    private EditText mEdInputLabel;
    private LinearLayout mLlAddLabel;
    private RecyclerView recyclerView;

    private Context mContext;

    private SelectLabelDialog.LiveRoomOkClickListener mClickListener;


    /**
     * Labels chosen so far. It is null until setFlowMySelect runs and null again after detach, and
     * both add paths call size() on it.
     */
    private List<ProductionLabelBean.SimpleProductionLabel> mMyLabelLists;



    public SelectLabelDialog setOnClickListener(LiveRoomOkClickListener mClickListener) {
        this.mClickListener = mClickListener;
        return this;
    }

    public SelectLabelDialog(Context context) {
        super(context, R.style.dialog);

        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = this.getWindow();
        mWindow.setContentView(R.layout.select_production_label_layout);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setLayout(params.width, params.height);
        // A transparent decor background, bottom gravity and full width together make the layout
        // sit as a sheet along the bottom edge.
        mWindow.getDecorView().setBackgroundColor(0x00FFFFFF);
        mWindow.setGravity(Gravity.BOTTOM);
        initView(mWindow);
        setCanceledOnTouchOutside(false);

    }

    protected void initView(Window window) {
        mTxtCancel = window.findViewById(R.id.txt_cancel);
        mBtnOk = window.findViewById(R.id.btn_ok);
        mFlowMySelect = window.findViewById(R.id.flow_my_select);
        mEdInputLabel = window.findViewById(R.id.ed_input_label);
        mLlAddLabel = window.findViewById(R.id.ll_add_label);
        recyclerView = window.findViewById(R.id.recycler);


        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener!=null){
                    // The listener gets mMyLabelLists itself, not a copy. onDetachedFromWindow
                    // clears that same object, so a caller that keeps the reference will find it
                    // empty after the dialog is dismissed.
                    mClickListener.onRightClick(mMyLabelLists);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //输入长度限制去除表情
        mEdInputLabel.setFilters(new InputFilter[]{new EmojiExcludeFilter(),new InputFilter.LengthFilter(8)});

        mLlAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // TextUtils.isEmpty only rejects zero-length text, so a label made of spaces gets
                // through. The click is still reported before returning.
                if(TextUtils.isEmpty(mEdInputLabel.getText().toString())){
                    ToastHelper.Companion.toastMultiShortCenter("标签内容不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (mMyLabelLists.size()>=5){
                    ToastHelper.Companion.toastMultiShortCenter("最多选择5个标签");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;

                }

                ProductionLabelBean.SimpleProductionLabel bean=new ProductionLabelBean.SimpleProductionLabel();
                // Id -1 marks a typed label, which checkLabelFromMySelect matches by tagName
                // rather than by id.
                bean.id=-1;
                bean.tagName=mEdInputLabel.getText().toString();
                bean.tagType=0;

                //判断是否重复,本地循环判断
                boolean isSame=checkLabelFromMySelect(bean);

                //不重复则增加将标签增加到mFlowMySelect,且清空输入,若不同重取弹窗提示
                if(isSame){
                    addLabelToMySelect(bean);
                    // The input is cleared only when the label is accepted, so a duplicate stays
                    // in the box for editing.
                    mEdInputLabel.setText("");
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

    }

    public void setFlowMySelect(List<ProductionLabelBean.SimpleProductionLabel> list){

        // Copies into a new list, so OnDelete removals and the clear on detach leave the caller's
        // list untouched.
        mMyLabelLists=new ArrayList<>();
        mMyLabelLists.addAll(list);

    }

    public void loadMySelectLabel(){
        mFlowMySelect.setChildView(mMyLabelLists,
                1, mContext);

        mFlowMySelect.setAddView(new XCFlowLayout.addViewListener() {
            @Override
            public void OnSelect(ProductionLabelBean.SimpleProductionLabel food) {

            }

            @Override
            public void OnDelete(ProductionLabelBean.SimpleProductionLabel food) {
                // remove matches by equals, so success is false if food equals no element of the
                // list.
                boolean success=mMyLabelLists.remove(food);

                LogUtils.Companion.e("删除标签"+success+""+
                        mMyLabelLists.size()+"\n"+
                        new Gson().toJson(mMyLabelLists));
            }
        });
    }

    /**
     * Returns true when the label is new, and false, after a toast, when it matches a listed one.
     * Typed labels (id -1) are matched by exact tagName and picked labels by id. For example,
     * picking id 7 named "abc" passes when a typed "abc" with id -1 is listed, since only ids are
     * compared. Typing "abc" fails when a picked "abc" with id 7 is listed, because names are
     * compared.
     */
    private boolean checkLabelFromMySelect(ProductionLabelBean.SimpleProductionLabel bean){
        boolean isSame=true;
        //当前标签为手动输入
        if (bean.id==-1){
            LOOP:
            for (int i=0;i<mMyLabelLists.size();i++){
                LogUtils.Companion.e("手动标签比较"+i+" "+mMyLabelLists.get(i).tagName);
                if(bean.tagName.equals(mMyLabelLists.get(i).tagName)){
                    isSame=false;
                    ToastHelper.Companion.toastMultiShortCenter("已存在相同标签,请重新输入");
                    break LOOP;
                }

            }
            return isSame;

            //当前标签为选择
        }else {
            LOOP:
            for (int i=0;i<mMyLabelLists.size();i++){
                LogUtils.Companion.e("选择标签比较"+i+" "+mMyLabelLists.get(i).tagName);
                if(bean.id==(mMyLabelLists.get(i).id)){
                    isSame=false;
                    ToastHelper.Companion.toastMultiShortCenter("已存在相同标签");
                    break LOOP;

                }
            }
            return isSame;
        }
    }

    private void addLabelToMySelect(ProductionLabelBean.SimpleProductionLabel bean){
        mFlowMySelect.addView(bean);
    }

    /**
     * Call this after show(), since the views come from onCreate, and after setFlowMySelect. Each
     * call builds a fresh layout manager and adapter over labelLists.
     */
    public void showDialog(List<ProductionLabelBean> labelLists){
        //加载我的标签
        loadMySelectLabel();

        //加载推荐信息
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ProductionLabelAdapter adapter=new ProductionLabelAdapter(labelLists);
        adapter.setListener(new ProductionLabelAdapter.OnLabelItemClickListener() {
            @Override
            public void onClick(ProductionLabelBean.SimpleProductionLabel bean) {

                // Picked labels skip the empty-text check but share the five-label limit and the
                // duplicate check with typed ones. With five listed, a sixth is refused.
                if (mMyLabelLists.size()>=5){
                    ToastHelper.Companion.toastMultiShortCenter("最多选择5个标签");
                    return;
                }

                //判断是否重复,本地循环判断
                boolean isSame=checkLabelFromMySelect(bean);
                if(isSame){
                    addLabelToMySelect(bean);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skips the clear when setFlowMySelect was never called or the list was already released.
        if(mMyLabelLists!=null){
            //资源释放
            mMyLabelLists.clear();
            mMyLabelLists=null;
        }

    }

    /**
     * Called from the confirm button before dismiss, with the current list, which is null if
     * setFlowMySelect was never called.
     */
    public interface LiveRoomOkClickListener {
        void onRightClick(List<ProductionLabelBean.SimpleProductionLabel> labels);
    }


}
