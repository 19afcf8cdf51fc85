package cn.dalrizo.live;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.ui.HistoryLiveActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priderex.common.bean.HistoryLiveResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The anchor's past live sessions, as the server keeps them, fill the history list. */
@RunWith(RobolectricTestRunner.class)
public class LiveHistoryTest {

    @Test
    public void theHistoryListsTheAnchorsEndedSessions() throws Exception {
        LiveTestBackend.start();
        // 王老师 (user 1) ended "期中复习" in his room 2 (seed.json)
        LiveTestBackend.signIn("13800000001", "secret1");
        HistoryLiveActivity history = Robolectric.buildActivity(HistoryLiveActivity.class).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) history.findViewById(R.id.rcy_base)).getAdapter();
        LiveTestBackend.await(() -> !list.getData().isEmpty());
        assertEquals(1, list.getData().size());
        assertEquals("期中复习", ((HistoryLiveResultBean.LiveItemBean) list.getData().get(0)).liveTitle);
        // it ran from 19:00 to 20:00, shown as the anchor's live timer counts
        assertEquals("01:00:00", ((HistoryLiveResultBean.LiveItemBean) list.getData().get(0)).duration);
    }
}
