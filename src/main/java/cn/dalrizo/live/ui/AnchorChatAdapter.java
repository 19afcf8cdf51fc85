/*
 * Renders chat entries as styled single-line rows for a ListView. Each ChatHolder pairs a sender
 * name with a message, and getView turns one into colored HTML inside the row's text view. The
 * list given to the constructor is the ArrayAdapter's backing list. Entries added to that list, or
 * through add(), show up after notifyDataSetChanged.
 */
package cn.dalrizo.live.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalrizo.live.R;

import java.util.List;

public class AnchorChatAdapter extends ArrayAdapter<AnchorChatAdapter.ChatHolder> {

    private List<AnchorChatAdapter.ChatHolder> mData;

    public AnchorChatAdapter(Context context, List<AnchorChatAdapter.ChatHolder> data) {
        super(context, R.layout.item_anchor_chat, data);
        mData = data;
    }

    /**
     * Builds the markup in a fixed order: the name, then a colon separator only if the name
     * produced text, then the message. For name "Li" and message "hi" the row reads "Li: hi". A
     * null name gives just "hi" with no colon, and a null message leaves only "Li: ".
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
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

        // The name and message were escaped, so Html.fromHtml applies only the font tags built
        // here. A "<" typed in a message shows literally.
        txtContent.setText(Html.fromHtml(content));

        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    //消息
    public static class ChatHolder {
        /**
         * Either field may be null; getView skips a null part instead of printing it.
         */
        public String name;
        public String message;

        public ChatHolder(String name, String message) {
            this.name = name;
            this.message = message;
        }
    }
}
