/*
 * Starts the main screen under Robolectric against the local backend and upload servers, and saves
 * a PNG of what it draws.
 */
package com.ww.phone;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.bmob.v3.LocalRestServer;

import com.ww.phone.activity.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.UploadServer;

/** The start command (README): runs the app in Robolectric and writes target/first-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		// bmob.data must be set before the server starts and before the activity is built, so that
		// both use target/app-data.
		System.setProperty("bmob.data", new File("target/app-data").getAbsolutePath());
		LocalRestServer.start();
		// Port 0 takes any free port, and upload.host carries the chosen port to the app.
		System.setProperty("upload.host", "127.0.0.1:" + UploadServer.start(0, new File("target/app-data/uploads")).port());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work that the launch queued on the main looper, so the screen is filled in
		// before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = main.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		FileOutputStream out = new FileOutputStream("target/first-screen.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
