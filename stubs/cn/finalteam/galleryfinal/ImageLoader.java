// Stand-in for GalleryFinal's ImageLoader: how the gallery draws a picture into a view.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
	void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

	void clearMemoryCache();
}
