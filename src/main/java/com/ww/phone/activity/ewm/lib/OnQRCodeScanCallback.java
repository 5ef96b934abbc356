package com.ww.phone.activity.ewm.lib;

/**
 * A scan ends through one of these: an error, a completed result string, or a user cancel.
 */
public interface OnQRCodeScanCallback {

    /**
     * 错误接口
     *
     * @param t
     */
    void onError(Throwable t);

    /**
     * 完成接口
     *
     * @param result
     */
    void onCompleted(String result);

    /**
     * 手动取消扫描二维码接口
     */
    void onCancel();
}
