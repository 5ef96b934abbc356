package com.ww.phone.util.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class UploadFileTaskTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void uploadedImageComesBackAsTheStoredFilesUrl() throws Exception {
		UploadServer server = UploadServer.start(0, tmp.newFolder("uploads"));
		System.setProperty("upload.host", "127.0.0.1:" + server.port());
		byte[] png = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3 };
		File img = tmp.newFile("ewm.png");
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
		for (int i = 0; i < 500 && got[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(got[0], got[0].startsWith("http://127.0.0.1:" + server.port() + "/wstglq/images/"));
		InputStream in = new URL(got[0]).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;) {
			out.write(b);
		}
		in.close();
		assertArrayEquals(png, out.toByteArray());
	}
}
