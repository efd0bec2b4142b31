/*
 * Builds and caches the app's storage paths, turns files into Uris that other apps can open, and
 * deletes files or whole directory trees. init must run first: it picks a storage root through
 * getRootPath, derives an app directory and a "files" subdirectory under it, stores all three in
 * static fields, and creates the directories on disk. Until init runs, getFileDir returns null.
 * getUriForFile is the shared step behind both intent launchers, which add the returned Uri to a
 * view or image-capture intent. delete dispatches to deleteSingleFile or to the recursive
 * deleteDirectory, and a false result means nothing existed or some delete failed.
 */
package com.altebex.main.activity.moduler.cache;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

	private static String FILE_DIR_NAME = "files";// 文件目录名称
	private static String APP_DIR_NAME = "sampleapp";
    /**
     * These three paths are written only by init and read through getFileDir (mFileDir); they stay
     * null until init has run.
     */
    private static String mRootDir;// 根目录地址
    private static String mAppRootDir; // 项目根目录
    private static String mFileDir;// 项目相关数据文件目录
    
	/**
	 * 初始化根目录
	 */
	public static void init() {
		// SD卡根目录
		mRootDir = FileUtils.getRootPath();
		// With an empty root, all paths become "" so getFileDir returns "" rather than null, and
		// no directories are created.
		if (mRootDir == null || "".equals(mRootDir)) {
			mRootDir = "";
			mAppRootDir = "";
			mFileDir = "";
			return;
		}
		
		// 项目根目录
		mAppRootDir = mRootDir + "/" + APP_DIR_NAME;
		// 项目相关数据文件根目录
		mFileDir = mAppRootDir + "/" + FILE_DIR_NAME;

		// mkdirs also creates missing parents, so the app directory and then its files
		// subdirectory exist once both calls succeed; existing directories are left untouched.
		File f = new File(mAppRootDir);
		if (!f.exists()) {
			f.mkdirs();
		}
		f = new File(mAppRootDir + "/" + FILE_DIR_NAME);
		if (!f.exists()) {
			f.mkdirs();
		}
	}

	/**
	 * 获取根目录地址
	 * 
	 * @return
	 */
	public static String getRootPath() {
		String rootDir = "";
		// When external storage is mounted its absolute path is the root; otherwise "/data" is
		// appended to the data directory, which gives "/data/data" where that directory is
		// "/data".
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			rootDir = Environment.getDataDirectory().getAbsolutePath() + "/data";
		}

		return rootDir;
	}

	/**
	 * 获取数据文件目录地址
	 * 
	 * @return
	 */
	public static String getFileDir() {
		return mFileDir;
	}

	/**
	 * 获取文件 Uri
	 * 
	 * @param context
	 * @param file
	 * @return Uri
	 * @throws NullPointerException
	 */
	public static Uri getUriForFile(Context context, File file) {
		// Null arguments fail fast with a bare NullPointerException, so startActionFile and
		// startActionCapture also throw when given a null file.
		if (context == null || file == null) {
			throw new NullPointerException();
		}
		Uri uri = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.altebex.main.activity.fileprovider", file);
		} else {
			uri = Uri.fromFile(file);
		}
		return uri;
	}

	/**
	 * 打开文件 ，如果没有安装相对应的软件，则会抛出异常。
	 * 
	 * @param context 不能为 null ，否则无效
	 * @param file
	 * @param type
	 * @throws ActivityNotFoundException
	 */
	public static void startActionFile(Context context, File file, String type) throws ActivityNotFoundException {
		// A null context returns silently with no intent sent, unlike a null file, which throws in
		// getUriForFile.
		if (context == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory("android.intent.category.DEFAULT");
		// setFlags replaces any earlier flags before the write grant is added; together the two
		// grants let the receiving app read and write the content Uri.
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		Uri uri = getUriForFile(context, file);
		intent.setDataAndType(uri, type);
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK, because such a context has no task to add the new activity to.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * 调用相机拍照
	 * 
	 * @param act
	 * @param photoFile 所拍照片保存的文件对象。
	 * @param requestCode startActivityForResult 的 requestCode
	 * @return Uri
	 */
	public static Uri startActionCapture(Activity act, File photoFile, int requestCode) {
		if (act == null) {
			return null;
		}
		Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes the full-size photo to the EXTRA_OUTPUT Uri. The caller keeps the
		// returned Uri to find that photo when onActivityResult delivers requestCode; a null
		// Activity returns null and launches nothing.
		Uri uri = getUriForFile(act, photoFile);
		it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		act.startActivityForResult(it, requestCode);
		return uri;
	}

	/**
	 * 删除 文件／文件夹
	 * 
	 * @param filePath
	 * @return boolean
	 */
	public static boolean delete(String filePath) {
		// A path that does not exist yields false; otherwise the call dispatches on whether the
		// path is a regular file or a directory.
		File file = new File(filePath);
		if (!file.exists()) {
			return false;
		} else {
			if (file.isFile()) {
				// 为文件时调用删除文件方法
				return deleteSingleFile(filePath);
			} else {
				// 为目录时调用删除目录方法
				return deleteDirectory(filePath);
			}
		}
	}

	/**
	 * 删除单个文件
	 * 
	 * @param filePath被删除文件的文件名
	 * @return 文件删除成功返回true，否则返回false
	 */
	public static boolean deleteSingleFile(String filePath) {
		File file = new File(filePath);
		// 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
		if (file.exists() && file.isFile()) {
			// The result is true only if the path exists, is a regular file, and File.delete
			// succeeds; a directory path gives false.
			if (file.delete()) {

				return true;
			} else {

				return false;
			}
		} else {

			return false;
		}
	}

	/**
	 * 删除目录（文件夹）以及目录下的文件
	 * 
	 * @param dir 被删除目录的文件路径
	 * @return 目录删除成功返回true，否则返回false
	 */
	public static boolean deleteDirectory(String dir) {
		// 如果dir不以文件分隔符结尾，自动添加文件分隔符
		if (!dir.endsWith(File.separator)) {
			// The separator is appended so that "/a/b" becomes "/a/b/"; File drops the trailing
			// separator again, so both forms name the same directory.
			dir = dir + File.separator;
		}
		File dirFile = new File(dir);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if ((!dirFile.exists()) || (!dirFile.isDirectory())) {

			return false;
		}
		boolean flag = true;
		// 删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		// Children are removed depth-first, with files going to deleteSingleFile and
		// subdirectories recursing here. The first failure breaks the loop and leaves the
		// remaining entries in place, and entries that are neither a file nor a directory are
		// skipped.
		for (File file : files) {
			// 删除子文件
			if (file.isFile()) {
				flag = deleteSingleFile(file.getAbsolutePath());
				if (!flag)
					break;
			}
			// 删除子目录
			else if (file.isDirectory()) {
				flag = deleteDirectory(file.getAbsolutePath());
				if (!flag)
					break;
			}
		}
		// The directory itself is removed only after every child is gone, because File.delete
		// fails on a non-empty directory.
		if (!flag) {
	
			return false;
		}
		// 删除当前目录
		if (dirFile.delete()) {
		
			return true;
		} else {
			return false;
		}
	}
}
