/*
 * Tests the ad manager under Robolectric through MainActivity and the stub ad SDK, checking
 * MainActivity's log messages, the children of web_frame and the manager's _rewardedAd. Each test
 * clears the singleton, may set the network state, then starts the activity. The stubs answer
 * loads and initialization by posting to the main looper, so tests idle or advance that looper to
 * let answers, retries and reloads run.
 */
package com.belrenex.ffxiaoxiaonongzhuang.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.belrenex.ffxiaoxiaonongzhuang.MainActivity;
import com.belrenex.ffxiaoxiaonongzhuang.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdmobManagerTest {
    private MainActivity _activity;
    private FrameLayout _webFrame;

    @Before
    public void setUp() {
        // Clears the shared manager so each test gets a new one instead of the instance left by an
        // earlier test.
        AdmobManager._instance = null;
    }

    private void start() {
        // Runs onCreate through resume; the checks right after start show that answers posted
        // meanwhile have already run.
        _activity = Robolectric.setupActivity(MainActivity.class);
        _webFrame = _activity.findViewById(R.id.web_frame);
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Changes the state of the existing active network info, which the stub loads read when a
        // load is requested.
        shadowOf(manager.getActiveNetworkInfo()).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private String log() {
        // One message per line, so checks can match messages in order, as the reward test does.
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void startInitializesAndShowsLoadedBanner() {
        start();
        assertTrue(log().contains("onInitializationComplete"));
        assertEquals(1, _webFrame.getChildCount());
        assertTrue(_webFrame.getChildAt(0) instanceof AdView);
        assertNotNull(AdmobManager.getInstance()._rewardedAd);
        ShadowLog.clear();
        AdmobManager.getInstance().initialize(_activity);
        assertFalse(log().contains("onInitializationComplete"));
        // The second completion is posted, so it is logged only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log().contains("onInitializationComplete"));
    }

    @Test
    public void bannerHidesAndShowsOnce() {
        start();
        AdmobManager manager = AdmobManager.getInstance();
        manager.hideBanner();
        assertEquals(0, _webFrame.getChildCount());
        assertFalse(manager.getIsBannerShow());
        manager.showBanner();
        // A second call adds no view: the frame keeps one child.
        manager.showBanner();
        assertEquals(1, _webFrame.getChildCount());
        assertTrue(manager.getIsBannerShow());
    }

    @Test
    public void rewardedShowGivesRewardAndLoadsNext() {
        start();
        AdmobManager manager = AdmobManager.getInstance();
        RewardedAd shown = manager._rewardedAd;
        manager.showRewardedVideo();
        // The stub calls reward and dismiss synchronously, so both lines are adjacent before any
        // idling.
        assertTrue(log().contains("onUserEarnedReward 1 Reward\nonRewardedDismissedFullScreenContent\n"));
        // Idling runs the posted answer of the next load; a different instance shows the used ad
        // was replaced.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager._rewardedAd);
        assertNotSame(shown, manager._rewardedAd);
    }

    @Test
    public void bannerWithoutNetworkFailsAndRetriesAfterBackOff() {
        setNetwork(false);
        start();
        assertTrue(log().contains("onBannerFailedToLoad 2 Network error."));
        assertEquals(0, _webFrame.getChildCount());
        setNetwork(true);
        // No banner after one second but one after two: the retry fires later than 1 s and no
        // later than 2 s after the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, _webFrame.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, _webFrame.getChildCount());
    }

    @Test
    public void rewardedNotLoadedReportsNotReadyAndLoads() throws InterruptedException {
        setNetwork(false);
        start();
        AdmobManager manager = AdmobManager.getInstance();
        setNetwork(true);
        manager.showRewardedVideo();
        // Waits up to 100 × 20 ms, two seconds, for the report before checking it.
        for (int i = 0; i < 100 && !log().contains("onRewardedFailedToShowFullScreenContent"); i++) {
            Thread.sleep(20);
        }
        assertTrue(log().contains("onRewardedFailedToShowFullScreenContent 1001 The rewarded ad wasn't ready yet. true"));
        assertFalse(log().contains("onUserEarnedReward"));
        // With the network back, idling lets a new load succeed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager._rewardedAd);
    }

    @Test
    public void rewardedShowOnFinishingActivityReportsFailure() {
        start();
        // A finishing activity makes the stub's show fail with code 3 and no reward; isNotReady is
        // false because an ad had loaded.
        _activity.finish();
        AdmobManager.getInstance().showRewardedVideo();
        assertTrue(log().contains("onRewardedFailedToShowFullScreenContent 3 The app is not in the foreground. false"));
        assertFalse(log().contains("onUserEarnedReward"));
    }
}
