/*
 * Sets up the app process at startup and exposes it through static accessors. onCreate stores the
 * context, the instance, the main thread id and a main-thread Handler. It also loads face files,
 * opens shared preferences, hooks activity resume and pause to MobclickAgent, and pre-initialises
 * Umeng. The heavier work in initSDK runs from onCreate only when the "splash" preference is true.
 * That work starts a task dispatcher, the image loader, the WeChat API and AopArms, and then
 * initPush, which wires push message display, click routing and the notification channel.
 */
package com.altebex.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDexApplication;

import cn.com.superLei.aoparms.AopArms;

import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.MySharedPreferences;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.audioLive.faceSo.FaceManagerso;
import com.altebex.main.activity.manager.ConstantManager;
import com.altebex.main.activity.moduler.answer.ninegridview.GlideImageLoader;
import com.altebex.main.activity.moduler.answer.ninegridview.preview.NineGridViewGroup;
import com.altebex.main.activity.tasks.InitFrescoTask;
import com.altebex.main.activity.tasks.InitOkGoTask;
import com.altebex.main.activity.tasks.InitPhoneixTask;
import com.altebex.main.activity.tasks.InitRecorderTask;
import com.altebex.main.activity.tasks.InitStreamingTask;
import com.altebex.main.activity.tasks.InitUnTask;
import com.smartzheng.launcherstarter.TaskDispatcher;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.functions.Consumer;

import me.jessyan.autosize.AutoSizeConfig;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import org.xutils.x;

public class ExamAdminApplication extends MultiDexApplication {

	private  static  Handler mHandler;
	private   static  Looper mMainLooper;
	private   static  long mMainThreadId;
	private    static ExamAdminApplication instance;
	public static MySharedPreferences sharedPreferences;


	/**
	 * Returns the Application stored in onCreate; before onCreate has run it returns null.
	 */
	public static Context getContext() {
		return mContent;
	}
	public static Context  mContent;

	public static IWXAPI wxapi;
	public static final String xieyi="请阅读并同意服务协议和隐私政策";

	public static ExamAdminApplication getInstance() {
		return instance;
	}

	public static Handler getMainHandler() {
		return mHandler;
	}

	public   static  long getMainThreadId() {
		return mMainThreadId;
	}

	public   static Looper getMainThreadLooper() {
		// Nothing in this class assigns mMainLooper, so this returns null until
		// setMainThreadLooper is called.
		return mMainLooper;
	}

	public static void setMainHandler(Handler mHandler) {
		ExamAdminApplication.mHandler = mHandler;
	}

	public static void setMainThreadId(long mMainThreadId) {
		ExamAdminApplication.mMainThreadId = mMainThreadId;
	}

