/*
 * Replaces Baidu's pay call with one that answers at once with a code the test picks, so each
 * result code's path to the game can be checked. 0 is a pay success; -30 is a cancel; -31 and -32
 * are each reported as a failure, with their own ProxyBaidu log lines; any other code, such as
 * -40, logs nothing to the game.
 */
package com.welnoria.dragon;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;

/** Baidu's billing answering other than unpaid, which only a test can make it do. */
@Config(instrumentedPackages = "com.baidu.gamesdk", shadows = BaiduPayAnswersTest.Billing.class)
public class BaiduPayAnswersTest extends GameTestBase {

    /**
     * instrumentedPackages lets Robolectric apply this shadow to the Baidu class. The callback
     * runs before pay returns, with the message "answer N".
     */
    @Implements(BDGameSDK.class)
    public static class Billing {
        static int answer;

        @Implementation
        protected static void pay(PayOrderInfo order, String payUrl, IResponse<PayOrderInfo> callback) {
            callback.onResponse(answer, "answer " + answer, order);
        }
    }

    private void payWith(int answer) throws Exception {
        // The code is static, so it must be set before PAY is played.
        Billing.answer = answer;
        PayTest.order("600");
        play("PAY");
    }

    @Test
    public void paidOrderIsAPaySuccessForTheGame() throws Exception {
        launch();
        play("LOGIN ok");
        payWith(0);
        assertEquals(1, logged("PjLog", "支付成功回调给游戏"));
    }

    @Test
    public void baiduResultCodesReachTheGame() throws Exception {
        launch();
        play("LOGIN ok");
        payWith(-30);
        assertEquals(1, logged("PjLog", "支付取消回调给游戏"));
        payWith(-31);
        assertEquals(1, logged("ProxyBaidu", "支付失败:answer -31"));
        payWith(-32);
        assertEquals(1, logged("ProxyBaidu", "订单已提交，但是支付结果未知"));
        assertEquals(2, logged("PjLog", "支付失败回调给游戏"));
        // any other code is not passed on
        payWith(-40);
        // After -30, -31 and -32 there are 1 cancel and 2 failure lines, 3 in all. -40 adds none.
        assertEquals(3, logged("PjLog", "支付"));
    }
}
