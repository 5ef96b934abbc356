// Stand-in for GalleryFinal's CoreConfig: the context, image loader, theme and options the gallery runs with.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
	public final Context context;
	public final ImageLoader imageLoader;
	public final ThemeConfig theme;
	public final FunctionConfig functionConfig;
	public final boolean debug;

	private CoreConfig(Builder b) {
		context = b.context;
		imageLoader = b.imageLoader;
		theme = b.theme;
		functionConfig = b.functionConfig;
		debug = b.debug;
	}

	public static class Builder {
		private final Context context;
		private final ImageLoader imageLoader;
		private final ThemeConfig theme;
		private FunctionConfig functionConfig;
		private boolean debug;

		public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
			this.context = context;
			this.imageLoader = imageLoader;
			this.theme = theme;
		}

		public Builder setDebug(boolean debug) {
			this.debug = debug;
			return this;
		}

		public Builder setFunctionConfig(FunctionConfig config) {
			functionConfig = config;
			return this;
		}

		public CoreConfig build() {
			return new CoreConfig(this);
		}
	}
}
