/*
 * Lists category names as selectable text items and highlights the one whose id matches classify.
 * A tap reports the position and category to the listener, then makes that category current,
 * updates every bean's isSelected flag and redraws the list so the highlight moves. The highlight
 * is drawn from classify, not from isSelected.
 */
package cn.dalrizo.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.R;

import com.priderex.common.bean.LiveRoomClassifyBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomClassifyItemAdapter extends RecyclerView.Adapter<LiveRoomClassifyItemAdapter.ViewHolder> {

    List<LiveRoomClassifyBean.OpusSortInfo> mList = new ArrayList<>();
    int classify = -1;
    Context mContext;
    LayoutInflater mLayoutInflater;


    public LiveRoomClassifyItemAdapter(Context context, List<LiveRoomClassifyBean.OpusSortInfo> list, int classify) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mList.addAll(list);
        // The starting selection; if no item's id equals it, no item is highlighted.
        this.classify = classify;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private LiveRoomClassifyItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position,LiveRoomClassifyBean.OpusSortInfo order);
    }

    public void setOnItemClickListener(LiveRoomClassifyItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.liveroom_classify_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextView.setText(mList.get(position).sortName);
        // For example, with classify 3 only the item whose id is 3 is drawn selected.
        holder.mTextView.setSelected(mList.get(position).id==classify);

        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection changes only when a listener is set; without one the tap is tracked
                // but the highlight stays where it was.
                if(listener!=null) {
                    listener.onClick(position,mList.get(position));
                    // The listener runs before the new id is stored, so inside the callback
                    // classify still holds the previous selection.
                    classify = mList.get(position).id;
                    // Clears every flag before setting the tapped one, so only the tapped bean
                    // stays flagged.
                    for(int i=0;i<mList.size();i++){
                        mList.get(i).isSelected=false;
                    }
                    mList.get(position).isSelected = true;
                    // A full redraw is needed because the previous highlight may be on any row.
                    notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;
        public ViewHolder(@NonNull View view) {
            super(view);
            mTextView = view.findViewById(R.id.txt_name);
        }

    }
}
