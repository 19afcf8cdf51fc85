package com.xiaomi.onetrack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;

import com.xiaomi.onetrack.config.ConfigManager;
import com.xiaomi.onetrack.config.RetryPolicy;
import com.xiaomi.onetrack.core.AppContext;
import com.xiaomi.onetrack.core.EventInfo;
import com.xiaomi.onetrack.crypto.AesCipher;
import com.xiaomi.onetrack.crypto.DigestUtil;
import com.xiaomi.onetrack.db.EventDatabase;
import com.xiaomi.onetrack.db.executor.Scheduler;
import com.xiaomi.onetrack.event.parse.Event;
import com.xiaomi.onetrack.event.parse.ParsedEventInfo;
import com.xiaomi.onetrack.schedule.UploadScheduler;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.oaid.OaidClient;
import com.xiaomi.onetrack.util.oaid.aidl.IOaidService;
import com.xiaomi.onetrack.util.oaid.aidl.IOpenId;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** OneTrack's logic that works although its strings are hidden, and the hidden parts failing without a crash. */
@RunWith(RobolectricTestRunner.class)
public class OneTrackTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Logger.DEBUG = false;
    }

    private static Handler uploadHandler() throws Exception {
        Field field = UploadScheduler.class.getDeclaredField("handler");
        field.setAccessible(true);
        return (Handler) field.get(UploadScheduler.getInstance());
    }

    @Test
    public void uploadIsScheduledOnceAndRunsAfterItsDelay() throws Exception {
        UploadScheduler scheduler = UploadScheduler.getInstance();
        Handler handler = uploadHandler();

        scheduler.scheduleUpload(false);
        assertFalse("a non-immediate request queues nothing", handler.hasMessages(0));

        scheduler.scheduleUpload(true);
        assertTrue(handler.hasMessages(0));
        // triggerNow() would upload at once (priority 0 has no delay), but an upload already queued is kept as is
        scheduler.triggerNow();
        shadowOf(handler.getLooper()).idleFor(Duration.ofMillis(900));
        assertTrue("still waiting for its 1 s delay", handler.hasMessages(0));
        shadowOf(handler.getLooper()).idleFor(Duration.ofMillis(200));
        assertFalse("ran once the second passed", handler.hasMessages(0));

        scheduler.triggerNow();
        shadowOf(handler.getLooper()).idle();
        assertFalse("with nothing queued, triggerNow runs at once", handler.hasMessages(0));
    }

    @Test
    public void uploadIntervalsDefaultPerPriorityWithoutServerConfig() {
        Map<Integer, Integer> expected = new HashMap<>();
        expected.put(1, 1000);
        expected.put(2, 15000);
        expected.put(3, 900000);
        assertEquals(expected, ConfigManager.getIntervals());
        assertEquals(15000L, RetryPolicy.getDelay(2));
        assertEquals(0L, RetryPolicy.getDelay(0));
    }

    @Test
    public void failedEventIsRetriedAfterItsLevelsIntervalAndAtMostFourTimes() {
        EventDatabase db = EventDatabase.getInstance();
        long now = 10_000_000L;
        assertTrue("never tried: due at once", db.isRetryDue(now, now, 0));
        long wait = RetryPolicy.getRetryInterval(0);
        assertFalse(db.isRetryDue(now, now - wait + 1, 1));
        assertTrue(db.isRetryDue(now, now - wait, 1));
        assertTrue("the clock may have moved back", db.isRetryDue(now, now + wait, 1));
        assertFalse(db.isRetryDue(now, now - RetryPolicy.getRetryInterval(2) + 1, 3));
        assertFalse("four tries are the most", db.isRetryDue(now, 0, 4));
    }

    @Test
    public void oaidIsNeverReadOnTheMainThread() {
        assertEquals("", OaidClient.getInstance().getOaid(AppContext.getContext()));
        Logger.DEBUG = true;
        try {
            OaidClient.getInstance().getOaid(AppContext.getContext());
            fail("in debug a main-thread read throws");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void digestHexHasLowerAndUpperCase() {
        byte[] bytes = {0x0f, (byte) 0xa0, 0x7c};
        assertEquals("0fa07c", DigestUtil.toHexString(bytes, true));
        assertEquals("0FA07C", DigestUtil.toHexString(bytes, false));
    }

    @Test
    public void hiddenStringsStopQueueAndKeyExchangeQuietly() throws Exception {
        EventDatabase db = EventDatabase.getInstance();
        db.addEvent(new EventInfo.Builder().setEventName("open").setAppId("app")
                .setProperties(new JSONObject().put("k", 1)).setSendTime(1L).build());
        CountDownLatch written = new CountDownLatch(1);
        Scheduler.post(written::countDown);
        assertTrue(written.await(30, TimeUnit.SECONDS));
        // the database has no name, table or columns: nothing is stored and a query gives no batch
        assertEquals(0L, db.getEventCount());
        assertNull(db.queryEvents());
        // the key exchange is skipped: no request, two empty values
        assertArrayEquals(new String[]{"", ""}, com.xiaomi.onetrack.crypto.ConfigManager.getInstance().updateValues());
    }

    @Test
    public void subEventKeepsTheEventsNameAndChannel() throws Exception {
        ParsedEventInfo info = new ParsedEventInfo("open", "com.app", "store", "{}");
        info.parseEvents(new JSONObject().put(EventInfo.EventKeys.KEY_EXTRA, new JSONArray().put("com.other")));
        Event event = info.getEvents().get(0);
        assertEquals("open", event.getEventName());
        assertEquals("store", event.getChannel());
    }

    @Test
    public void oaidServiceThatDiedLeavesEachParcelPooledOnce() {
        IBinder dead = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[]{IBinder.class},
                (proxy, method, args) -> {
                    throw new DeadObjectException();
                });
        IOaidService service = new IOaidService.OaidProxy(dead);
        assertNull(service.getOaid());
        assertFalse(service.isOaidTrackLimited());
        // Android refuses a parcel recycled twice with a "recycle twice?" wtf; older versions pooled it twice
        assertTrue(ShadowLog.getLogsForTag("Parcel").isEmpty());
    }

    @Test
    public void oaidServiceIsAskedForTheLimitByItsOwnCode() {
        // a two-method service as AIDL numbers it: getOaid is 1, isOaidTrackLimited 2 (a boolean goes as 1 or 0)
        boolean[] limited = {false};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("the-oaid");
                } else if (code == 2) {
                    reply.writeInt(limited[0] ? 1 : 0);
                }
                return true;
            }
        };
        IOaidService proxy = new IOaidService.OaidProxy(service);
        assertEquals("the-oaid", proxy.getOaid());
        assertFalse(proxy.isOaidTrackLimited());
        limited[0] = true;
        assertTrue(proxy.isOaidTrackLimited());
    }

    @Test
    public void openIdProxySendsItsArgumentAndItsBinder() {
        IOpenId.OpenIdStub service = new IOpenId.OpenIdStub() {
            public String getOaid() { return null; }
            public String getVaid() { return null; }
            public String getAaid(String pkgName) { return "aaid of " + pkgName; }
            public String getSubOid(String list) { return "suboid of " + list; }
            public boolean isTrackLimited() { return false; }
            public IBinder asBinder() { return this; }
        };
        IOpenId proxy = IOpenId.OpenIdStub.asInterface(service);
        assertEquals("aaid of com.app", proxy.getAaid("com.app"));
        assertEquals("suboid of com.app:ab12", proxy.getSubOid("com.app:ab12"));
        assertSame(service, proxy.asBinder());
    }

    @Test
    public void failedDecryptGivesEmptyText() {
        assertEquals("", AesCipher.decryptFromHex("00112233445566778899aabbccddeeff", "a wrong key"));
        assertEquals("", AesCipher.decryptFromBase64("ABEiM0RVZneImaq7zN3u_w", "a wrong key"));
    }

    @Test
    public void failedEncryptGivesEmptyBase64() {
        assertEquals("", AesCipher.encryptToBase64("text", "a wrong key"));
    }
}
