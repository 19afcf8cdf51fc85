/*
 * Renders chat rows in the anchor color scheme. It also offers a helper that resizes a ListView to
 * fit its rows. getView builds each row as name, colon and message, escaped and wrapped in font
 * colors. setListViewBasedOnChildren measures every row of the list's current adapter to choose
 * the list width and limits its height. bindListView only stores a ListView reference in
 * mListView.
 */
package cn.dalrizo.live.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalrizo.live.R;

import com.priderex.common.Utils.ScreenHelper;
import com.priderex.common.Utils.UIUtils;

import java.util.List;

public class AudienceChatFullAdapter extends ArrayAdapter<AudienceChatFullAdapter.ChatHolder> {

    public static class ChatHolder {
        public String name;
        public String message;

        public ChatHolder(String name, String message) {
            this.name = name;
            this.message = message;
        }
    }

    private ListView mListView;

    public AudienceChatFullAdapter(Context context, List<ChatHolder> data) {
        super(context, R.layout.item_anchor_chat, data);

    }

    public void bindListView(ListView listView) {
        mListView = listView;
    }

    /**
     * The list must already have an adapter, or the method returns without touching the layout.
     * The adapter it reads is whatever listView holds, which may be a different adapter.
     */
    public void setListViewBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int maxWidth = 0;
        // widest item plus padding, capped at half the screen width
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural, unwrapped width. For example, with 20dp equal to 60px and a 1080px-wide
            // screen, a 400px row yields 460. A 700px row yields 760, which is cut to 540. With no
            // rows, maxWidth stays 0.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            listItem.getMeasuredHeight();

            int v = listItem.getMeasuredWidth() + UIUtils.dip2px(getContext(),20);
            if(v>maxWidth){
                maxWidth=v;
            }
            if(maxWidth > ScreenHelper.getScreenWidth(getContext())/2)
                maxWidth=(int) ScreenHelper.getScreenWidth(getContext())/2;
        }

        // Height only shrinks: a value above 180dp is reduced to 180dp. MATCH_PARENT and
        // WRAP_CONTENT are negative constants, so they pass through unchanged. The width is then
        // always overwritten with the measured maximum.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params.height > UIUtils.dip2px(getContext(),180))
            params.height = UIUtils.dip2px(getContext(),180);
        params.width=maxWidth;
        listView.setLayoutParams(params);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Each call inflates a fresh item_anchor_chat row and fills its txt_content view. A null
        // name drops both the name and the colon.
        ChatHolder chatHolder = getItem(position);
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_anchor_chat, null);
        TextView txtContent = (TextView) convertView.findViewById(R.id.txt_content);
        String content = "";
        // name and message are plain text, escape them before building the markup
        if (chatHolder.name != null) {
            content += "<font color='#8CE6FE'>" + TextUtils.htmlEncode(chatHolder.name) + "</font>";
        }
        if (!"".equals(content)) {
            content += "<font color='#8CE6FE'>: </font>";
        }
        if (chatHolder.message != null) {
            content += "<font color='#FFFFFF'>" + TextUtils.htmlEncode(chatHolder.message) + "</font>";
        }

        txtContent.setText(Html.fromHtml(content));

        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }


}
