package com.ww.phone.activity.ewm.lib;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Package-private, so only classes in this package can extend it. Every operation takes an int
 * key, and each subclass decides what that key means.
 */
abstract class IQRCodeStrategy {

    /**
     * 启动扫描二维码
     *
     * @param key
     */
    abstract void scanning(int key);

    /**
     * 创建二维码
     *
     * @param content       内容
     * @param widthAndHeith 长度和高度
     * @return
     */
    abstract Bitmap createQRCode(String content, int widthAndHeith, int key);

    /**
     * 创建二维码
     *
     * @param content       内容
     * @param widthAndHeith 长度和高度
     * @param logo          二维码中心的Log图标
     * @return
     */
    abstract Bitmap createQRCode(String content, int widthAndHeith, int key,
                                 Bitmap logo);

    /***
     * 扫描二维码图片的结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        扫描结果
     */
    abstract void onActivityResult(int requestCode, int resultCode, Intent data);

}
