/*
 * Manages the app's "apk" folder under external files storage, where update packages are
 * downloaded and installed from. A download goes through createFile, which makes a fresh
 * "<name>.apk_temp" file and clears the folder's other files, and then renameFile, which turns it
 * into "<name>.apk". The static updateTempFile and updateFile fields carry these paths between
 * calls and are shared with UpdateService. getFileNameFromDirectory and deleteAPKFile later find
 * or remove finished packages. The size helpers trim a folder by repeatedly deleting its oldest
 * file.
 */
package com.brimelor.rediodramas.version;

import android.content.Context;

import com.brimelor.rediodrama.lib.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApkFileUtil {

	/**
	 * Byte limit that checkAndDeleteFile keeps a folder's total under, counting the size about to
	 * be added.
	 */
	public static final long ONE_HUNDRED_MEGA_BYTE = 104875600L;

	/**
	 * Set only by renameFile to the finished package path; static, so the latest rename wins.
	 */
	public static File updateFile;

	/**
	 * Set by createFile and read by the download thread as its target, so createFile must run
	 * before the download starts.
	 */
	public static File updateTempFile;

	public static File updateDir;

	/**
	 * Only builds the path string; it does not create the folder or check that the file exists.
	 */
	public static String getApkURL(Context context, String versionName) {
		String updateDir = context.getExternalFilesDir("apk") + File.separator + versionName + ".apk";
		return updateDir;
	}

	public static void createFile(Context context, String versionName) {
		updateDir = context.getExternalFilesDir("apk");
		updateTempFile = new File(updateDir + File.separator + versionName
				+ ".apk_temp");

		if (!updateDir.exists()) {
			updateDir.mkdirs();
		}
		// An existing temp file of the same name is kept; the download later overwrites it anyway.
		if (!updateTempFile.exists()) {
			try {
				updateTempFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			if (updateDir.isDirectory()) { // 判断是否是文件夹
				String[] tempList = updateDir.list(); // 列出该目录下的所有文件
				if (tempList != null) {
					for (int i = 0; i < tempList.length; i++) {
						// Every regular file except the new temp file is deleted, including older
						// finished packages, so the folder holds one download at a time;
						// subdirectories are left alone.
						if (!(versionName + ".apk_temp").equals(tempList[i])) {
							File temp = new File(updateDir.toString()
									+ File.separator + tempList[i]);
							if (!temp.isDirectory()) {
								temp.delete();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void renameFile(File file) {
		if (!file.exists()) {
			return;
		}
		String oldFileName = file.getAbsolutePath();
		// Cuts at the last underscore, so "T.apk_temp" becomes "T.apk"; this relies on the name
		// ending in ".apk_temp".
		String newFileName = oldFileName.substring(0,
				oldFileName.lastIndexOf("_"));
		updateFile = new File(newFileName);
		file.renameTo(updateFile);
	}

	public static boolean checkAndDeleteFile(File IMG_DIR, long fileSize)
			throws Exception {
		// Returns true only for a null folder or a negative size; every other path returns false.
		if (IMG_DIR == null || fileSize < 0) {
			return true;
		}
		// Size is recomputed each pass; the loop ends once the total fits, nothing is left to
		// pick, or a delete fails.
		while ((getFolderSize(IMG_DIR) + fileSize) > ONE_HUNDRED_MEGA_BYTE) {
			File chooseFile = deleteLastModifyFile(IMG_DIR);
			if (chooseFile == null || !chooseFile.delete()) {
				break;
			}
		}
		return false;
	}

	public static long getFolderSize(File file) throws Exception {
		long size = 0;
		File[] fileList = file.listFiles();
		// An empty folder counts as 0; subfolders are added recursively.
		if (fileList.length < 1) {
			return 0;
		}
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isDirectory()) {
				size = size + getFolderSize(fileList[i]);
			} else {
				size = size + fileList[i].length();
			}
		}
		return size;
	}

	/**
	 * Despite its name it deletes nothing: it returns the file with the smallest lastModified in
	 * the tree, or null for an empty folder. Example: a (t=5) here and sub/b (t=3) gives local
	 * oldest a, subfolder result b, list [b, a], and b is returned.
	 */
	public static File deleteLastModifyFile(File file) throws Exception {
		List<File> fileList = new ArrayList<File>();
		File[] files = file.listFiles();
		if (files.length < 1) {
			return null;
		}
		if (files.length < 2 && !files[0].isDirectory()) {
			return files[0];
		}

		File deleteFile = null;
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				File resultFile = deleteLastModifyFile(files[i]);
				if (resultFile != null) {
					fileList.add(resultFile);
				}
				continue;
			}
			if (deleteFile == null) {
				deleteFile = files[i];
				continue;
			}
			if (files[i].lastModified() < deleteFile.lastModified()) {
				deleteFile = files[i];
			}
		}

		// Candidates from subfolders are merged with this folder's oldest file, and the oldest of
		// them all wins.
		if (fileList.size() != 0) {
			if (deleteFile != null) {
				fileList.add(deleteFile);
			}
			deleteFile = fileList.get(0);
			if (fileList.size() > 1) {
				for (int i = 1; i < fileList.size(); i++) {
					if (fileList.get(i).lastModified() < deleteFile
							.lastModified()) {
						deleteFile = fileList.get(i);
					}
				}
			}
		}
		return deleteFile;
	}

	
	/**
	 * 删除安装包
	 */
	public static void deleteAPKFile(String path) {
		// Walks the tree recursively, deleting only files ending in ".apk"; other files and all
		// directories stay, and a non-directory path does nothing.
		try {
			File file = new File(path);
            if (file.isDirectory()) { // 判断是否是文件夹
                String[] tempList = file.list(); // 列出该目录下的所有文件
                if (tempList != null) {
                	for (int i = 0; i < tempList.length; i++) {
						// 如果下面还有文件
                		File temp = new File(path + File.separator + tempList[i]);
		                if (!temp.isDirectory()) {
		                	if (tempList[i].endsWith(".apk")) {
		                		temp.delete();
		                	}
		                } else if (temp.isDirectory()) {
		                    deleteAPKFile(path + File.separator + tempList[i]);
		                }
					}
				}
			}
		} catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * 获取文件夹的文件名称
	 */
	public static String getFileNameFromDirectory(String path) {
		String fileName = "";
		try {
			File file = new File(path);
			if (file.isDirectory()) { // 判断是否是文件夹
				String[] tempList = file.list(); // 列出该目录下的所有文件
				if (tempList != null) {
					// If several ".apk" files exist, the last one in listing order is returned; ""
					// means none was found or an exception occurred.
					for (int i = 0; i < tempList.length; i++) {
						//判断是否是apk结尾，是结尾的不做处理
						if (tempList[i].endsWith(".apk")) {
							fileName = tempList[i];
						} else if (!tempList[i].endsWith(".apk_temp")) {//下载失败的文件
							// As a side effect, every entry that is neither a package nor a temp
							// file is deleted.
							FileUtils.deleteFile(new File(path + File.separator + tempList[i]));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return fileName;
	}
}
