/*
 * Lays out label views in rows that wrap when the next child would exceed the available width, and
 * tracks which labels have been toggled. setLabelView creates one LabelView per label, gives all
 * of them a single shared margin params object built from the current spacing, and registers this
 * layout as their click listener. onMeasure sizes the layout by simulating the same row wrapping
 * that onLayout performs, and onLayout rebuilds its row grouping in mAllChildViews and mLineHeight
 * on every pass. Clicks toggle a label's entry in MapBack, BackViews and Backitem, while each
 * LabelView's own callback forwards its label to the addViewListener.
 */
package com.priderex.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.priderex.common.R;
import com.priderex.common.bean.ProductionLabelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelFlowLayout extends ViewGroup implements View.OnClickListener {


    private boolean isCheck;
    public  List<ProductionLabelBean.SimpleProductionLabel> listChild;
    private Context context;
   private   addViewListener OnaddListener;
    /**
     * Rows of children as grouped during the last onLayout pass, paired by index with the heights
     * in mLineHeight.
     */
    private ArrayList<ArrayList<View>> mAllChildViews = new ArrayList<>();
    /**
     * BackViews and Backitem hold the toggled-on views and their tag strings in click order.
     * MapBack maps every tag string to its current toggle state and is seeded with false for each
     * label added.
     */
    private ArrayList<View> BackViews = new ArrayList<>();
    private ArrayList<String> Backitem = new ArrayList<>();
    private Map<String, Boolean> MapBack = new HashMap<>();


    /**
     * These defaults are replaced in the constructor by the h_space and v_space attributes, or by
     * 6dp and 8dp when those are absent.
     */
    int mHSpace = 12;
    int mVSpace = 16;

    private ArrayList<Integer> mLineHeight = new ArrayList<>();
    private ViewGroup.MarginLayoutParams lp;

    public LabelFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null AttributeSet, as when the layout is built from code through the shorter
        // constructors, the fallback dp values are used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XCFlowLayout, defStyleAttr, 0);
        mHSpace = a.getDimensionPixelSize(R.styleable.XCFlowLayout_h_space, dpToPx(6));
        mVSpace = a.getDimensionPixelSize(R.styleable.XCFlowLayout_v_space, dpToPx(8));
        a.recycle();
    }

    public LabelFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * The spacing setters only affect margins built by later setLabelView calls, and views already
     * added keep their params.
     */
    public   void  setHSpace(int spcae){
        mHSpace = spcae;
    }

    public   void  setVSpace(int space){
        mVSpace = space;
    }

    public void  setAddView(addViewListener splist){
        this.OnaddListener = splist;
    }

    /**
     * Appends views without removing existing children, so a second call shows both lists. Each
     * side gets half of the spacing, giving a full mHSpace between neighbours: 12px spacing yields
     * 6px left and 6px right.
     */
    public void setLabelView(List<ProductionLabelBean.SimpleProductionLabel> li, Context context) {
        listChild = li;
        this.context = context;
        lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = mHSpace / 2;
        lp.rightMargin = mHSpace / 2;
        lp.topMargin = mVSpace/ 2;
        lp.bottomMargin = mVSpace/ 2;
        for (int i = 0; i < li.size(); i++) {
            // The label callback forwards the label to the addViewListener when one is set. It is
            // separate from the toggle handled by onClick.
            LabelView  view =new LabelView(context, li.get(i), new LabelView.OnLabelClickCallback() {

                @Override
                public void onItemClickCallBack(LabelView view, ProductionLabelBean.SimpleProductionLabel label) {
                    if(OnaddListener!=null){
                        OnaddListener.OnSelect(label);
                    }
                }
            });

            view.setTag(li.get(i));
            view.setLayoutParams(lp);
            addView(view);
            view.setOnClickListener(this);
            // The key is the label's toString(), so two labels with equal strings share one toggle
            // entry.
            MapBack.put(view.getTag().toString(), false);
        }
        m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    InputMethodManager m;

    @Override
    public void onClick(View v) {
        // Views without a tag are not toggled but are still reported to analytics.
        if(v.getTag()!=null) {
            setBackground(v, v.getTag().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public  int  childHeight;
    public int viewHeight=0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimension set by super is replaced by the setMeasuredDimension call at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();//获取子View的个数
        int width = 0;//最终的宽度
        int height = 0;//最终的高度
        int lineWidth = 0;//每一行的宽度
        int lineHeight = 0;//每一行的高度
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Each child is measured against the parent's own specs, and its margins are added
            // separately below.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();//获取对应子View的margin值
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;//获取子View的宽度
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;//获取子View的高度
            // Less-than-or-equal, as in onLayout: with width 300 and children 100 wide including
            // margins, 200 + 100 equals 300, so a third child stays on the row.
            if (lineWidth + childWidth <= widthSize) {
                //该行能显示下，则累加行宽
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            } else {
                // With widthSize 300 and children 120 wide including margins, the first two form a
                // 240 row. The third would reach 360, so 240 is kept as a candidate width and the
                // third child starts a new row.
                width = Math.max(width, lineWidth);//将最后改行的宽度与前面的比较取最宽的值
                height += lineHeight;//高度累加
                lineWidth = childWidth;//换行后，第一个子View的宽度为自身的宽度
                lineHeight = childHeight;//换行后，第一个子View的高度也为自身的高度
            }
        }

        //上面的高度计算只计算到了最后一行之前的高度，所以高度要在加上最后一行的高度
        height += lineHeight;

        //上面的for循环中宽的最大值的计算也只是计算到了倒数第二行，所以要让包含最后一行进行最大宽度的比较
        width = Math.max(lineWidth, width);

        // An EXACTLY spec wins on either axis. Otherwise the wrapped content size is used, with 10
        // extra pixels of height.
        width = widthMode == MeasureSpec.EXACTLY ? widthSize : width;
        height =  heightMode == MeasureSpec.EXACTLY ? heightSize : height+10;

        setMeasuredDimension(width, height);
    }

    /**
     * 获取父View给的宽高，并且给子View分配位置，宽高
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //清除所有缓存
        mAllChildViews.clear();
        mLineHeight.clear();

        // getWidth() reflects the size assigned after measuring, so rows here wrap at the final
        // width rather than at the measure spec.
        int width = getWidth();//获取父View的宽度,父View已经完成了onMeasure(),所以可以获取到宽度

        int lineWidth = 0;//行宽
        int lineHeight = 0;//行高



        ArrayList<View> lineViews = new ArrayList<>();//存放一行的子View
        int cCount = getChildCount();//获取子View个数
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);//获取第i个子View

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeigt = child.getMeasuredHeight();

            //如果改行显示不下，则换行
            if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin > width) {
                // A child that does not fit closes the current row. If the very first child is
                // already too wide, an empty row of height 0 is recorded before it.
                mLineHeight.add(lineHeight);//保存行高
                mAllChildViews.add(lineViews);//保存行中的子View

                //重置行高，lineViews保存新行中的View
                lineHeight = childHeigt + lp.topMargin + lp.bottomMargin;
                lineWidth = 0;
                lineViews = new ArrayList<>();
            }
            // This runs in both branches, so after a wrap the new row already holds this child's
            // width and height.
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeigt + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }

        //保存最后一行的行高和其中的View
        mLineHeight.add(lineHeight);
        mAllChildViews.add(lineViews);

        //上面完成了所有View分配到每一行
        //下面分配每个View的位置
        int left = 0;
        int top = 0;

        //遍历所有的行
        int lineNum = mAllChildViews.size();
        // In the second pass every row starts at left 0, and its top is the sum of the earlier row
        // heights. For example, heights 40 and 36 put the third row at top 76.
        for (int i = 0; i < lineNum; i++) {
            //当前行的所有View
            lineViews = mAllChildViews.get(i);
            //当前行的行高
            lineHeight = mLineHeight.get(i);

            //遍历当前行的所有View
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children take no space here, but they were still counted in the row
                // grouping above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams)
                        child.getLayoutParams();

                // Each child is placed inside its margins at its measured size, and left then
                // advances by the full width plus both margins.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                //为子View进行布局
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.rightMargin
                        + lp.leftMargin;
            }
            left = 0;
            top += lineHeight;
        }
    }

    /**
     * 与当前ViewGroup对应的LayoutParams
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, which onMeasure and onLayout cast
        // every child's params to.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * The first click on a tag adds the view and the tag and marks it true, and the next click
     * removes them and marks it false. The tag must already be in MapBack from setLabelView,
     * because its Boolean is unboxed directly.
     */
    private void  setBackground(View view, String chareName){
        if (!MapBack.get(chareName)) {
            BackViews.add(view);
            Backitem.add(chareName);
            MapBack.put(chareName, true);
        } else {
            BackViews.remove(view);
            Backitem.remove(chareName);
            MapBack.put(chareName, false);
        }
    }

    /**
     * At density 3.0, 6dp becomes 18px and 8dp becomes 24px.
     */
    private int dpToPx(int dp) {
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }

    public   interface   addViewListener{
        public void OnSelect(ProductionLabelBean.SimpleProductionLabel label);
    }

}
