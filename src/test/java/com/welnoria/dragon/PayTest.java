/*
 * Drives payment through the launched game and checks which side sees what: order() fills the
 * shared pay info, play("PAY") sends it, and each test then reads the requests the server received
 * and counts log lines by tag. Every test launches first, and the order has to be filled before
 * PAY, because PAY reads that one shared object.
 */
package com.welnoria.dragon;

import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.platform.data.YCSDKParams;
import com.welnoria.fire.MyPlatform;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayTest extends GameTestBase {

    /**
     * Fills the single object MyPlatform.getPayInfo() returns, so the next PAY carries these
     * values; cash goes in exactly as given, null included.
     */
    static void order(String cash) {
        GamePayInfo order = MyPlatform.getPayInfo();
        order.setGameCash(cash);
        order.setGameCount("1");
        order.setGameOrderNo("g1");
        order.setGameProductId("p1");
        order.setGameCallbackInfo("info");
        order.setGameCallbackUrl("http://game.example/cb");
        order.setGameShopImageName("gem");
    }

    @Test
    public void unpaidOrderIsAPayErrorForTheGame() throws Exception {
        launch();
        play("LOGIN ok");
        // A cash of 600 reaches Baidu as the price in cents: the stub logs the product "商品 p1" at
        // 600 cents.
        order("600");
        play("PAY");
        String sent = requests("/pay").get(0);
        assertTrue(sent, sent.contains("cash=600") && sent.contains("productId=p1") && sent.contains("orderNo=g1"));
        assertEquals(1, logged("BDGameSDK", "\"商品 p1\" 600 cents"));
        // The Baidu stub answers every pay with -31 and this text, which the proxy logs before the
        // failure is passed on to the game.
        assertEquals(1, logged("ProxyBaidu", "支付失败:支付未完成：支付替身不收款，未扣费"));
        assertEquals(1, logged("PjLog", "支付失败回调给游戏"));
    }

    @Test
    public void payOffInTheParamsIsAnErrorWithoutAnOrder() throws Exception {
        launch();
        YCSDKParams params = ReflectionHelpers.getField(YCSDK.getInstance(), "params");
        // Replacing the params with YCSDK_PAY=0 turns pay off, so PAY must go straight back to the
        // listener as an error and send no /pay request.
        params.setParams(Collections.singletonMap("YCSDK_PAY", "0"));
        List<String> heard = listenInsteadOfTheGame();
        order("600");
        play("PAY");
        assertEquals(Arrays.asList("ycsdkPayError[支付失败，支付未开启]"), heard);
        assertTrue(requests("/pay").isEmpty());
    }

    @Test
    public void refusedOrderReachesNeitherBaiduNorTheGame() throws Exception {
        launch();
        play("LOGIN ok");
        // With a null cash one /pay request is still sent, but neither Baidu's pay nor any pay
        // callback to the game may follow.
        order(null);
        play("PAY");
        assertEquals(1, requests("/pay").size());
        assertEquals(0, logged("BDGameSDK", "pay"));
        assertEquals(0, logged("PjLog", "支付"));
    }
}
