/*
 * Runs the game's main Cocos2d-x activity and bridges it to the channel SDK. Game code requests
 * SDK work by posting integer codes through sendOP to a static handler built in onCreate, which
 * runs each call on the main thread and reads pay and role data from MyPlatform. SDK results
 * return through the listener methods, which forward login and logout to MyPlatform and queue
 * follow-up codes such as the announcement, version check, anti-addiction and real-name prompts.
 * Every lifecycle callback is forwarded to the SDK, a full wake lock is held between resume and
 * pause, and a battery receiver keeps a static charge fraction current. The static api and
 * myHandler fields are set only in onCreate, so anything using them must run after it.
 */
package com.welnoria.dragon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.welnoria.fire.MyPlatform;
import com.tencent.bugly.crashreport.CrashReport;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IRealNameRegister;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKExit;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKUserListener;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Fire extends Cocos2dxActivity implements IYCSDKUserListener{	
	public static YCSDK api; //渠道SDK
	static {
		// Both libraries load in this order when the class is first initialized, before any
		// activity instance exists; a failed load throws and stops class initialization.
		System.loadLibrary("welnoria");
		Log.i("welnoria","loadLibrary....apkpatch...");
		System.loadLibrary("apkpatch");
		Log.i("welnoria","loadLibrary....apkpatch...ok");
	}
	/**
	 * Created in onCreate without an explicit looper, so it binds to the main thread's looper;
	 * callers on other threads reach the SDK through sendOP.
	 */
	public static Handler myHandler; //在主线程中调用渠道SDK
	/**
	 * Message codes passed to sendOP and matched in the handler's switch in onCreate.
	 */
	public static final int WHAT_INIT = 1;
	public static final int WHAT_LOGIN = 2;
	public static final int WHAT_LOGOUT = 3;
	public static final int WHAT_PAY = 4;
	public static final int WHAT_SWITCH_ACCOUNT = 5;
	public static final int WHAT_ENTER_GAME = 6;//进入游戏
	public static final int WHAT_EXIT_GAME = 7;//退出渠道
	public static final int WHAT_USER_HOME = 8;//用户中心
	public static final int WHAT_SHOW_ANNOUNCEMENT = 9;//公告
	public static final int WHAT_SHOW_REALNAME = 10;//实名制
	public static final int WHAT_SHOW_ADDICTIONQUERY = 11;//防沉迷
	public static final int WHAT_SHARE = 12;//分享
	public static final int WHAT_CHECKVERSION = 13;//更新
	
	//数据中心
	public static final int WHAT_UPDATE_ROLE_INFO = 14;//更新角色
	/**
	 * Role-reporting codes; each makes the handler send MyPlatform's current role info to the SDK,
	 * tagged with the matching game step.
	 */
	public static final int WHAT_CREAT_ROLE_INFO =113;//创建角色
	public static final int WHAT_ENTERGAME_ROLE_INFO = 114;//进入游戏
	public static final int WHAT_CHANGLEVEL_ROLE_INFO = 115;//角色升级
	public static final int WHAT_UPDATE_SCORE = 116;//排行榜上传
	/**
	 * Battery charge as a fraction from 0 to 1, written by BatteryReceiver; it stays 1 until the
	 * first battery broadcast arrives.
	 */
	public static float blevel = 1;//电池电量
	/**
	 * Only queues the code, so the SDK call runs later on the main thread; myHandler is null until
	 * onCreate runs, so calling this earlier throws NullPointerException.
	 */
	public static void sendOP(int what){
		myHandler.sendEmptyMessage(what);
	}
	private PowerManager powerManager = null;
	/**
	 * Acquired in onResume and released in onPause, so the screen stays on only while the activity
	 * is in the foreground.
	 */
	private PowerManager.WakeLock wakeLock = null;
	/**
	 * Called from onCreate after the init message is queued but before it is handled, so
	 * MyPlatform.initSDK runs before api.doInit.
	 */
	private void doInit(){
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		MyPlatform.initSDK(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 99 is treated as an image pick, and the chosen content URI is resolved to a
		// file path.
		if(requestCode==99){
			// With no result data this returns before the SDK and the superclass see the result.
			if(data == null){
				return;
			}
			Uri uri=data.getData();
			// Queries only the file-path column of the picked URI; a null cursor shows a toast and
			// returns early in the same way.
			Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null); 
			if (cursor == null) {  
	            Toast.makeText(getApplicationContext(),"请选择本地图片", Toast.LENGTH_SHORT).show();  
	            return;  
	            }
			int column_index = cursor 
	                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA); 
	        // Only the first row is read; a single picked image gives one row, and its path is
	        // what gets sent on. No row, or a row without a path, shows the same toast.
	        if (!cursor.moveToFirst() || cursor.getString(column_index) == null) {
	            Toast.makeText(getApplicationContext(),"请选择本地图片", Toast.LENGTH_SHORT).show();
	            return;
	            }
	        final String img_path = cursor.getString(column_index); 
	        Log.e("img_path=>",img_path);
	        
	        //通信句柄
	        Handler handler = new Handler(Looper.getMainLooper());
	        // Waits 1000 ms on the main thread, then moves to the renderer's GL thread so
	        // MyPlatform receives the path there.
	        Runnable sendPicPath = new Runnable(){
	        @Override
	        public void run()
	        {
	          runOnGLThread(new Runnable(){
	                @Override
	                public void run()
	                {
	                	MyPlatform.pfSendPicPath(img_path);
	                }
	            }
	          );
	        }
	        }; 			
			//1000毫秒后发布
			handler.postDelayed(sendPicPath, 1000);
		}
		// Every other request code reaches this point, and the result goes first to the SDK and
		// then to the Cocos2d-x base.
		api.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		api.onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = YCSDK.getInstance();
		api.doSetDebug(true); //渠道调试开关 
		// Pay and role cases read their data from MyPlatform when the message is handled, not when
		// it was sent.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what){
				case WHAT_INIT:
					//游戏前的两张闪屏(综合）
					//支持渠道LOGO\公司LOGO asset\GameConfig目录下可设置透明底PNG
					//logoType   0	渠道Logo
					//			1	公司logo
					//			2	渠道和公司logologo
					GameSplashInfo logos = new GameSplashInfo(2,null);
					// This activity is passed as both context and listener, so the ycsdk callbacks
					// below receive the init, login, logout and pay results.
					api.doInit(Fire.this,logos,Fire.this);
					break;
				case WHAT_LOGIN:
					api.doLogin();
					break;
				case WHAT_LOGOUT:
					api.doLogout();
					break;
				case WHAT_PAY:
					api.doPay(MyPlatform.getPayInfo());
					break;
				case WHAT_SWITCH_ACCOUNT:
					api.doSwitchAccount();
					break;
				case WHAT_EXIT_GAME:
					// The exit field's callback sends the app to the desktop once the SDK confirms
					// the exit.
					api.doExit(Fire.this.exit);
					break;
				case WHAT_USER_HOME:
					api.doShowUserHome();
					break;
				case WHAT_SHOW_ANNOUNCEMENT:
					api.doShowAnnouncement();//公告
					break;
				case WHAT_SHOW_REALNAME:
					api.doShowRealNameRegister(new IRealNameRegister() {
						@Override
						public void isOk() {
							YCUtil.showToast("实名制OK");
						}
						@Override
						public void isNonage() {
							YCUtil.showToast("未检测到信息");
						}
						@Override
						public void isError() {
							YCUtil.showToast("实名制验证失败");
						}						
					},null);
					break;
				case WHAT_SHOW_ADDICTIONQUERY:
					//防沉迷
					api.doShowAntiAddictionQuery(null);
					break;
				case WHAT_SHARE:
					api.doShare("测试", "这里是分享测试内容", "https://www.baidu.com", "http://images.baidu.com/1.jpg",new IShareCallback(){
						@Override
						public void shareError(String msg) {
							YCUtil.showToast("分享失败");
						}
						
						@Override
						public void shareSuccess() {
							YCUtil.showToast("分享成功");
						}
						
					});
					break;
				case WHAT_CHECKVERSION:
					api.doCheckVersion();//检查更新
					break;
				case WHAT_CREAT_ROLE_INFO:
					api.doUpdataGameRoleInfo(YCSDKGameStep.create_role, MyPlatform.getGameRoleInfo());
					break;
				case WHAT_ENTERGAME_ROLE_INFO:
					api.doUpdataGameRoleInfo(YCSDKGameStep.login_game, MyPlatform.getGameRoleInfo());
					// Empty strings are sent for both score values whenever the player enters the
					// game.
					api.doUpdataScore("", "");//开放排行榜特殊
					break;
				case WHAT_CHANGLEVEL_ROLE_INFO:
					api.doUpdataGameRoleInfo(YCSDKGameStep.role_level_change, MyPlatform.getGameRoleInfo());
					break;
					default: break;
				}
			}
		};
		// Queued rather than called directly, so SDK init runs after onCreate returns and after
		// doInit below.
		myHandler.sendEmptyMessage(WHAT_INIT);
		
		doInit();
		
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);//bugly
		
		//手机电量监听
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
		// state right after registration.
		registerReceiver(batteryReceiver, ifilter);
	}
	/** Registered in onCreate and unregistered in onDestroy. */
	private BatteryReceiver batteryReceiver = new BatteryReceiver();
	class BatteryReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())){
				int level = intent.getIntExtra("level", 0);
				int scale = intent.getIntExtra("scale",100);
				// Level 45 with scale 100 gives 0.45; missing extras fall back to 0 and 100, which
				// gives 0.
				blevel = level/(float)scale;
				Log.i("welnoria","level/(float)scale:"+blevel);
			}
		}
	}
	
	 @Override  
	    public Cocos2dxGLSurfaceView onCreateView() {  
	        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);  
	        // Requests 5-6-5 RGB with no alpha channel, a 16-bit depth buffer and an 8-bit stencil
	        // buffer.
	        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);  
	        return glSurfaceView;  
	    }  
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(batteryReceiver);
		api.onDestroy();
		super.onDestroy();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		api.onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		api.onPause();
		super.onPause();
		// The null check covers a pause before doInit has created the lock; releasing here pairs
		// with the acquire in onResume, which keeps the lock count balanced.
		if (wakeLock != null) {
			wakeLock.release();
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		api.onRequestPermissionsResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	@Override
	protected void onRestart() {
		api.onRestart();
		super.onRestart();
	}
	@Override
	protected void onResume() {
		api.onResume();
		super.onResume();
		if (wakeLock != null) {
			wakeLock.acquire();
		}
	}
	@Override
	protected void onStart() {
		api.onStart();
		super.onStart();
	}
	@Override
	protected void onStop() {
		api.onStop();
		super.onStop();
	}
	
//用户回调================================================================================================================
	@Override
	public void ycsdkInitError(String msg) {
		
	}
	@Override
	public void ycsdkInitSuccess() {
		// Both codes go to the same handler, so the announcement is shown before the version check
		// starts.
		myHandler.sendEmptyMessage(WHAT_SHOW_ANNOUNCEMENT);//公告
		myHandler.sendEmptyMessage(WHAT_CHECKVERSION);
	}
	@Override
	public void ycsdkLoginCancel() {
		
	}
	@Override
	public void ycsdkLoginError(String msg) {
		
	}
	@Override
	public void ycsdkLoginSuccess(YCSDKUserInfo userInfo) {
		String uid = userInfo.getUid();     //渠道SDK的UID
		String token = userInfo.getToken(); //用户token
		String passport = userInfo.getPassport();
		String rzType = userInfo.getRzType(); // 0未填写实名信息 1已填写实名信息并大于18 2已填写实名信息并但小于18 3试玩账号请认证
		
		// An empty passport falls back to the uid; for example, uid "123" with passport "" sends
		// "123" as both uid and session id.
		if(passport.isEmpty())
			passport = uid;
		Log.i("welnoria", "TZuin:"+uid);
		Log.i("welnoria", "TZuserName:"+(token == null ? "null" : "***"));
		Log.i("welnoria", "TZsessionID:"+passport);
		Log.i("welnoria", "RzType:"+rzType);
		// Credentials go to the game side before any prompt is queued; the last argument is 1 on
		// every login.
		MyPlatform.pfLoginRequest(uid,token,passport,1);
		
		Log.i("pfLoginRequest","QQSUCCESS");
		myHandler.sendEmptyMessage(WHAT_SHOW_ADDICTIONQUERY);//防沉迷
		
		// Codes "0" and "3" queue the real-name prompt after the anti-addiction query, while "1",
		// "2" and any other value only log.
		if (rzType.equals("0")){
			Log.i("0未填写实名信息","请先实名制");
			myHandler.sendEmptyMessage(WHAT_SHOW_REALNAME);//实名制
		}else if (rzType.equals("1")) {
			Log.i("1已填写实名信息并大于18","认证完成");
		}else if (rzType.equals("2")) {
			Log.i("2已填写实名信息并但小于18","认证完成");
		}else if (rzType.equals("3")) {
			Log.i("3试玩账号请认证","试玩账号请认证");
			myHandler.sendEmptyMessage(WHAT_SHOW_REALNAME);//实名制
		}else {
			Log.i("无需认证","渠道无需认证");
		}
	}
	
	@Override
	public void ycsdkLogout() { //切换账号和退出登录cancel
		Log.i("welnoria", "TZycsdkLogout:");
		// The SDK calls this for both account switching and logout, so MyPlatform is told in
		// either case.
		MyPlatform.pfLogout();
		Log.i("welnoria", "TZycsdkLogout3:");
	}
	@Override
	public void ycsdkPayCancel() {
		
	}
	@Override
	public void ycsdkPayError(String msg) {
		
	}
	@Override
	public void ycsdkPaySuccess() {
		
	}
//用户回调================================================================================================================
	private IYCSDKExit exit = new IYCSDKExit(){
		@Override
		public void exitGame() {
			// Runs only when the SDK invokes the exit callback that was passed with
			// WHAT_EXIT_GAME.
			YCUtil.exit2Desktop(Fire.this);
		}
	};
	
}
