/*
 * Shows one row's action buttons from a list of LiveManageButtonBean, styling each by its id and
 * reporting taps to a listener with the button's index and id. Id -1 hides the button, id 4 gets a
 * grey background, and id 3 is grey and blocked or blue and active depending on isReserveStar;
 * other ids keep the layout's own style. LiveManageAdapter builds one instance per room row and
 * forwards its taps.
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

import com.google.gson.Gson;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.bean.LiveManageButtonBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveManageButtonAdapter extends RecyclerView.Adapter<LiveManageButtonAdapter.ViewHolder> {

    List<LiveManageButtonBean> mList = new ArrayList<>();
    int classify = -1;
    Context mContext;
    LayoutInflater mLayoutInflater ;


    public LiveManageButtonAdapter(Context context, List<LiveManageButtonBean> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Copies the bean references into the adapter's own list; later changes to the caller's
        // list don't show here.
        mList.addAll(list);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private LiveManageButtonAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position,int id);
    }

    public void setOnItemClickListener(LiveManageButtonAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.live_item_button_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(mList.get(position).id==-1){
            holder.mBtn.setVisibility(View.GONE);
        }else if(mList.get(position).id==4){
            holder.mBtn.setBackgroundResource(R.drawable.common_gray_bg_50dp);
            holder.mBtn.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
        }else if(mList.get(position).id==3){
            LogUtils.Companion.e(new Gson().toJson(mList.get(position)));
            if(!mList.get(position).isReserveStar) {
                holder.mBtn.setBackgroundResource(R.drawable.common_gray_bg_50dp);
                holder.mBtn.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                // setOnClickListener below makes the view clickable again, so the check in the
                // click handler is what actually stops the tap.
                holder.mBtn.setClickable(false);
            }else {
                holder.mBtn.setBackgroundResource(R.drawable.common_blue_bg_50dp);
                holder.mBtn.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                holder.mBtn.setClickable(true);
            }
        }
        holder.mBtn.setText(mList.get(position).string);

        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unreserved start button records only the analytics click and returns without
                // calling the listener.
                if(mList.get(position).id==3) {
                    if (!mList.get(position).isReserveStar) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                if(listener!=null) {
                    // Uses the position captured at bind time, so the index reported is the one
                    // the button was bound at.
                    listener.onClick(position,mList.get(position).id);
                }
                // The analytics click is recorded whether or not a listener is set.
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

        private TextView mBtn;
        public ViewHolder(@NonNull View view) {
            super(view);
            mBtn = view.findViewById(R.id.txt_button);
        }

    }
}
