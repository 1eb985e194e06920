/*
 * Foreground-less service that downloads a package into the temp file, reports progress in
 * notification 102 and starts installation. The first start with an intent reads the "apkURL"
 * extra, names the file after the current timestamp, prepares the folder through
 * ApkFileUtil.createFile, builds the notification and starts a worker thread. The thread streams
 * the body to disk, renames the file to ".apk" and posts DOWN_OK, or posts DOWN_ERROR on any
 * exception. The handler, created on the thread that constructed the service, finds and installs
 * the package, updates notifications and stops the service.
 */
package com.brimelor.rediodramas.version;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.brimelor.rediodrama.lib.util.DateTimeUtil;
import com.brimelor.rediodrama.lib.util.DeviceUtils;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class UpdateService extends Service {

	private Intent updateIntent;

	private NotificationCompat.Builder notification;

	private String apkURL = "";
	private static final int DOWN_ERROR = 0;
	private static final int DOWN_OK = 1;

	private static final int TIMEOUT = 10 * 1000;

	private NotificationManager notificationManager;

	private PendingIntent pendingIntent;

	private Message message;

	/**
	 * Makes repeated start commands while running ignored, so only one download runs per service
	 * instance.
	 */
	private boolean isFirstLoad = true;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int addId) {
		if(intent!=null) {
			if (isFirstLoad) {
				apkURL = intent.getStringExtra("apkURL");
				// The timestamp becomes the file's base name, which VersionUtil later reads back
				// to judge the package's age.
				String versionName = DateTimeUtil.getTimeStamp();
				ApkFileUtil.createFile(getApplicationContext(), versionName);
				createNotification();
				createThread();
				isFirstLoad = false;
			}
		}else{
			stopSelf();
		}
		// Keeps the framework's default restart behaviour.
		return super.onStartCommand(intent, flags, addId);
	}

	/**
	 *
	 * UpdateService:在线程中取apk
	 * void
	 */
	public void createThread(){
		final long startTime = new Date().getTime();
		// One Message is shared for the result, so exactly one of DOWN_OK or DOWN_ERROR is posted
		// per attempt.
		message = new Message();
		new Thread(()->{
            try {
                long updateTotalSize = downloadUpdateFile(apkURL, ApkFileUtil.updateTempFile.toString());
                // A zero-byte download posts no message.
                if (updateTotalSize > 0) {
                    ApkFileUtil.renameFile(ApkFileUtil.updateTempFile);
                    message.what = DOWN_OK;
                    handler.sendMessage(message);
                }
                LogUtil.e("下载耗时："+DateTimeUtil.dealTime(new Date().getTime() - startTime));
            } catch (Exception e) {
                e.printStackTrace();
                message.what = DOWN_ERROR;
                handler.sendMessage(message);
            }
        }).start();
	}

	/**
	 *
	 * UpdateService:创建通知
	 * void
	 */
	public void createNotification() {
		this.notificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		// "updateMessage" is the notification channel id.
		notification = new NotificationCompat.Builder(this, "updateMessage");
		notification.setSmallIcon(R.mipmap.ic_launcher);

		notification.setWhen(System.currentTimeMillis()).setAutoCancel(true)
				.setOngoing(false);

		notification.setContentTitle(getString(R.string.pkg_update_download_ing));

		notification.setLargeIcon(BitmapFactory.decodeResource(getResources(),
				R.mipmap.ic_launcher));
		updateIntent = new Intent();
        updateIntent.setClass(this, MainActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, updateIntent, PendingIntent.FLAG_MUTABLE);
        } else {
			pendingIntent = PendingIntent.getActivity(this, 0,
					updateIntent, 0);
		}
		updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

	}

	/**
	 *
	 * UpdateService:更新通知
	 *
	 * @param progress 下载进度
	 */
	public void setNotify(int progress) {
		notification.setContentTitle(getString(R.string.app_name));

		notification.setContentText("下载：" + progress + "%");

		notification.setProgress(100, progress, false);

		// Progress always goes to id 102; the success notification later uses 109 and then cancels
		// 102.
		notificationManager.notify(102, notification.getNotification());

		if (progress == 100) {
			message.getCallback();
		}

	}

	/**
	 *
	 * UpdateService:下载更新文件
	 *
	 * @return 已下载的字节数
	 */
	public long downloadUpdateFile(String down_url, String file)
			throws Exception {
		int down_step = 5;// 提示step
		long totalSize;// 文件总大小
		long downloadCount = 0;// 已经下载好的大小
		int updateCount = 0;// 已经通知的进度

		InputStream inputStream;
		OutputStream outputStream;
		HttpURLConnection conn;

		URL url = new URL(down_url);
		conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		// Taken from the Content-Length header; it is the divisor for the percentage below.
		totalSize = conn.getContentLength();
        LogUtil.e("下载大小："+totalSize);
		// Only a 404 is treated as failure here; other status codes go on to read the body.
		if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
			throw new Exception("fail!");
		}
		inputStream = conn.getInputStream();
		// false means truncate, so a leftover temp file is overwritten from the start.
		outputStream = new FileOutputStream(file, false);// 文件存在则覆盖掉

		byte buffer[] = new byte[1024];
		int readsize = 0;
        while ((readsize = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, readsize);
			downloadCount += readsize;// 时时获取下载到的大小
			/**
			 * 每次增张5%
			 **/
			if (0l == updateCount || (downloadCount * 100 / totalSize - down_step) >= updateCount) {
				updateCount += down_step;
				// 改变通知栏
				setNotify(updateCount);
			}
		}
		conn.disconnect();
		inputStream.close();
		outputStream.close();
		return downloadCount;
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case DOWN_OK: {
				// 下载完成，安装
				Intent intent = new Intent();
                String path = getExternalFilesDir("apk").toString();
                // This lookup also deletes stray non-package files from the folder.
                String fileName = ApkFileUtil.getFileNameFromDirectory(path);
                if (TextUtils.isEmpty(fileName)) {
					// With no package found, only the progress notification is removed, and the
					// method returns before the stopSelf at the end.
					notificationManager.cancel(102);
					return;
				}
                String apkFile = path + File.separator + fileName;
				try {
                    DeviceUtils.installAPK(UpdateService.this, new File(apkFile));
				} catch (Exception e) {
					e.printStackTrace();
				}
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
					pendingIntent = PendingIntent.getActivity(
							UpdateService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
				}
				notification.setContentTitle(getString(R.string.app_name))
						.setContentText(getString(R.string.pkg_update_download_success))
						.setProgress(0, 0, false);
				notification.setContentIntent(pendingIntent);
				// Success gets its own id so it remains after the progress notification 102 is
				// cancelled.
				notificationManager.notify(109, notification.getNotification());
				notificationManager.cancel(102);
				break;
			}
			case DOWN_ERROR:
				// 下载失败
				notification.setContentText(getString(R.string.pkg_update_download_err))
						.setProgress(0, 0, false);
				notificationManager.notify(102, notification.getNotification());
				break;
			default:
				stopService(updateIntent);
			}
			// Reached after both DOWN_OK and DOWN_ERROR, so the service ends once a result
			// arrives.
			stopSelf();
		}
	};

}
