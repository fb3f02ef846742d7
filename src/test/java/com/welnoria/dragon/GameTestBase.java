/*
 * Base for the game tests: before each test it starts a server at version "1.0", routes the app's
 * requests to it, logs Baidu out and clears the YCSDK singleton, so every launch builds a new SDK.
 * Tests drive the game by op names through GameLauncher and check results by counting log lines
 * and matching the requests the server recorded.
 */
package com.welnoria.dragon;

import com.baidu.gamesdk.BDGameSDK;
import com.garlatra.ycsdk.YCSDK;
import com.welnoria.fire.MyPlatform;
import com.garlatra.ycsdk.gameinfo.GameRoleInfo;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKUserListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.GameLauncher;
import host.SdkServer;

/** Runs the game as the start command does, with a fresh SDK and server stand-in for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected SdkServer server;
    protected ActivityController<Fire> game;

    @Before
    public void startServer() throws Exception {
        server = new SdkServer("1.0");
        server.useAsProxy();
        // Baidu's login state is static and would otherwise carry over from the previous test.
        BDGameSDK.logout();
        // Clearing the singleton makes the next getInstance() create a new YCSDK, with no user or
        // listener left from an earlier test.
        ReflectionHelpers.setStaticField(YCSDK.class, "_instance", null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Fire launch() throws Exception {
        // The controller is kept in game so tests can drive pause, resume, stop and destroy.
        game = GameLauncher.launch();
        return game.get();
    }

    protected static void play(String ops) throws Exception {
        // Ops are separated by single spaces; settle() runs after each one, so "LOGIN ok"
        // completes the login before the confirmation.
        for (String op : ops.split(" ")) {
            GameLauncher.perform(op);
            GameLauncher.settle();
        }
    }

    protected static int logged(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Counts substring matches, so a short text such as "pfLogout" also counts longer
            // lines that contain it.
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    /** The requests the server got at path, with their decoded queries. */
    protected List<String> requests(String path) {
        List<String> found = new ArrayList<>();
        for (String request : server.requests) {
            // Requiring "?" after the path keeps "/_l.gif" from matching any other path that
            // merely begins with it.
            if (request.startsWith(path + "?")) {
                found.add(request);
            }
        }
        return found;
    }

    /** Puts a recorder in the game's place as the SDK's listener; it lists each call with its arguments. */
    protected static List<String> listenInsteadOfTheGame() {
        final List<String> heard = new ArrayList<>();
        // The field is set on the current YCSDK instance, so tests call this after launch(). The
        // proxy returns null, which suits the listener's void methods.
        ReflectionHelpers.setField(YCSDK.getInstance(), "userListener", Proxy.newProxyInstance(
                IYCSDKUserListener.class.getClassLoader(), new Class<?>[]{IYCSDKUserListener.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Each call is stored as the method name followed by Arrays.toString of
                        // its arguments, e.g. "ycsdkLoginError[msg]".
                        heard.add(method.getName() + Arrays.toString(args));
                        return null;
                    }
                }));
        return heard;
    }

    protected static void fillRole() {
        GameRoleInfo role = MyPlatform.getGameRoleInfo();
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("12");
        role.setRoleVipLevel("3");
        role.setRoleProfession("mage");
        role.setRoleCreateTime("1700000000");
        role.setRoleLevelChangeTime("1700000100");
        role.setServerId("s1");
        role.setServerName("S1");
        role.setUnionId("u1");
        role.setUnionName("Dragons");
        role.setBalance("0");
        role.setCallBackInfo("cb");
    }
}
