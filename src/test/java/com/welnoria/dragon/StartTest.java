/*
 * Checks how Fire starts under Robolectric: SDK init with the phone-state permission granted or
 * denied, the Baidu application init, and the YCLog debug switch. Results are read from log lines
 * counted by tag and from messages still queued on Fire.myHandler.
 */
package com.welnoria.dragon;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.util.YCLog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import host.GameLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends GameTestBase {

    @Test
    public void launchInitialisesTheSdkAndQueuesAnnouncementAndVersionCheck() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting READ_PHONE_STATE beforehand lets init run without answering a permission
        // prompt, unlike the next test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(Fire.class).setup();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time, at most 1000, and stops as soon as the
        // init-success callback is logged. Stopping there leaves the announcement and
        // version-check messages queued rather than handled, which the next two assertions rely
        // on.
        for (int i = 0; i < 1000 && logged("PjLog", "proxyInitSuccess回调给游戏") == 0; i++) {
            main.runOneTask();
        }
        assertTrue(Fire.myHandler.hasMessages(Fire.WHAT_SHOW_ANNOUNCEMENT));
        assertTrue(Fire.myHandler.hasMessages(Fire.WHAT_CHECKVERSION));
        // the params asset was decrypted for the Baidu init, after the splash showed
        assertEquals(1, logged("BDGameSDK", "init appID 10000001"));
        assertEquals(1, logged("YCUtil", "YC_splash GameConfig/yc_company_logo.png"));
        // lifecycle calls before init are dropped
        assertEquals(1, logged("PjLog", "拒绝调用onResume"));
    }

    @Test
    public void initGoesOnWhenThePhoneStatePermissionIsDenied() throws Exception {
        ActivityController<Fire> controller = Robolectric.buildActivity(Fire.class).setup();
        // Lets the looper run until quiet, so the permission request has been made before it is
        // read.
        GameLauncher.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // Denying the permission must still end in the init-success callback, with the failure
        // logged under YCSDK.
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        GameLauncher.settle();
        assertEquals(1, logged("YCSDK", "YC_get permission failed"));
        assertEquals(1, logged("PjLog", "proxyInitSuccess回调给游戏"));
    }

    @Test
    public void applicationStartInitialisesTheBaiduSdk() {
        // No launch is needed here: Robolectric creates the application before each test, so its
        // start has already called initApplication once.
        assertEquals(1, logged("BDGameSDK", "initApplication sdk.bjm.BJMApplication"));
    }

    @Test
    public void debugSwitchSilencesTheSdkLog() {
        // With debug off YCLog.d prints nothing, and after it is switched back on the next call
        // logs. The order of these four calls is what the two counts check.
        YCSDK.getInstance().doSetDebug(false);
        YCLog.d("Debug", "silent");
        YCSDK.getInstance().doSetDebug(true);
        YCLog.d("Debug", "printed");
        assertEquals(0, logged("Debug", "silent"));
        assertEquals(1, logged("Debug", "printed"));
    }
}
