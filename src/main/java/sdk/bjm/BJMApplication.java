/*
 * Connects an Android app's lifecycle to the api singleton and a channel-specific proxy.
 * attachBaseContext reads the "ycsdk_config" asset as JSON into cpMap and builds the proxy from
 * its channel code. onCreate decrypts the "params" asset and hands the resulting map, the app code
 * and the channel code to the api. Every other lifecycle callback forwards to the api only when
 * the proxy exists, so attachBaseContext must succeed first.
 */
package sdk.bjm;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.ProxyFactory;
import com.garlatra.ycsdk.platform.data.YCSDKParams;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCSDKDESUtil;
import com.garlatra.ycsdk.util.YCUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

public class BJMApplication extends Application {
	private static final String TAG = BJMApplication.class.getSimpleName();

	private Proxy proxy = null;
	private Map<String, String> cpMap = null;
	private YCSDK api = YCSDK.getInstance();

	/**
	 * 获取assets下文件内容（去掉第一个";"及其之前的部分）
	 */
	private String getAssetsContent(String fileName) {
		// Starts empty so that a failed read returns "" and also triggers the second error log
		// below.
		String content = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
			BufferedReader buffReader = new BufferedReader(inputReader);
			String line = "";
			String text = "";
			while ((line = buffReader.readLine()) != null) {
				// Lines are joined with no separator, so line breaks in the asset are dropped.
				text += line;
			}
			buffReader.close();
			// If there is no ";", indexOf gives -1, so the +1 makes the start 0 and the whole text
			// is kept; for example "v1;{...}" yields "{...}".
			content = text.substring(text.indexOf(";") + 1, text.length());
		} catch (IOException e) {
			YCLog.e(TAG, "YC_read_assets_error");
		}
		if (content.equals("")) {
			YCLog.e(TAG, "YC_read_assets_error");
		}
		return content;
	}

	private String getDecryptedParams() {
		//params 文件内容是加密的，需要使用密钥解密
		YCSDKDESUtil ycsdkDESUtil = new YCSDKDESUtil();
		try {
			// If setting the key fails, the exception is only printed and decryption below still
			// runs.
			ycsdkDESUtil.setKey(YCSDKDESUtil.DES_KEY);
		} catch (InvalidKeyException | InvalidKeySpecException | IOException  e) {
			e.printStackTrace();
		}

		String decryptedParams = "";
		try {
			// The prefix-stripped "params" asset goes through setContext and then decodeDecryptor;
			// any listed exception leaves the result as "".
			decryptedParams = ycsdkDESUtil.decodeDecryptor(ycsdkDESUtil.setContext(getAssetsContent("params")));
		} catch (NoSuchPaddingException | NoSuchAlgorithmException | IOException e) {
			e.printStackTrace();
		}

		return decryptedParams;
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// If this parse yields null, the method returns before a proxy exists, and every later
		// callback then skips the api.
		cpMap = YCUtil.getJsonStringToMap(getAssetsContent("ycsdk_config"));
		if (cpMap == null ||api == null) {
			return;
		}
		// The channel code from the config picks the proxy; the user and role come from the api.
		proxy = ProxyFactory.createProxy(cpMap.get("YCSDK_CHANNELCODE"), api.getUser() ,api.getRole());
		api.applicationAttachBaseContext(this, base, proxy);
		YCLog.d(TAG, "YC_YCSDKApplication attachBaseContext");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (api == null || proxy == null) {
			return;
		}
		api.applicationOnConfigurationChanged(newConfig, proxy);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (cpMap == null || api == null || proxy == null) {
			return;
		}

		YCSDKParams params = new YCSDKParams();
		// The params asset is read and decrypted again on every onCreate.
		Map<String, String> paramsMap = YCUtil.getJsonStringToMap(getDecryptedParams());
		params.setParams(paramsMap);
		api.applicationOnCreate(this, proxy, params, cpMap.get("YCSDK_APPCODE"), cpMap.get("YCSDK_CHANNELCODE"));
		YCLog.d(TAG, "YC_YCSDKApplication onCreate");
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (api == null || proxy == null) {
			return;
		}
		api.applicationOnLowMemory(proxy);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (cpMap == null || api == null || proxy == null) {
			return;
		}
		api.applicationOnTerminate(proxy);
		YCLog.d(TAG, "YC_YCSDKApplication onTerminate");
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		if (api == null || proxy == null) {
			return;
		}
		api.applicationOnTrimMemory(level, proxy);
	}
}
