// Stand-in for GalleryFinal's ThemeConfig: the device picker draws itself, so a theme holds nothing.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
	public static final ThemeConfig CYAN = new ThemeConfig();

	public static class Builder {
		public ThemeConfig build() {
			return new ThemeConfig();
		}
	}
}
