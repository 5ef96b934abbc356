// Stand-in for GalleryFinal's FunctionConfig: options are kept, but camera/edit/crop/rotate/preview are not offered.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
	public final boolean enableCamera, enableEdit, enableCrop, enableRotate, cropSquare, enablePreview, forceCrop;

	private FunctionConfig(Builder b) {
		enableCamera = b.enableCamera;
		enableEdit = b.enableEdit;
		enableCrop = b.enableCrop;
		enableRotate = b.enableRotate;
		cropSquare = b.cropSquare;
		enablePreview = b.enablePreview;
		forceCrop = b.forceCrop;
	}

	public static class Builder {
		private boolean enableCamera, enableEdit, enableCrop, enableRotate, cropSquare, enablePreview, forceCrop;

		public Builder setEnableCamera(boolean b) {
			enableCamera = b;
			return this;
		}

		public Builder setEnableEdit(boolean b) {
			enableEdit = b;
			return this;
		}

		public Builder setEnableCrop(boolean b) {
			enableCrop = b;
			return this;
		}

		public Builder setEnableRotate(boolean b) {
			enableRotate = b;
			return this;
		}

		public Builder setCropSquare(boolean b) {
			cropSquare = b;
			return this;
		}

		public Builder setEnablePreview(boolean b) {
			enablePreview = b;
			return this;
		}

		public Builder setForceCrop(boolean b) {
			forceCrop = b;
			return this;
		}

		public FunctionConfig build() {
			return new FunctionConfig(this);
		}
	}
}
