package com.priderex.intelligence_education.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priderex.common.Utils.CacheManager;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.bean.HomePageItemBean;
import com.priderex.common.http.IntelligenceEduApiV2;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.intelligence_education.model.LiveModel;
import com.priderex.intelligence_education.ui.activity.MainActivity;
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity;
import com.zalbenex.beans.SeriesFirstItemBean;
import com.zalbenex.beans.SingleVideoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Parts of the home tab and the video page that the first commit had apart from their screens: the
 * home's cached series with their works (SeriesRunnable) and cached chosen works (CareVideoRunnable)
 * when the network fails, and the video page's tabs (TitleNavigatorAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndVideoPageHandOnsTest {
    @Before
    public void setUp() throws Exception {
        MainTabsBackend.start();
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    @Test
    public void offlineTheHomeShowsTheSeriesWithTheirWorksAndTheChosenWorksItSawLast() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment seen = MainTabsBackend.fragment(first, HomeNewFragment.class);
        MainTabsBackend.await("the series and the chosen works", () -> !series(seen).isEmpty() && !works(seen).isEmpty());
        List<String> seenSeries = series(seen);
        // the stand-in's chosen works all belong to series; the cache also holds a single work (series 0)
        // of the home's chosen works, as an earlier answer left it
        SingleVideoBean single = new SingleVideoBean();
        single.setCourseId(7);
        single.setTitle("单课：分数的意义");
        CacheManager.getIns().insertSingleVideos(List.of(single));

        // the home's content requests now find no server
        String host = System.getProperty("edu.api.host");
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("edu.api.host", "http://127.0.0.1:" + port);
        OkhttpFactory.helperMap.clear();
        LiveModel.Companion.setOkHttpHelper(OkhttpFactory.create("release", IntelligenceEduApiV2.class));
        System.setProperty("edu.api.host", host);
        OkhttpFactory.helperMap.clear();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = MainTabsBackend.fragment(again, HomeNewFragment.class);
        MainTabsBackend.await("the saved series with their works", () -> series(home).equals(seenSeries));
        MainTabsBackend.await("the saved chosen work", () -> works(home).equals(List.of("单课：分数的意义")));
    }

    /** Each series of the home's series row with the titles of its works, as "name:work,work". */
    private static List<String> series(HomeNewFragment home) {
        List<String> out = new ArrayList<>();
        HomePageItemBean row = (HomePageItemBean) home.getListBase().get(3);
        for (Object o : new ArrayList<>(row.getSeriesBeanNewWrappers().getCourseSeriesList())) {
            SeriesFirstItemBean s = (SeriesFirstItemBean) o;
            List<String> works = new ArrayList<>();
            for (SeriesFirstItemBean w : s.getList()) works.add(w.getName());
            if (works.isEmpty()) return new ArrayList<>();
            out.add(s.getName() + ":" + String.join(",", works));
        }
        return out;
    }

    private static List<String> works(HomeNewFragment home) {
        List<String> out = new ArrayList<>();
        for (Object o : new ArrayList<>(home.getListBase())) {
            if (o instanceof SingleVideoBean) out.add(((SingleVideoBean) o).getTitle());
        }
        return out;
    }

    @Test
    public void theVideoPagesLongExpandTabTakesSmallerText() {
        MainTabsBackend.signIn("13800000002", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenCourseRollBackGSYActivity.class).putExtra("courseId", "1");
        OpenCourseRollBackGSYActivity page = Robolectric.buildActivity(OpenCourseRollBackGSYActivity.class, intent).setup().get();
        List<TextView> tabs = new ArrayList<>();
        MainTabsBackend.await("the four tabs", () -> {
            tabs.clear();
            collect(page.findViewById(com.micknow.edu.R.id.magic_indicator), tabs);
            return tabs.size() == 4 && tabs.get(3).getText().toString().startsWith("拓展内容(");
        });
        // 12sp for the long "拓展内容(n)" against 14sp for the others
        assertEquals(12f / 14f, tabs.get(3).getTextSize() / tabs.get(0).getTextSize(), 0.01f);
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
