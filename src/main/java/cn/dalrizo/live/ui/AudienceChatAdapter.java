/*
 * Renders audience chat rows with a blue name and dark message text on the same name-colon-message
 * pattern. Each ChatHolder supplies one row through getView, which inflates item_audience_chat
 * itself. The layout id passed to the superclass is therefore not what rows display. The
 * constructor's list backs the adapter, so changes to it appear after notifyDataSetChanged.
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

public class AudienceChatAdapter extends ArrayAdapter<AudienceChatAdapter.ChatHolder> {


    private List<AudienceChatAdapter.ChatHolder> mData;

    public AudienceChatAdapter(Context context, List<AudienceChatAdapter.ChatHolder> data) {
        super(context, R.layout.item_anchor_chat, data);
        mData = data;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // getItem reads from the list passed to the constructor. A name such as "Ann" with message
        // "ok" becomes "Ann: ok". The separator is added only when a name was present.
        ChatHolder chatHolder = getItem(position);
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_audience_chat, null);
        TextView txtContent = convertView.findViewById(R.id.txt_content);
        String content = "";
        // name and message are plain text, escape them before building the markup
        if (chatHolder.name != null) {
            content += "<font color='#2696FF'>" + TextUtils.htmlEncode(chatHolder.name) + "</font>";
        }
        if (!"".equals(content)) {
            content += "<font color='#2696FF'>: </font>";
        }
        if (chatHolder.message != null) {
            content += "<font color='#333333'>" + TextUtils.htmlEncode(chatHolder.message) + "</font>";
        }

        // Escaping happened before this point, so only the font colors built above are interpreted
        // as markup.
        txtContent.setText(Html.fromHtml(content));

        return convertView;
    }

    //消息
    public static class ChatHolder {
        public String name;
        public String message;

        public ChatHolder(String name, String message) {
            this.name = name;
            this.message = message;
        }
    }
}