	public static void setMainThreadLooper(Looper mMainLooper) {
		ExamAdminApplication.mMainLooper = mMainLooper;
	}

	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	/**
	 * Clamps the value to between 2 and 4. With 8 CPUs, min(7,4) gives 4; with 2 CPUs, min(1,4)
	 * gives 1, which is raised to 2.
	 */
	private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
	private static String tag = "ExamAdminApplication";
	/**
	 * This id is passed to NotificationChannel in addChannle and to the builder for builder_id 1
	 * notifications.
	 */
	public static String channleId = "QSL";
	public static final String CHANNEL_ID = "default";
	private static final String CHANNEL_NAME = "Default_Channel";
	/**
	 * 适配 Android O
	 */
	@SuppressLint("NewApi")
	public static void addChannle() {
		// Notification channels exist only from Android O (API 26), so below that level this
		// method does nothing.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(NOTIFICATION_SERVICE);
			//如果不存在此渠道
			if (notificationManager.getNotificationChannel(channleId) == null) {
				// The channel uses high importance, requests DND bypass and enables vibration. The
				// pattern lists millisecond durations, starting with the delay before the first
				// vibration and then alternating on and off.
				NotificationChannel notificationChannel = new NotificationChannel(channleId, "特殊通知", NotificationManager.IMPORTANCE_HIGH);
				notificationChannel.setBypassDnd(true);
				notificationChannel.canBypassDnd();
				// VISIBILITY_SECRET keeps these notifications off the lock screen.
				notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
				notificationChannel.setDescription("description of this notification");
				notificationChannel.setLightColor(Color.GREEN);
				notificationChannel.setShowBadge(true);
				notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
				notificationChannel.enableVibration(true);
				notificationManager.createNotificationChannel(notificationChannel);
			}
			canShowNotification();
		}
	}
	public static boolean canShowNotification() {
		// Reports whether the user has notifications enabled for the whole app, not for one
		// channel.
		return NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored first because getContext, the preference lookup and addChannle all read it.
		mContent=this;
		instance=this;
		// Application.onCreate runs on the main thread, so this tid belongs to the main thread.
		// The no-argument Handler is bound to the current thread's Looper, so it also belongs to
		// the main thread.
		mMainThreadId= android.os.Process.myTid();
		mHandler=new Handler();
		FaceManagerso.loadFaceFiles();
		// Must be set before initPush runs, because the push click handler writes through it.
		sharedPreferences=new MySharedPreferences(mContent);
		x.Ext.init(this);
		setListner();
        // Installed as the global RxJava error handler; its empty body discards every error routed
        // here instead of letting RxJava rethrow it.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        });
		AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true);
		// Only this pre-init runs on every launch; the full UMConfigure.init happens in initPush.
		UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY","Umeng");
		// getParam falls back to false, so until true is stored under "splash", SDK setup is
		// skipped here and is left to a direct initSDK call.
		if ((boolean) SharedPreferencesUtils.getParam(ExamAdminApplication.getContext(),"splash",false)){
			initSDK();
		}

	}
	public void initSDK(){
		// TaskDispatcher is initialised with this context before the instance is created; the six
		// init tasks are then queued and run by start.
		TaskDispatcher.init(this);
        TaskDispatcher.createInstance()
                .addTask(new InitFrescoTask())
                .addTask(new InitOkGoTask())
                .addTask(new InitPhoneixTask())
                .addTask(new InitRecorderTask())
                .addTask(new InitStreamingTask())
                .addTask(new InitUnTask())
                .start();
		setImageLoader();
		// The WeChat API is created and registered under ConstantManager.WECHAT here, and again in
		// initPush.
		wxapi= WXAPIFactory.createWXAPI(this, ConstantManager.WECHAT);
		wxapi.registerApp(ConstantManager.WECHAT);
		AopArms.init(this);
		initPush();
	}


	private void initPush() {
		UMConfigure.setLogEnabled(true);
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
		PushAgent mPushAgent = PushAgent.getInstance(getContext());
		// Bound to the main looper, so Runnables posted from the custom-message callback run on
		// the main thread.
		Handler handler = new Handler(getMainLooper());
		mPushAgent.setNotificationPlaySound(1);
		mPushAgent.setMessageHandler(new UmengMessageHandler() {
			/**
			 * 自定义消息的回调方法
			 */
			@Override
			public void dealWithCustomMessage(final Context context, final UMessage msg) {
				// Logs the raw payload, then posts click tracking and the Toast to that handler
				// instead of running them in the callback directly.
				CsUtil.e(msg.getRaw().toString());
				handler.post(new Runnable() {
					@Override
					public void run() {
						//自定义消息的点击统计
						UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
						Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
					}
				});
			}

			/**
			 * 通知的回调方法（通知送达时会回调）
			 */
			@Override
			public void dealWithNotificationMessage(Context context, UMessage uMessage) {
				super.dealWithNotificationMessage(context, uMessage);
			}

			/**
			 * 自定义通知栏样式的回调方法
			 */
			@RequiresApi(api = Build.VERSION_CODES.O)
			public Notification getNotification(Context context, UMessage msg) {
				// builder_id 1 selects the custom RemoteViews layout, filled with the title, the
				// text and both icons; any other id falls back to the library's default
				// notification.
				switch (msg.builder_id) {
					case 1:
						NotificationCompat.Builder builder = null;
						RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
						myNotificationView.setTextViewText(R.id.notification_title, msg.title);
						myNotificationView.setTextViewText(R.id.notification_text, msg.text);
						myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
						myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
						// On O and later a channel id is required, so addChannle makes sure
						// channleId exists before the builder uses it.
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
							addChannle();
							builder = new NotificationCompat.Builder(context, channleId);
						} else {
							builder = new NotificationCompat.Builder(context);
						}
						// Auto-cancel removes the notification when the user taps it.
						builder.setContent(myNotificationView)
								.setSmallIcon(getSmallIconId(context, msg))
								.setTicker((CharSequence) msg.ticker)
								.setAutoCancel(true);
						return builder.build();
					default:
						return super.getNotification(context, msg);
				}
			}
		});
		// Custom actions, app launches and URL opens are all sent to openActivity, so each click
		// lands in MainActivity.
		mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
			@Override
			public void dealWithCustomAction(Context context, UMessage uMessage) {
				openActivity(context,uMessage);
			}
			@Override
			public void launchApp(Context context, UMessage uMessage) {
				openActivity(context,uMessage);
			}
			@Override
			public void openActivity(Context context, UMessage msg) {
				// Overrides whatever activity the message named, copies the message text into the
				// "name" extra and saves the "remark" extra before the library starts the
				// activity.
				msg.activity = "com.altebex.main.activity.moduler.home.activity.MainActivity";
				msg.extra.put("name",msg.text);
				sharedPreferences.saveUmengMessage(msg.extra.get("remark"));
				super.openActivity(context, msg);
			}

			@Override
			public void openUrl(Context context, UMessage uMessage) {
				openActivity(context,uMessage);
			}
		});

		mPushAgent.setDisplayNotificationNumber(10);//通知栏通知数量
		mPushAgent.setEnableForeground(ExamAdminApplication.this, true);
		mPushAgent.setMuteDurationSeconds(1);//设置服务通知免打扰持续时间

		mPushAgent.register(new IUmengRegisterCallback() {
			@Override
			public void onSuccess(String deviceToken) {
				//注册成功会返回deviceToken deviceToken是推送消息的唯一标志
				String s = "注册成功：deviceToken：-------->  " + deviceToken;
			}

			@Override
			public void onFailure(String s, String s1) {
				String s2 = "注册失败：-------->  " + "s:" + s + ",s1:" + s1;

			}
		});

		PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

		wxapi= WXAPIFactory.createWXAPI(this, ConstantManager.WECHAT);
		wxapi.registerApp(ConstantManager.WECHAT);
		// Registers the vendor push channels, each with its own app id and key, alongside the main
		// push registration.
		MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID","YOUR_MIPUSH_APP_KEY");
		HuaWeiRegister.register(this);
		MeizuRegister.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
		OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
		VivoRegister.register(this);
		// Makes sure the custom channel exists at startup, not only when the first builder_id 1
		// message arrives.
		addChannle();


	}

/**
 * Gives NineGridViewGroup a Glide-backed loader; the setter is static, so it is set once for all
 * grids.
 */
private  void  setImageLoader(){
	NineGridViewGroup.setImageLoader(new GlideImageLoader());
}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	public   static  boolean isFirstLoading=false;

	private void setListner() {
		// Only resume and pause are forwarded, which gives MobclickAgent the session boundaries of
		// each activity; the other callbacks are empty.
		registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle bundle) {
			}

			@Override
			public void onActivityStarted(Activity activity) {

			}

			@Override
			public void onActivityResumed(Activity activity) {
				MobclickAgent.onResume(activity);
			}

			@Override
			public void onActivityPaused(Activity activity) {
				MobclickAgent.onPause(activity);
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}
public  static boolean ischange=false;
	public static boolean isupdata=true;

}
