package com.ww.phone.util.upload;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.Pages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadFileTaskTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void uploadedImageComesBackAsTheStoredFilesUrl() throws Exception {
		String server = uploads();
		byte[] png = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3 };
		File img = cloud.newFile("ewm.png");
		Files.write(img.toPath(), png);
		final String[] got = new String[1];
		new UploadFileTask(new UploadCallBack() {
			public void success(String url) {
				got[0] = url;
			}

			public void onFail() {
				got[0] = "fail";
			}

			public void onExist(String url) {
				got[0] = "exist";
			}
		}).execute(img.getPath());
		await(() -> got[0] != null);
		assertTrue(got[0], got[0].startsWith(server + "/wstglq/images/"));
		InputStream in = new URL(got[0]).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;) {
			out.write(b);
		}
		in.close();
		assertArrayEquals(png, out.toByteArray());
	}

	@Test
	public void anImageTheServerAlreadyHasComesBackAsItsUrl() throws Exception {
		HttpServer s = Pages.serve("/time/FileImageUploadServlet", "exist:http://127.0.0.1:1/old.png");
		System.setProperty("upload.host", "127.0.0.1:" + s.getAddress().getPort());
		try {
			File img = cloud.newFile("old.png");
			Files.write(img.toPath(), new byte[] { 1, 2, 3 });
			final String[] got = new String[1];
			new UploadFileTask(new UploadCallBack() {
				public void success(String url) {
					got[0] = "success";
				}

				public void onFail() {
					got[0] = "fail";
				}

				public void onExist(String url) {
					got[0] = url;
				}
			}).execute(img.getPath());
			await(() -> got[0] != null);
			assertEquals("http://127.0.0.1:1/old.png", got[0]);
		} finally {
			System.clearProperty("upload.host");
			s.stop(0);
		}
	}
}
