/*
 * Records uncaught exceptions to a log file under the app's files directory, then passes them on.
 * getInstance returns the single handler. init must be called with a Context before any crash,
 * because uncaughtException writes its report under that context's files directory. init installs
 * the handler as the process default and remembers the handler it replaced.
 */
package com.ww.core.util;

import android.content.Context;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常: 记录到 files/crash/ 下, 再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(Context ctx) {
		context = ctx;
		// Prevents a second init from saving this handler as its own predecessor, which would make
		// the chain call itself.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Any failure while writing the report is swallowed, so the previous handler still runs.
		try {
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
			// File names carry a 14-digit timestamp with one-second resolution.
			String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
			String info = "model=" + Build.MODEL + "\nsdk=" + Build.VERSION.SDK_INT + "\nthread=" + thread.getName() + "\n" + sw;
			FileUtil.saveFile(context.getFilesDir() + "/crash/crash-" + time + ".log", info);
			Logger.info(info);
		} catch (Throwable ignore) {
		}
		// Without a previous handler, handling of the exception ends here.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
