/*
 * Checks the login path end to end: the waiting dialog, the server check of Baidu's token, the
 * user passed to the game library, the real-name prompt, and errors from cancel, refusal or a
 * broken network. It also covers a newer server version, logout, account switches, exit and ops
 * that should do nothing. The server's recorded requests, log lines, toasts and a recording
 * listener are used to check each case.
 */
package com.welnoria.dragon;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.weidget.impl.YCCriProgressDialog;
import com.garlatra.ycsdk.ycsdkstep.YCSDKRzType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.GameLauncher;
import host.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends GameTestBase {

    @Test
    public void loginHandsTheServersUserToTheGame() throws Exception {
        launch();
        GameLauncher.perform("LOGIN");
        Dialog waiting = ShadowDialog.getLatestDialog();
        // settle() would run the whole login and hide the dialog, so main-looper tasks run one at
        // a time, up to 10, until the progress dialog is showing.
        for (int i = 0; i < 10 && !(waiting instanceof YCCriProgressDialog && waiting.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            waiting = ShadowDialog.getLatestDialog();
        }
        assertTrue(waiting instanceof YCCriProgressDialog && waiting.isShowing());
        GameLauncher.settle();
        assertFalse(waiting.isShowing());
        play("ok");
        // The /login request carries the access token that Baidu issued.
        assertTrue(requests("/login").get(0).contains("token=" + BDGameSDK.getLoginAccessToken()));
        YCSDKUserInfo user = YCSDK.getInstance().getUser();
        assertTrue(user.getToken().startsWith("yct"));
        assertEquals(1, logged("MyPlatform", "pfLoginRequest uid=" + user.getUid() + " token=" + user.getToken()
                + " passport=" + user.getPassport() + " type=1"));
        // no real-name record at Baidu: the real-name op is queued and run
        assertEquals(1, logged("0未填写实名信息", "请先实名制"));
    }

    @Test
    public void realNamePromptOnlyWithoutAnAdultOrMinorRecord() {
        // The activity is built without launching it, with its static handler on the main looper,
        // so ycsdkLoginSuccess can be called directly.
        Fire fire = new Fire();
        Fire.myHandler = new android.os.Handler(Looper.getMainLooper());
        YCSDKUserInfo user = new YCSDKUserInfo();
        Map<String, String> login = new HashMap<>();
        login.put("uid", "7");
        login.put("token", "t");
        login.put("passport", "");
        user.setParams(login);
        for (YCSDKRzType rz : YCSDKRzType.values()) {
            user.setRzType(rz);
            fire.ycsdkLoginSuccess(user);
            // Only NOT_FILL queues the real-name message. It is removed after each value so the
            // next value starts from an empty queue.
            assertEquals(rz.name(), rz == YCSDKRzType.NOT_FILL, Fire.myHandler.hasMessages(Fire.WHAT_SHOW_REALNAME));
            Fire.myHandler.removeMessages(Fire.WHAT_SHOW_REALNAME);
        }
        // an empty passport falls back to the uid
        assertEquals(3, logged("MyPlatform", "pfLoginRequest uid=7 token=t passport=7 type=1"));
    }

    @Test
    public void cancelledLoginNeverReachesTheServer() throws Exception {
        launch();
        play("LOGIN cancel");
        assertEquals(1, logged("PjLog", "proxyLoginError回调给游戏"));
        assertTrue(requests("/login").isEmpty());
        assertEquals(0, logged("MyPlatform", "pfLoginRequest"));
    }

    @Test
    public void refusedLoginShowsTheServersMessageOnly() throws Exception {
        launch();
        // A uid with an empty channel token makes the server refuse the login.
        ReflectionHelpers.setStaticField(BDGameSDK.class, "loginUid", "1");
        ReflectionHelpers.setStaticField(BDGameSDK.class, "accessToken", "");
        List<String> heard = listenInsteadOfTheGame();
        play("LOGIN");
        assertEquals("登录验证失败：渠道 token 为空", ShadowToast.getTextOfLatestToast());
        // The listener hears exactly one call, the error with the server's message.
        assertEquals(Arrays.asList("ycsdkLoginError[登录验证失败：渠道 token 为空]"), heard);
    }

    @Test
    public void unreachableServerIsALoginError() throws Exception {
        launch();
        List<String> heard = listenInsteadOfTheGame();
        String port = System.getProperty("http.proxyPort");
        // Port 1 points the proxy at nothing, so the LOGIN request fails and the game hears one
        // login error.
        System.setProperty("http.proxyPort", "1");
        play("LOGIN");
        assertEquals(1, heard.size());
        System.setProperty("http.proxyPort", port);
        play("LOGIN");
        // With the port restored LOGIN succeeds; breaking it again before "ok" makes the later
        // request fail, so there are two network-error logs and two login errors.
        System.setProperty("http.proxyPort", "1");
        play("ok");
        assertEquals(2, logged("YCSDK", "网络连接异常,请检查网络后重试！"));
        assertEquals(2, heard.size());
        assertTrue(heard.toString(), heard.get(0).startsWith("ycsdkLoginError[") && heard.get(1).startsWith("ycsdkLoginError["));
    }

    @Test
    public void newerVersionOffersTheDownloadInsteadOfLogin() throws Exception {
        server.stop();
        // A server at 1.0.1 reports a version newer than the game's, so LOGIN shows an update
        // dialog instead of logging in.
        server = new SdkServer("1.0.1");
        server.useAsProxy();
        launch();
        play("LOGIN");
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.0.1，请更新后进入游戏", shadowOf(update).getMessage());
        play("ok");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://sdk.example/download/dragon-1.0.1.apk", download.getDataString());
        // Confirming opens the download and leaves the same dialog as the latest one, and no Baidu
        // login takes place.
        assertSame(update, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(BDGameSDK.isLogined());
    }

    @Test
    public void logoutSwitchAndEndedSessionLogTheGameOut() throws Exception {
        launch();
        // LOGOUT, SWITCH_ACCOUNT and Baidu's session-invalid callback each log the game out once,
        // giving counts 1, 2 and 3.
        play("LOGIN ok LOGOUT");
        assertEquals(1, logged("MyPlatform", "pfLogout"));
        assertFalse(BDGameSDK.isLogined());
        play("LOGIN ok SWITCH_ACCOUNT");
        assertEquals(2, logged("MyPlatform", "pfLogout"));
        play("LOGIN ok");
        IResponse<Void> sessionInvalid = ReflectionHelpers.getStaticField(BDGameSDK.class, "sessionInvalidListener");
        sessionInvalid.onResponse(0, "session invalid", null);
        assertEquals(3, logged("MyPlatform", "pfLogout"));
    }

    @Test
    public void accountSwitchInBaidusFloatViewLogsTheGameOut() throws Exception {
        // Baidu kept a session from an earlier start, so login reuses it
        ReflectionHelpers.setStaticField(BDGameSDK.class, "changeAccountListener", null);
        ReflectionHelpers.setStaticField(BDGameSDK.class, "loginUid", "100000001");
        ReflectionHelpers.setStaticField(BDGameSDK.class, "accessToken", "kept");
        launch();
        play("LOGIN");
        switchBaiduAccount("100000002");
        assertEquals(1, logged("MyPlatform", "pfLogout"));
        // the game logs in again on the new session; switching back logs out, picking it again does not
        play("LOGIN");
        switchBaiduAccount("100000001");
        assertEquals(2, logged("MyPlatform", "pfLogout"));
        play("LOGIN");
        // Switching to the uid the session already has is not a change, so the logout count stays
        // at 2.
        switchBaiduAccount("100000001");
        assertEquals(2, logged("MyPlatform", "pfLogout"));
    }

    private static void switchBaiduAccount(String uid) throws Exception {
        ReflectionHelpers.setStaticField(BDGameSDK.class, "loginUid", uid);
        IResponse<Void> changeAccount = ReflectionHelpers.getStaticField(BDGameSDK.class, "changeAccountListener");
        changeAccount.onResponse(0, "", null);
        GameLauncher.settle();
    }

    @Test
    public void exitSendsTheAppToTheDesktop() throws Exception {
        launch();
        play("EXIT_GAME");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void channelExtrasBreakNothing() throws Exception {
        launch();
        int dialogs = ShadowDialog.getShownDialogs().size();
        // These channel ops show no dialog and no toast, and send no /version request.
        play("USER_HOME SHOW_REALNAME SHOW_ADDICTIONQUERY SHOW_ANNOUNCEMENT CHECKVERSION UPDATE_SCORE");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(requests("/version").isEmpty());
    }
}
