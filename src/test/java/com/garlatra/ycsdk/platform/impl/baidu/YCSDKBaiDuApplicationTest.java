/*
 * Starts Robolectric with the Baidu channel's own Application class as the app and checks that it
 * is the running application and that the first line logged under the Baidu SDK's tag is its
 * initApplication call naming that class.
 */
package com.garlatra.ycsdk.platform.impl.baidu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A game that names the Baidu channel's own Application in its manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCSDKBaiDuApplication.class)
public class YCSDKBaiDuApplicationTest {

    @Test
    public void baiduSdkStartsWithoutTheVoiceLibrary() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YCSDKBaiDuApplication);
        assertEquals("initApplication " + YCSDKBaiDuApplication.class.getName(),
                ShadowLog.getLogsForTag("BDGameSDK").get(0).msg);
    }
}
