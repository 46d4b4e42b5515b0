/*
 * Exercises the ads library under a plain Application rather than the app's own, so only the
 * library's code sets up its state. setUp starts ApiServer on a free port and points the shared
 * AdsBusinessManager at it, and tearDown stops it. fetchConfig and received turn the library's
 * asynchronous calls into blocking waits: a latch for the config callback, and polling of what the
 * server recorded. The tests cover rewarded quotas per entrance, a listener given to the loading
 * dialog late, the request ids of overlapping PUTs, the error code for a bad URL, and an MREC
 * shown again after destroyAd.
 */
package com.elmelio.library.google.admob.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.elmelio.library.ads.applovin.manager.MrecAdManager;
import com.elmelio.library.ads.applovin.config.PriceType;
import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.entity.AdsSdkConfig;
import com.elmelio.library.google.admob.business.network.HttpManager;
import com.elmelio.library.google.admob.business.network.RequestCallback;
import com.elmelio.library.google.admob.business.network.ResponseCallback;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The ads library against the stand-in API server: the config comes from the server through the
 * signed requests of HttpRequestManager/HttpManager, and the library's own quota rules decide
 * whether a rewarded ad is requested (the request and the daily-limit report reach the server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsBusinessManagerTest {

    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0, Paths.get("stubs/server/config.json"), Paths.get("target/apiserver-test-received.jsonl"));
        app = RuntimeEnvironment.getApplication();
        // AdsBusinessManager is a shared instance, so its context and host are set again before
        // each test.
        AdsBusinessManager.getInstance().setContext(app);
        AdsBusinessManager.getInstance().getAdApi().setHost("http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Blocks up to 10 seconds for the callback; returns the body on success and null on failure or
     * error, which the caller then asserts on.
     */
    private String fetchConfig() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> body = new AtomicReference<>();
        AdsBusinessManager.getInstance().fetchConfig(app, new RequestCallback() {
            @Override
            public void onFailure(Message msg, long qrsCode) {
                done.countDown();
            }

            @Override
            public void onStart(long qrsCode) {
            }

            @Override
            public void onError(String msg, long qrsCode) {
                done.countDown();
            }

            @Override
            public void onSuccess(String response, long qrsCode) {
                body.set(response);
                done.countDown();
            }
        });
        assertTrue("no answer to the config request", done.await(10, TimeUnit.SECONDS));
        return body.get();
    }

    /** Waits until the server holds a request on this path whose body contains the text. */
    private boolean received(String path, String text) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 seconds; returns true as soon as any recorded
        // body on the path contains the text, false after the last round.
        for (int i = 0; i < 100; i++) {
            for (ApiServer.Received r : server.received(path)) {
                if (r.body.contains(text)) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void configFetchIsSignedAndRewardedRequestFollowsTheDailyQuota() throws Throwable {
        String body = fetchConfig();
        assertNotNull("the config request got no 200 answer", body);
        List<ApiServer.Received> configRequests = server.received("/ads/config");
        assertEquals(1, configRequests.size());
        // Only the length of the sign header is checked, not its value.
        assertEquals(64, configRequests.get(0).header("sign").length());
        // Initialising from the fetched body means the entrance rules used below come from the
        // server's config.
        AdsBusinessManager.getInstance().initAds(JSON.parseObject(body, AdsSdkConfig.class), app);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingListener listener = new RecordingListener();

        // entrance1 (rewarded, rewardAdsTimes 2): three rewarded ads already shown today
        AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_REWARDED_AD_SUCCESS_NUM + "entrance1", 3, app);
        AdsBusinessManager.getInstance().showRewardAds(activity, 1, false, 20, false, "entrance1", listener);
        // skipCode is read with no wait, so the skip with code 5 must be reported during the
        // showRewardAds call.
        assertEquals(5, listener.skipCode);
        assertTrue("the reached limit was not reported", received("/ads/reachDailyLimit", "\"adsType\":1"));
        // The pause gives a request over the quota time to arrive; received then polls its full 5
        // seconds before returning false.
        Thread.sleep(300);
        assertFalse("a rewarded ad was requested over the quota", received("/ads/log", "\"action\":9"));

        // entrance3 (same rules): none shown today, so the ad is requested
        listener.skipCode = -1;
        AdsPrefs.getInstance().putInt(AdConstants.SP_SHOW_REWARDED_AD_SUCCESS_NUM + "entrance3", 0, app);
        AdsBusinessManager.getInstance().showRewardAds(activity, 1, false, 20, false, "entrance3", listener);
        // Each text is searched for in any log body on the path, so the two fields need not come
        // from the same request.
        assertTrue("no rewarded ad request under the quota", received("/ads/log", "\"action\":9"));
        assertTrue(received("/ads/log", "\"unitName\":\"REWARDED\""));

        // entrance17 is an interstitial entrance: no banner or MREC to show there, so it is skipped
        listener.skipCode = -1;
        // entrance17 is expected to be skipped with code 5 before any view is needed, so nulls are
        // passed for the first three arguments.
        AdsBusinessManager.getInstance().showEntranceAds(null, null, null, activity, "entrance17", listener);
        assertEquals(5, listener.skipCode);
    }

    @Test
    public void loadingDialogThatRanOutCallsALateListenerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsBusinessManager.getInstance().showLoadingDialog(activity, "", null);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);   // the countdown ends with no listener: the dialog stays
        AtomicInteger finished = new AtomicInteger();
        // A listener set after the countdown ended must still be called within the next simulated
        // second, and exactly once.
        AdsBusinessManager.getInstance().setLoadingDialogCallback(true, finished::incrementAndGet);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, finished.get());
    }

    @Test
    public void overlappingPutsAnswerTheirOwnCallers() throws InterruptedException {
        // Rebuilds the default client, so a client set by another test does not carry over.
        HttpManager.getInstance().initClient(app, null);
        Map<Long, Long> answered = new ConcurrentHashMap<>();   // caller -> request id it was given
        // Two PUTs go out back to back with request ids 1 and 2, and each callback records its own
        // caller against the id it receives. The map must end as {1=1, 2=2}; crossed answers would
        // give other pairs.
        for (long caller = 1; caller <= 2; caller++) {
            final long own = caller;
            HttpManager.getInstance().putWithCallback("http://127.0.0.1:" + server.port() + "/put", new ResponseCallback() {
                @Override
                public void onSuccess(Message message, long requestId) {
                    answered.put(own, requestId);
                }

                @Override
                public void onFailure(Message message, long requestId) {
                }

                @Override
                public void onError(Message message, long requestId) {
                    // An error also counts as an answer here, so the check is about which id
                    // reaches which caller, not about success.
                    answered.put(own, requestId);
                }
            }, RequestBody.create(MediaType.parse("application/json"), "{}"), caller);
        }
        // Waits up to 200 rounds of 20 ms for the server to record both PUTs, then 200 ms more for
        // the answers, then runs the main looper so any callbacks posted there run.
        for (int i = 0; i < 200 && server.received("/put").size() < 2; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(Map.of(1L, 1L, 2L, 2L), answered);
    }

    @Test
    public void aPostToAMalformedUrlAnswersWithAnError() throws InterruptedException {
        HttpManager.getInstance().initClient(app, null);
        List<Integer> codes = new CopyOnWriteArrayList<>();
        // The handler collects arg1 of each message on the main looper; a URL that cannot be
        // parsed must answer with one message whose arg1 is 9999.
        HttpManager.getInstance().postRequest("no url", new Handler(Looper.getMainLooper(), message -> codes.add(message.arg1)),
                RequestBody.create(MediaType.parse("application/json"), "{}"));
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of(9999), codes);
    }

    @Test
    public void anMrecShownAfterItsCacheWasClearedIsBackInItsContainer() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        MrecAdManager mrec = new MrecAdManager(activity);
        // Loads into the container, clears the ad with destroyAd, then shows it again; afterwards
        // the container must hold exactly one child.
        mrec.loadAd(container, activity, PriceType.L, 1);
        mrec.destroyAd();
        mrec.showAd();
        assertEquals(1, container.getChildCount());
    }

    /**
     * Keeps only the last skip code and ignores every other callback; -1 means no skip seen, and
     * the test resets it between steps.
     */
    private static class RecordingListener implements AdsBusinessManager.EntranceAdsListener {
        int skipCode = -1;

        @Override
        public void onAdSkipped(int code, boolean b) {
            skipCode = code;
        }

        @Override
        public void onAdFetched(String placementName, String s) {
        }

        @Override
        public void onAdStatus(int code, boolean b) {
        }

        @Override
        public void onAdEvent(String name, String placementName) {
        }

        @Override
        public void onAdReady() {
        }

        @Override
        public void onAdResult(boolean b, String name, int type, String unitId) {
        }

        @Override
        public void onAdShowFailed(String placementName, String errorMessage) {
        }

        @Override
        public void onAdClosed(String placementName, String errorMessage) {
        }

        @Override
        public void onAdFetchFailed(String placementName, String errorMessage) {
        }

        @Override
        public void onAdClicked(String placementName, String errorMessage, String unitId) {
        }

        @Override
        public void onAdShown(String placementName, String errorMessage, Bundle bundle, String unitId) {
        }

        @Override
        public void onAdEarned(String placementName, String errorMessage, boolean b, String unitId) {
        }
    }
}
