/*
 * Turns a version-check result into an update prompt and then either installs a recent cached
 * package or starts UpdateService to download one. checkVersion stores the context and listener,
 * then shows an UpdateDialog configured by the result's force flag. Context must be set before
 * toInstallApk is used.
 */
package com.brimelor.rediodramas.version;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.brimelor.rediodrama.lib.util.DateTimeUtil;
import com.brimelor.rediodrama.lib.util.DeviceUtils;
import com.brimelor.rediodrama.lib.util.FileUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.AppVersionResult;
import com.brimelor.rediodramas.utils.ActivityStack;

import java.io.File;

public class VersionUtil {
	private Context context;
	
	public interface CheckVersionResultListener{
		void onUpgradeVersion();//升级APK
		void onNoNewVersion();//已是最新版本
	}

	public void checkVersion(Context context, AppVersionResult.AppVersion result, final CheckVersionResultListener checkVersionResultListener){
		this.context=context;
		this.checkVersionResultListener=checkVersionResultListener;
		initCheckVersionResult(result);
	}

	private CheckVersionResultListener checkVersionResultListener;


	/**
	 * 处理检查版本更新结果
	 */
	private void initCheckVersionResult(final AppVersionResult.AppVersion result) {
		UpdateDialog dialog = new UpdateDialog(context, new UpdateDialog.OnUpdateOnclickListener() {
			@Override
			public void onNoClick() {
				// A force value of 1 means a mandatory update: the dialog cannot be cancelled and
				// has no close button.
				if (result.getForce() == 1) {
					ActivityStack.finishAll();
					return;
				}
				if (result.getForce() == 0) {
					return;
				}
			}
			@Override
			public void onYesOnclick() {
				if (checkVersionResultListener != null) {
					checkVersionResultListener.onUpgradeVersion();
				}
				// A mandatory update closes all activities, then still goes on to install or
				// download.
				if (result.getForce() == 1) {
					ActivityStack.finishAll();
				}
				toInstallApk(result.getPackageUrl());
			}
		});
		dialog.setContentText(result.getContent());
		dialog.setCancelTouchOutside(result.getForce()==1?false:true);
		dialog.setCloseView(result.getForce()==1?false:true);
		dialog.show();
	}

	/**
	 * 开始安装
	 */
	public void toInstallApk(String downloadURL) {
		String path = context.getExternalFilesDir("apk").toString();
		String fileName = ApkFileUtil.getFileNameFromDirectory(path);
		// A missing package or a name with no dot leads straight to a download.
		if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
			updateVersion(downloadURL);
			return;
		}
		String apkFile = path + File.separator + fileName;
		// The base name is the timestamp UpdateService used, so "T.apk" yields "T" for the age
		// check.
		String versionStr=fileName.substring(0, fileName.lastIndexOf("."));
		boolean is24hour=DateTimeUtil.compareTimeLessThan24(versionStr);
		if (is24hour&&FileUtils.isExistFile(apkFile)) {
			DeviceUtils.installAPK(context,new File(apkFile));
		}else{
			// A stale package is deleted after the new download has been requested.
			updateVersion(downloadURL);
			//删除安装包
			ApkFileUtil.deleteAPKFile(path);
		}
	}
	
	/**
	 * 获取最新安装包
	 */
	private void updateVersion(String downloadURL) {
		// An empty URL shows a toast and starts no service.
		if (TextUtils.isEmpty(downloadURL)) {
			Toast.makeText(context, R.string.download_url_null, Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(context, UpdateService.class);
      	intent.putExtra("apkURL", downloadURL);
      	context.startService(intent);
	}
	
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
