/*
 * Lists live rooms, one row per room with its title, category and a rounded cover image, and a
 * four-column grid of action buttons beneath. Each bind rebuilds the button beans through
 * setButtonData, picks which of them appear from the room's liveRoomStatus, and hands them to a
 * new LiveManageButtonAdapter for that row's nested RecyclerView. A button tap in the nested
 * adapter is forwarded to this adapter's listener together with the row's room, so a caller sets
 * one listener here to handle every row's buttons. Slots filled with the id -1 bean are hidden by
 * the nested adapter and only shift the visible buttons along the grid.
 */
package cn.dalrizo.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priderex.common.Utils.CornerTransform;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.bean.LiveManageButtonBean;
import com.priderex.common.bean.LiveRoomInfoV3Bean;

import java.util.ArrayList;
import java.util.List;

public class LiveManageAdapter extends RecyclerView.Adapter<LiveManageAdapter.ViewHolder> {

    List<LiveRoomInfoV3Bean> mList = new ArrayList<>();
    int classify = -1;
    Context mContext;
    LayoutInflater mLayoutInflater ;


    public LiveManageAdapter(Context context, List<LiveRoomInfoV3Bean> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Copies the room references into the adapter's own list, so later additions to the
        // caller's list don't appear here; notifyData only redraws this copy.
        mList.addAll(list);

    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a room's id changes whenever its row moves.
        return position;
    }


