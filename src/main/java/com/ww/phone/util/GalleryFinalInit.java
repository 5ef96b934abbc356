/*
 * Builds a GalleryFinal configuration and installs it globally through GalleryFinal.init. Every
 * variant uses the cyan theme, an XUtils2ImageLoader bound to MsspApplication.instance and debug
 * off; the four methods differ only in their FunctionConfig flags. Each call replaces whatever
 * configuration an earlier call installed, so a caller picks the variant it needs just before
 * opening the picker. MsspApplication.instance must already be set. Camera and rotate are off and
 * preview is on in every variant.
 */
package com.ww.phone.util;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.ww.phone.activity.MsspApplication;

public class GalleryFinalInit {
    public static void init() {

        ThemeConfig theme = ThemeConfig.CYAN;


        // Pick-only mode: editing and cropping are both disabled, and square crop is off as well.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(false).setEnableEdit(false).setEnableCrop(false)
                .setEnableRotate(false).setCropSquare(false)
                .setEnablePreview(true)
                .build();
        // A new loader is built on every call and tied to the application instance rather than to
        // an activity.
        ImageLoader imageloader = new XUtils2ImageLoader(MsspApplication.instance);
        //创建配置
        CoreConfig coreConfig = new CoreConfig.Builder(MsspApplication.instance, imageloader, theme)
                .setDebug(false)
                .setFunctionConfig(functionConfig)
                .build();
        //初始化
        GalleryFinal.init(coreConfig);
    }

    //开启编辑和裁剪功能
    public static void initEdit() {


        ThemeConfig theme = ThemeConfig.CYAN;


        // Turns on editing and cropping; setCropSquare(false) leaves the crop shape unconstrained.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(false).setEnableEdit(true).setEnableCrop(true)
                .setEnableRotate(false).setCropSquare(false)
                .setEnablePreview(true)
                .build();
        ImageLoader imageloader = new XUtils2ImageLoader(MsspApplication.instance);
        //创建配置
        CoreConfig coreConfig = new CoreConfig.Builder(MsspApplication.instance, imageloader, theme)
                .setDebug(false)
                .setFunctionConfig(functionConfig)
                .build();
        //初始化
        GalleryFinal.init(coreConfig);
    }

    //开启编辑和裁剪功能，裁剪成正方形
    public static void initEditAndCropSquare() {


        ThemeConfig theme = ThemeConfig.CYAN;


        // Identical to initEdit except that setCropSquare(true) fixes the crop to a square.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(false).setEnableEdit(true).setEnableCrop(true)
                .setEnableRotate(false).setCropSquare(true)
                .setEnablePreview(true)
                .build();
        ImageLoader imageloader = new XUtils2ImageLoader(MsspApplication.instance);
        //创建配置
        CoreConfig coreConfig = new CoreConfig.Builder(MsspApplication.instance, imageloader, theme)
                .setDebug(false)
                .setFunctionConfig(functionConfig)
                .build();
        //初始化
        GalleryFinal.init(coreConfig);
    }

    //开启编辑和强制裁剪功能，裁剪成正方形
    public static void initForceEditAndCropSquare() {


        ThemeConfig theme = ThemeConfig.CYAN;


        //强制裁剪配置
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(false).setEnableEdit(true).setForceCrop(true).setEnableCrop(true)
                .setEnableRotate(false).setCropSquare(true)
                .setEnablePreview(true).build();

        // The loader and CoreConfig are built the same way in all four methods; setForceCrop(true)
        // above is what sets this variant apart from initEditAndCropSquare.
        ImageLoader imageloader = new XUtils2ImageLoader(MsspApplication.instance);
        //创建配置
        CoreConfig coreConfig = new CoreConfig.Builder(MsspApplication.instance, imageloader, theme)
                .setDebug(false)
                .setFunctionConfig(functionConfig)
                .build();
        //初始化
        GalleryFinal.init(coreConfig);
    }
}
