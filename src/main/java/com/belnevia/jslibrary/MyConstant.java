package com.belnevia.jslibrary;

/**
 * 存放几个模块共用的常量
 * 
 */
public class MyConstant {

	/**
	 * Compile-time constant: code under if (showChangeIP) is left out while it stays false. Other
	 * classes inline its value, so changing it needs them rebuilt.
	 */
	public static final boolean showChangeIP = false;

	/** it is true if the loginPlugin data is OK */
	public static boolean isLoginDetail = false;
	/** it is true if it is loading the loginPlugin data */
	public static boolean isLoadingLoginDetail = false;

	public static boolean hasMarket = false;

	/** hybird UI 存放的父文件名 */
	public static final String HYBIRD_KEY = "Hybird/";

	/** asset路径根目录文件夹 */
	public static final String ASSET_PATH_ROOT = "assets/";

	/** assets/**.png */
	public static final String IMAGE_END = ".png";

	/** default wallpaper path */
	public static final String ASSET_DEFAULT_BIG_PATH = "wallpaper/default/big";

	public static final String ASSET_DEFAULT_ICON_PATH = "wallpaper/default/icon";

	public static final String ASSET_WALLPAPER_PATH = "wallpaper";

	public static final String ASSET_WALLPAPER_BIG_PATH = "wallpaper/big";

	public static final String ASSET_WALLPAPER_ICON_PATH = "wallpaper/icon";

	/** 应用安装 intent，key */
	public static final String EXTRA_INSTALL_NAME = "EXTRA_INSTALL_NAME";

	/** 安装完成后 发送的 broadcast action */
	public static final String HYBIRD_INSTALL_ACTION = "android.intent.action.HYBIRD_INSTALL_COMPLETE";
}
