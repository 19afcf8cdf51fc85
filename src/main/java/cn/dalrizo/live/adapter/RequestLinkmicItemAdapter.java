/*
 * Lists users' requests, shown by nickname, each row with an agree and a reject button. A tap
 * calls the matching listener method with the row position and that row's UserBean, and records an
 * analytics click either way. No method of this class changes the list after construction, so the
 * positions passed back index into the adapter's own copy.
 */
package cn.dalrizo.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.R;

import com.zalbenex.beans.UserBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RequestLinkmicItemAdapter extends RecyclerView.Adapter<RequestLinkmicItemAdapter.ViewHolder> {

    List<UserBean> mList = new ArrayList<>();
    Context mContext;
    LayoutInflater mLayoutInflater ;


    public RequestLinkmicItemAdapter(Context context, List<UserBean> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Copies the user references; later changes to the caller's list don't show here.
        mList.addAll(list);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private RequestLinkmicItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onAgreeClick(int position,UserBean user);
        void onRejectClick(int position,UserBean user);
    }

    public void setOnItemClickListener(RequestLinkmicItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.request_linkmic_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the nickname is bound; the row shows no other UserBean field.
        holder.mTextView.setText(mList.get(position).getNickName());

        holder.mBtnAgreeLinkmic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) {
                    // Position and user both come from the position captured when this row was
                    // bound.
                    listener.onAgreeClick(position,mList.get(position));
                }
                // The analytics click is recorded even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        holder.mBtnRejectLinkmic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) {
                    // Mirrors the agree button: same position and user, but the reject callback.
                    listener.onRejectClick(position,mList.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Finds the name and the two buttons once per inflated row so binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;
        private Button mBtnAgreeLinkmic,mBtnRejectLinkmic;
        public ViewHolder(@NonNull View view) {
            super(view);
            mTextView = view.findViewById(R.id.txt_request_name);
            mBtnAgreeLinkmic = view.findViewById(R.id.btn_linkmic_agree_connect);
            mBtnRejectLinkmic = view.findViewById(R.id.btn_linkmic_reject_connect);
        }

    }
}
