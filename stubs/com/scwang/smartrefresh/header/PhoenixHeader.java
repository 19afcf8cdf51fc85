/*
 * Stand-in for SmartRefreshLayout 1.x's header module (com.scwang.smartrefresh.header), which no
 * registry here serves: the header a SmartRefreshLayout shows above its content while refreshing,
 * here a plain band of the header's colour.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PhoenixHeader extends View {

    public PhoenixHeader(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x34, 0x98, 0xdb));
    }
}
