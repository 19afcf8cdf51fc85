/*
 * Lays out label views from left to right and wraps to a new row when the next one would pass the
 * available width. It also manages those labels as a small selectable or deletable tag list.
 * onMeasure and onLayout each group children into rows with the same wrap rule: the first to size
 * the container, the second to place the children. setChildView fills it with deletable
 * MyLabelSelectView items and setLabelView with clickable LabelView items. Either must run before
 * addView(label), which reuses their shared margin params, context and label list. Clicks toggle
 * selection state held in MapBack, BackViews and Backitem, and deletions and selections are
 * reported through addViewListener.
 */
package cn.dalrizo.live.myviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.dalrizo.live.R;

import com.google.gson.Gson;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.bean.LiveLabelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XCFlowLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Shared by every child added after the latest setChildView or setLabelView call; each of
     * those builds a fresh one, and children added earlier keep the previous object.
     */
    private  ViewGroup.MarginLayoutParams lp;
    private ArrayList<ArrayList<View>> mAllChildViews = new ArrayList<ArrayList<View>>(); // 记录每一行的view
    /**
     * Views currently selected, in click order; setBackground keeps this in step with Backitem and
     * MapBack.
     */
    private ArrayList<View> BackViews = new ArrayList<>();
    private ArrayList<String> Backitem = new ArrayList<>();
    /**
     * Selection flag per label, keyed by the tag's toString(). Each label view added here gets a
     * false entry, and setBackground unboxes the entry, so the key has to be present.
     */
    private Map<String, Boolean> MapBack = new HashMap<>();
    private Context context;
    private boolean isCheck;
    /**
     * These field defaults are always replaced, since every constructor chains into the
     * three-argument one that reads the styled attributes.
     */
    int mHSpace = 12;// item横向间距
    int mVSpace = 16;// item竖向间距

    /**
     * Cleared and rebuilt together with mAllChildViews on each onLayout; index i here is the
     * height of row i there.
     */
    private ArrayList<Integer> mLineHeight = new ArrayList<Integer>();
    public int viewHeight = 0;
    public int childHeight;

    InputMethodManager inputMethodManager;
    public List<LiveLabelBean.SimpleLabel> listChild;//标签集合
    /**
     * Receives OnSelect from LabelView clicks and OnDelete from MyLabelSelectView deletions; while
     * null, those events go nowhere.
     */
    private XCFlowLayout.addViewListener OnaddListener;

    //标签选择监听
    public void setAddView(XCFlowLayout.addViewListener addViewListener) {
        OnaddListener = addViewListener;
    }

    public XCFlowLayout(Context context) {
        this(context, null);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a =context.obtainStyledAttributes(attrs, R.styleable.XCFlowLayout, defStyleAttr, 0);
        // Attribute values win; without them the defaults are 6dp and 8dp converted to pixels,
        // e.g. 18 and 24 px at density 3.0.
        mHSpace = a.getDimensionPixelSize(R.styleable.XCFlowLayout_h_space,dpToPx(6));
        mVSpace = a.getDimensionPixelSize(R.styleable.XCFlowLayout_v_space,dpToPx(8));
        a.recycle();
    }

    /**
     * dp 2 px
     *
     * @param dpVal
     */
    private int dpToPx(int dpVal) {
        // Rounds to the nearest pixel: 6dp at density 2.75 gives 16.5, which rounds to 17.
        return Math.round(getResources().getDisplayMetrics().density * dpVal);
    }

    /**
     * 设置子View的水平间距
     *
     * @param hSpace
     */
    public void setHSpace(int hSpace) {
        // Only affects the margins built by a later setChildView or setLabelView; nothing is
        // remeasured or relaid here.
        mHSpace = hSpace;

    }

    /**
     * 设置子View的竖直间距
     *
     * @param vSpace
     */
    public void setVSpace(int vSpace) {
        // Like setHSpace, this takes effect at the next setChildView or setLabelView.
        mVSpace = vSpace;
    }

    /**
     * 主要是用来设置父容器的宽和高；
     * <p>
     * 必须对所有子view进行测量，这些view才会参与布局；
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set here is replaced by setMeasuredDimension at the end; the row sums below do
        // the actual sizing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获得它的父容器为它设置的测量模式和大小
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int cCount = getChildCount();
        // 记录当前行的宽，高
        int cWidth = 0;
        int cHeight = 0;
        View cView;
        for (int i = 0; i < cCount; i++) {
            cView = getChildAt(i);
            // measureChild subtracts this group's padding from the specs; the cast below needs
            // every child to carry MarginLayoutParams.
            measureChild(cView, widthMeasureSpec, heightMeasureSpec);
            // 当前子控件实际占用的宽度
            MarginLayoutParams cParams = (MarginLayoutParams) cView.getLayoutParams();
            int cViewWidth = cView.getMeasuredWidth() + cParams.leftMargin + cParams.rightMargin;
            int cViewHeight = cView.getMeasuredHeight() + cParams.topMargin + cParams.bottomMargin;
            // 不换行的情况，将子view所占高宽累加，行高取最高子view的高
            if (cWidth + cViewWidth <= sizeWidth) {
                cWidth = cWidth + cViewWidth;
                cHeight = Math.max(cHeight, cViewHeight);
            }
            // 换行，将最大行宽累加，换行重新确定下一行宽度，并且记录下一行的行高
            else {
                width = Math.max(width, cWidth);
                cWidth = cViewWidth;
                height += cHeight;
                cHeight = cViewHeight;
            }
        }
        // 循环结束还有行数未统计，统计一下
        width = Math.max(width, cWidth);
        height += cHeight;

        // 宽度特殊处理
        if (modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        }
        // 高度特殊处理
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        }else {
            // Outside EXACTLY mode the content height gets an extra 10 px, and the width stays the
            // widest row (240 of 300 in the example above).
            height=height+10;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * 存储所有的View，按行记录
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt from scratch on each pass, so added or removed children leave no stale
        // rows.
        mAllChildViews.clear();
        mLineHeight.clear();

        // 当前ViewGroup的宽度
        int width = getWidth();
        // Same wrap rule as onMeasure but against the laid-out width. A first child wider than
        // that width closes an empty row of height 0 before starting its own.
        int lineWidth = 0;
        int lineHeight = 0;
        // 记录当前行的view
        ArrayList<View> lineViews = new ArrayList<View>();
        //获取子标签的个数
        int cCount = getChildCount();
        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width) {
                // 记录LineHeight
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllChildViews.add(lineViews);
                // 重置行的宽高
                lineWidth = 0;
                // The new row starts with this child's full height; the max on the next step then
                // leaves it unchanged.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                // 重置View集合
                lineViews = new ArrayList<View>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        // 记录最后一行
        mLineHeight.add(lineHeight);
        mAllChildViews.add(lineViews);

        int left = 0;
        int top = 0;

        // 得到总行数
        int lineNums = mAllChildViews.size();
        for (int i = 0; i < lineNums; i++) {
            // 每一行的所有的views
            lineViews = mAllChildViews.get(i);
            // 当前行的最大高度
            lineHeight = mLineHeight.get(i);

            // 遍历当前行所有的View
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped when placing, but were still grouped into a row above
                // by their measured width.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // Each child sits inside its margin box. Example: margins of 6 and a first child
                // 100 wide give lc 6 and rc 106, and the next child starts at left 112.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = 0;
            // Rows stack by the tallest child of each row including margins, with no gap beyond
            // those margins.
            top += lineHeight;
        }

    }

    /**
     * 与当前ViewGroup对应的LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives XML-inflated children MarginLayoutParams, which the casts in onMeasure and
        // onLayout require.
        return new MarginLayoutParams(getContext(), attrs);
    }

    private void setBackground(View v, String item) {
        // The first click adds the view and key to the selection and marks true; the next click
        // removes them and marks false. Unboxing needs the key present, which setChildView,
        // setLabelView and addView(label) provide for the views they add.
        if (!MapBack.get(item)) {
            BackViews.add(v);
            Backitem.add(item);
            MapBack.put(item, true);
        } else {
            BackViews.remove(v);
            Backitem.remove(item);
            MapBack.put(item, false);
        }
    }

    /**
     * 设置子标签,并且监听删除
     *
     * @param listChild
     */
    public void setChildView(List<LiveLabelBean.SimpleLabel> listChild, Context context) {
        // The caller's list is kept by reference, so deletions and addView(label) change that list
        // directly.
        this.listChild = listChild;
        this.context = context;
        lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half the spacing on each side makes the gap between neighbours the full spacing, e.g. 12
        // px from 6 + 6; an odd value loses a pixel, 13 giving 6 + 6.
        lp.leftMargin = mHSpace / 2;
        lp.rightMargin = mHSpace / 2;
        lp.topMargin = mVSpace / 2;
        lp.bottomMargin = mVSpace / 2;
        // Appends to the existing children and MapBack without clearing them, so a second call
        // adds a second set.
        for (int i = 0; i < listChild.size(); i++) {
            MyLabelSelectView view = new MyLabelSelectView(context, listChild.get(i), new MyLabelSelectView.onLabelDeleteCallback() {
                @Override
                public void onItemDeleteCallBack(MyLabelSelectView ele, LiveLabelBean.SimpleLabel simpleLabel) {
                    //删除一个标签
                    String tag=ele.getTag().toString();
                    OnremoveView(ele, tag);
                    LogUtils.Companion.e(String.valueOf(OnaddListener == null) + " 是不是空");

                    if (OnaddListener != null) {
                        OnaddListener.OnDelete(simpleLabel);
                    }
                }
            });
            // The tag is the label itself; OnremoveView later removes the label from listChild by
            // equality with this tag.
            view.setTag(listChild.get(i));
            view.setLayoutParams(lp);
            addView(view);
            MapBack.put(view.getTag().toString(), false);
        }
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    //标签页面的标签
    public void setLabelView(List<LiveLabelBean.SimpleLabel> listChild, Context context) {
        this.listChild = listChild;
        this.context = context;
        lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = mHSpace / 2;
        lp.rightMargin = mHSpace / 2;
        lp.topMargin = mVSpace / 2;
        lp.bottomMargin = mVSpace / 2;
        for (int i = 0; i < listChild.size(); i++) {
            LabelView view = new LabelView(context, listChild.get(i), new LabelView.OnLabelClickCallback() {
                @Override
                public void onItemClickCallBack(LabelView ele, LiveLabelBean.SimpleLabel simpleLabel) {
                    if (OnaddListener != null) {
                        OnaddListener.OnSelect(simpleLabel);
                    }
                }
            });
            view.setTag(listChild.get(i));
            view.setLayoutParams(lp);
            addView(view);
            // These views get this layout as their click listener, so a click toggles selection in
            // onClick.
            view.setOnClickListener(this);
            MapBack.put(view.getTag().toString(), false);
        }
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    /**
     * 在末尾添加一个可删除的标签
     */
    public void addView(LiveLabelBean.SimpleLabel label) {
        MyLabelSelectView view = new MyLabelSelectView(context, label, new MyLabelSelectView.onLabelDeleteCallback() {
            @Override
            public void onItemDeleteCallBack(MyLabelSelectView ele, LiveLabelBean.SimpleLabel simpleLabel) {
                //删除一个标签
                LogUtils.Companion.e("addView-->"+new Gson().toJson(simpleLabel));
                String tag = ele.getTag().toString();
                OnremoveView(ele, tag);
                if (OnaddListener != null) {
                    OnaddListener.OnDelete(simpleLabel);
                }
            }
        });
        view.setTag(label);
        view.setLayoutParams(lp);
        view.setOnClickListener(this);
        // Inserts at listChild.size(), which is the end only while the child count and listChild
        // agree; the label is appended to listChild after the view.
        addView(view, listChild.size());
        MapBack.put(view.getTag().toString(), false);
        listChild.add(listChild.size(),label);
    }

    //执行删除操作
    private void OnremoveView(View view, String item) {
        LogUtils.Companion.e("删除一个标签");
        removeView(view);
        // After removal the key is gone, so the same label can be added again and gets a fresh
        // false entry.
        MapBack.remove(item);
        // List.remove(Object) drops the first element equal to the tag, which is the label object
        // set on the view.
        listChild.remove(view.getTag());
        LogUtils.Companion.e( "剩余"+listChild.size()+"\n"+new Gson().toJson(listChild));

    }

    @Override
    public void onClick(View v) {
        // Views without a tag skip the selection toggle but are still reported to the analytics
        // helper below.
        if (v.getTag()!=null){
            setBackground(v, v.getTag().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);//添加无痕
    }

    /**
     * OnSelect comes from LabelView clicks made through setLabelView, and OnDelete comes after a
     * MyLabelSelectView has already been removed.
     */
    public interface addViewListener {
        void OnSelect(LiveLabelBean.SimpleLabel label);

        void OnDelete(LiveLabelBean.SimpleLabel label);
    }

}
