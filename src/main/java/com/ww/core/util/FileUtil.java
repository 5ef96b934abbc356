/*
 * Small file helpers: writing text with or without appending, reading a whole file as text and
 * pruning old files. Write errors are logged rather than thrown, and reads return null on failure.
 */
package com.ww.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	/**
	 * 写入文本(覆盖), 自动创建目录
	 */
	public static void saveFile(String path, String text) {
		write(path, text, false);
	}

	/**
	 * 追加文本
	 */
	public static void write(String path, String text) {
		write(path, text, true);
	}

	private static void write(String path, String text, boolean append) {
		File file = new File(path);
		// Missing directories are created, so a nested path such as crash/x.log works on first
		// use.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file, append)) {
			// Null text writes no bytes, but when not appending the file is still truncated.
			out.write(StringUtils.checkEmpty(text).getBytes("utf-8"));
		} catch (IOException e) {
			Logger.error("write " + path, e);
		}
	}

	/**
	 * 读取文本文件, 失败返回 null
	 */
	public static String getString(String path, String encoding) {
		try (InputStream in = new FileInputStream(path)) {
			// The buffer is sized from the file length. The loop stops when the buffer is full or
			// the stream ends, and only the bytes actually read are decoded, so an empty file
			// gives "".
			byte[] data = new byte[(int) new File(path).length()];
			int n = 0, r;
			while (n < data.length && (r = in.read(data, n, data.length - n)) > 0) {
				n += r;
			}
			return new String(data, 0, n, encoding);
		} catch (IOException e) {
			Logger.error("getString " + path, e);
			return null;
		}
	}

	/**
	 * 删除目录下超过 days 天未修改的文件
	 */
	public static void delete(String dir, int days) {
		File[] files = new File(dir).listFiles();
		if (files == null) {
			return;
		}
		// 24L forces long arithmetic: 30 days is 2,592,000,000 ms, which is past the int maximum.
		long before = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
		for (File f : files) {
			if (f.isDirectory()) {
				// Subdirectories are searched recursively, but the directories themselves are
				// never deleted.
				delete(f.getPath(), days);
			} else if (f.lastModified() < before) {
				f.delete();
			}
		}
	}
}
