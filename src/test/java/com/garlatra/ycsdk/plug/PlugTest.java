/*
 * Checks what the plug layer does around a launched game: push registration and stats beacons sent
 * to the server's paths, share results shown as toasts, lifecycle calls reaching the Baidu proxy
 * and the push plug, and a plug whose class cannot be loaded. Each test starts from launch() and
 * reads logs and requests through the GameTestBase helpers.
 */
package com.garlatra.ycsdk.plug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bojoy.share.BojoyShare;
import com.bojoy.share.callback.IShareCallBack;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.plug.impl.collect.Collect;
import com.welnoria.dragon.GameTestBase;
import com.welnoria.fire.MyPlatform;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import host.GameLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlugTest extends GameTestBase {

    /**
     * Each launch sends one /_s.gif, while /_a.gif goes out on the first run and again only once
     * the stored "oldcode" in the "config" preferences differs. So three launches give activation
     * counts 1, 1, 2, and the third activation carries th=0.9.
     */
    @Test
    public void startRegistersPushAndSendsActivationOnlyOnFirstRunOrNewVersion() throws Exception {
        launch();
        assertEquals(1, logged("XGPush", "registered account 860000000000001 token "));
        assertTrue(requests("/xg").get(0).contains("token=" + ReflectionHelpers.getStaticField(
                com.tencent.android.tpush.XGPushManager.class, "token")));
        String activation = requests("/_a.gif").get(0);
        // On the first run no old code is stored yet, so th is sent empty, seen as "th=&".
        assertTrue(activation, activation.contains("th=&") && activation.contains("i=860000000000001"));
        assertEquals(1, requests("/_s.gif").size());

        launch();
        assertEquals(1, requests("/_a.gif").size());
        assertEquals(2, requests("/_s.gif").size());

        // Writing an older code by hand makes the next launch look like a version change; commit()
        // rather than apply() so it is stored before launch() reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("oldcode", "0.9").commit();
        launch();
        List<String> activations = requests("/_a.gif");
        assertEquals(2, activations.size());
        assertTrue(activations.get(1).contains("th=0.9&"));
    }

    /**
     * Login sends one /_l.gif with the uid, role creation one /_c.gif, and entering the game a
     * second /_l.gif with the role fields set by fillRole. A level change sends neither, so the
     * counts stay at 2 and 1.
     */
    @Test
    public void loginAndRoleEventsReachTheStatsHost() throws Exception {
        launch();
        play("LOGIN ok");
        String uid = YCSDK.getInstance().getUser().getUid();
        assertTrue(requests("/_l.gif").get(0).contains("p=" + uid + "&"));
        fillRole();
        play("CREAT_ROLE_INFO");
        String register = requests("/_c.gif").get(0);
        assertTrue(register, register.contains("r=r1&") && register.contains("s=s1&"));
        play("ENTERGAME_ROLE_INFO");
        String login = requests("/_l.gif").get(1);
        assertTrue(login, login.contains("rn=Hero") && login.contains("rl=12") && login.contains("un=Dragons"));
        play("CHANGLEVEL_ROLE_INFO");
        assertEquals(2, requests("/_l.gif").size());
        assertEquals(1, requests("/_c.gif").size());

        // A role with a null union name is refused with a toast and sends no /_c.gif, so the count
        // stays at 1.
        MyPlatform.getGameRoleInfo().setUnionName(null);
        play("CREAT_ROLE_INFO");
        assertEquals("所传角色参数不符合要求，请参照文档传递！！！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests("/_c.gif").size());
    }

    @Test
    public void statsEventWithANullValueIsDropped() throws Exception {
        launch();
        Collect.getInstance().registerApplication(null, "r1", "2.3.8", "s1");
        // settle() lets any queued send run first, so the empty list shows the event was dropped
        // rather than still pending.
        GameLauncher.settle();
        assertTrue(requests("/_c.gif").isEmpty());
    }

    /**
     * The game's SHARE op opens a chooser whose wrapped send intent carries the subject and text.
     * The success toast follows at once.
     */
    @Test
    public void shareHandsTheGamesTextToTheChooserAndAnswersTheGame() throws Exception {
        launch();
        play("SHARE");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("测试", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("这里是分享测试内容 https://www.baidu.com", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // The callback kept on the share singleton is called directly to reach the cancel and
        // error answers. Success, cancel and error give one toast each, hence the count of 3.
        IShareCallBack answer = ReflectionHelpers.getField(BojoyShare.getdefault(), "callback");
        answer.onCancel();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        answer.onError("no app");
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void lifecycleReachesTheProxyAndThePlugsAfterInit() throws Exception {
        launch();
        game.pause();
        assertEquals(1, logged("BDGameSDK", "ad page pause"));
        assertEquals(1, logged("BDGameSDK", "onPause"));
        game.resume();
        assertEquals(1, logged("BDGameSDK", "analytics resume"));
        assertEquals(1, logged("BDGameSDK", "onResume"));
        // Only one stop and one destroy happen, so those counts are 1 here. The second pause is
        // not checked.
        game.pause().stop().destroy();
        assertEquals(1, logged("BDGameSDK", "ad page stop"));
        assertEquals(1, logged("BDGameSDK", "ad page destroy"));
        assertEquals(1, logged("XGPush", "unregistered"));
    }

    @Test
    public void plugWhoseLibraryIsMissingIsSkipped() throws Exception {
        Activity fire = launch();
        // The first name is a class that is not on the classpath, so createPlug returns null and
        // logs its failure once. The argument array holds the activity and then four nulls.
        assertNull(YCSDKPlug.createPlug("com.example.Missing", "com.garlatra.ycsdk.plug.impl.PlugXg",
                new Object[]{fire, null, null, null, null}));
        assertEquals(1, logged("YCSDKPlug", "未找到相关类文件，插件生成失败"));
    }
}