    private LiveManageAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * position is the button's index inside one row's grid, not the room's row position; id is
         * the button id (1 to 10); info is the room of the row the button is in.
         */
        void onClick(int position,int id,LiveRoomInfoV3Bean info);
    }

    public void setOnItemClickListener(LiveManageAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.live_manage_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtLiveTitle.setText(mList.get(position).liveTitle);
        holder.txtLiveClass.setText(mList.get(position).title);
        // Rounds the cover with a 5dp radius converted to pixels for the screen density; a new
        // transform and options object are built on every bind.
        CornerTransform transformation = new CornerTransform(mContext, UIUtils.dip2px(mContext,5));
        transformation.setExceptCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .transform(transformation)
                .fallback(R.mipmap.icon_video_default) // 没有图片资源时显示
                .error(R.mipmap.icon_video_default) // 图片加载出错时显示
                ;
        // Because the memory cache is skipped, a cover that scrolls back into view is loaded again
        // instead of being taken from memory.
        Glide.with(mContext)
                .asBitmap() //强制Glide返回一个Bitmap对象
                .load(mList.get(position).liveImageUrl)
                .skipMemoryCache(true)//去掉缓存
                .apply(options)
                .into(holder.imgLiveCover);

        // A new four-column grid is set on each bind, so buttons fill rows of four in list order;
        // a list of eight buttons makes two rows.
        LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        holder.recyclerView.setLayoutManager(layoutManager);


        // The button list, the beans and the nested adapter live in instance fields that every
        // bind overwrites; they only need to last until the nested adapter is built below.
        mLiveRecordBeans = new ArrayList<>();
        // Passes the room's start time so the start-live button (id 3) carries it as its
        // appointment time.
        setButtonData(mList.get(position).startPlayTime);
        // Reset to visible first because the recycled holder may have been hidden for an earlier
        // room; statuses 1 and 4 hide the data block again.
        holder.llLiveData.setVisibility(View.VISIBLE);
        // Status 1 shows ids 1, 2, 10, 3; status 2 leaves its first cell blank before 5, 6, 10;
        // status 3 fills two rows, the second blank except id 10 in the last column; status 4
        // shows only id 4, in the fourth column. Any other status gets an empty grid with the data
        // block visible.
        if(mList.get(position).liveRoomStatus==1){
            mLiveRecordBeans.add(liveManageButtonBean1);
            mLiveRecordBeans.add(liveManageButtonBean2);
            mLiveRecordBeans.add(liveManageButtonBean10);
            mLiveRecordBeans.add(liveManageButtonBean3);
            holder.llLiveData.setVisibility(View.GONE);
        }else if(mList.get(position).liveRoomStatus==2){
            mLiveRecordBeans.add(liveManageButtonBean99);
            mLiveRecordBeans.add(liveManageButtonBean5);
            mLiveRecordBeans.add(liveManageButtonBean6);
            mLiveRecordBeans.add(liveManageButtonBean10);
        }else if(mList.get(position).liveRoomStatus==3){
            mLiveRecordBeans.add(liveManageButtonBean1);
            mLiveRecordBeans.add(liveManageButtonBean7);
            mLiveRecordBeans.add(liveManageButtonBean8);
            mLiveRecordBeans.add(liveManageButtonBean9);
            mLiveRecordBeans.add(liveManageButtonBean99);
            mLiveRecordBeans.add(liveManageButtonBean99);
            mLiveRecordBeans.add(liveManageButtonBean99);
            mLiveRecordBeans.add(liveManageButtonBean10);
        }else if(mList.get(position).liveRoomStatus==4){
            mLiveRecordBeans.add(liveManageButtonBean99);
            mLiveRecordBeans.add(liveManageButtonBean99);
            mLiveRecordBeans.add(liveManageButtonBean99);
            mLiveRecordBeans.add(liveManageButtonBean4);
            holder.llLiveData.setVisibility(View.GONE);
        }

        liveManageButtonAdapter = new LiveManageButtonAdapter(mContext,mLiveRecordBeans);
        // Captured at bind time so a later tap reports the room this row was showing.
        LiveRoomInfoV3Bean info = mList.get(position);
        liveManageButtonAdapter.setOnItemClickListener(new LiveManageButtonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position,int id) {
                if(listener!=null)
                    listener.onClick(position,id,info);
            }
        });
        holder.recyclerView.setAdapter(liveManageButtonAdapter);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Redraws every row from mList; it does not change the list.
     */
    public void notifyData() {
        notifyDataSetChanged();
    }

    LiveManageButtonAdapter liveManageButtonAdapter;
    List<LiveManageButtonBean> mLiveRecordBeans;
    /**
     * Rebuilt by setButtonData on every bind; bean99 is a placeholder whose label is never shown.
     */
    LiveManageButtonBean liveManageButtonBean1,liveManageButtonBean2,liveManageButtonBean3,liveManageButtonBean4,liveManageButtonBean5,
            liveManageButtonBean6,liveManageButtonBean7,liveManageButtonBean8,liveManageButtonBean9,liveManageButtonBean10,liveManageButtonBean99;

    /**
     * Creates new beans on each call, so state set on one row's beans, such as the appointment
     * time, is not shared with another row.
     */
    private void setButtonData(String appointmentTime){
        liveManageButtonBean1 = new LiveManageButtonBean();
        liveManageButtonBean1.id=1;
        liveManageButtonBean1.string="分享";

        liveManageButtonBean2 = new LiveManageButtonBean();
        liveManageButtonBean2.id=2;
        liveManageButtonBean2.string="编辑";

        liveManageButtonBean3 = new LiveManageButtonBean();
        liveManageButtonBean3.id=3;
        liveManageButtonBean3.string="开始直播";
        liveManageButtonBean3.appointmentTime=appointmentTime;

        liveManageButtonBean4 = new LiveManageButtonBean();
        liveManageButtonBean4.id=4;
        liveManageButtonBean4.string="已失约";

        liveManageButtonBean5 = new LiveManageButtonBean();
        liveManageButtonBean5.id=5;
        liveManageButtonBean5.string="下载";

        liveManageButtonBean6 = new LiveManageButtonBean();
        liveManageButtonBean6.id=6;
        liveManageButtonBean6.string="转为录播";

        liveManageButtonBean7 = new LiveManageButtonBean();
        liveManageButtonBean7.id=7;
        liveManageButtonBean7.string="留言管理";

        liveManageButtonBean8 = new LiveManageButtonBean();
        liveManageButtonBean8.id=8;
        liveManageButtonBean8.string="目录管理";

        liveManageButtonBean9 = new LiveManageButtonBean();
        liveManageButtonBean9.id=9;
        liveManageButtonBean9.string="拓展管理";

        liveManageButtonBean10 = new LiveManageButtonBean();
        liveManageButtonBean10.id=10;
        liveManageButtonBean10.string="删除";

        liveManageButtonBean99 = new LiveManageButtonBean();
        // Id -1 makes LiveManageButtonAdapter hide the button, so this bean only takes up a grid
        // cell.
        liveManageButtonBean99.id=-1;
        liveManageButtonBean99.string="删除";
    }


    /**
     * Looks up the row's child views once, when the layout is inflated, so later binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtLiveTitle,txtLiveStyle,txtLiveClass,txtLiveTime,
                txtWatchNum,txtLikeNum;
        private ImageView imgLiveCover,imgLiveState;
        private LinearLayout llLiveData;
        private RecyclerView recyclerView;
        public ViewHolder(@NonNull View view) {
            super(view);
            imgLiveCover = view.findViewById(R.id.img_live_cover);
            imgLiveState = view.findViewById(R.id.img_live_state);

            txtLiveTitle = view.findViewById(R.id.txt_live_title);
            txtLiveStyle = view.findViewById(R.id.txt_live_style);
            txtLiveClass = view.findViewById(R.id.txt_live_class);
            txtLiveTime = view.findViewById(R.id.txt_live_time);
            txtWatchNum = view.findViewById(R.id.txt_watch_num);
            txtLikeNum = view.findViewById(R.id.txt_like_num);

            llLiveData = view.findViewById(R.id.ll_live_data);
            recyclerView = view.findViewById(R.id.recyclerView);
        }

    }
}
