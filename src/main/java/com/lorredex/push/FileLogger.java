/*
 * Logging helpers that send each message to the Android log and, when external storage was
 * mounted, also append it as a timestamped line to a per-process file in a hidden folder. Every
 * level funnels into addRecordToLog, which opens, writes and closes the file on each call. Error
 * messages get an ERROR prefix in the file only.
 */
package com.lorredex.push;

import android.os.Environment;
import android.os.Process;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;

public class FileLogger {

	public static final String TAG = FileLogger.class.getName();

	public static FileHandler logger = null;

	private static final String pid = String.valueOf(Process.myPid());

	/**
	 * Includes the process id, so each process writes its own file.
	 */
	private static String logFileName = AdpPushClient.packageName + "_" + pid;

	static boolean storageAvailable = false;
	static boolean storageWritable = false;
	/**
	 * Read once when the class loads, so later mounts or unmounts are not seen by addRecordToLog.
	 */
	static String storageState = Environment.getExternalStorageState();

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
		addRecordToLog(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
		addRecordToLog(tag, msg);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
		addRecordToLog(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
		addRecordToLog(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
		addRecordToLog(tag, "ERROR " + msg);
	}

	public static void e(String tag, String msg, Throwable throwable) {
		Log.e(tag, msg, throwable);
		addRecordToLog(tag, "ERROR " + msg);
	}

	/**
	 * The availability flags are recomputed from the cached state on every call, only the fully
	 * mounted state writes anything, and file creation and write errors are swallowed.
	 */
	public static void addRecordToLog(String tag, String msg) {

		if (Environment.MEDIA_MOUNTED.equals(storageState)) { // we can read and write the media
			storageAvailable = storageWritable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) { // we can only read the media
			storageAvailable = true;
			storageWritable = false;
		} else { // we cannot read or write the media
			storageAvailable = storageWritable = false;
		}

		File folder = new File(Environment.getExternalStorageDirectory() + "/.adp");
		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			if (!folder.exists()) {
				folder.mkdirs();
			}
			File logFile = new File(Environment.getExternalStorageDirectory() + "/.adp/" + logFileName + ".log");
			if (!logFile.exists()) {
				try {
					logFile.createNewFile();
				} catch (IOException e) {
				}
			}
			// BELOW IS WRITE PART
			try {

				// true to set append to file flag
				BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));

				String date = SimpleDateFormat.getDateTimeInstance().format(new Date());
				// Each record ends with CRLF and newLine then adds a platform separator, so
				// entries are separated by a blank line.
				buf.write(date + " [" + tag + "]: " + msg + "\r\n");
				buf.newLine();
				buf.flush();
				buf.close();
			} catch (Exception e) {
			}
			// ABOVE IS WRITE PART
		}

	}

	/**
	 * Reports every tag and level as loggable.
	 */
	public static boolean isLoggable(String tag, int level) {
		return true;
	}

}
