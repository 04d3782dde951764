package com.ixverex.tourist.guide.utils;

/**
 * Toast统一管理类
 * 
 */
public class ToastUtils
{

	/**
	 * 短时间显示Toast
	 * 
	 */
	public static void showShort( String message)
	{
			// 0 is passed for the short duration and 1 for the long one. The application context
			// is used, so no Activity is needed.
			Toast.show(UIUtils.getContext(), message, 0);
	}


	/**	
	 * 长时间显示Toast
	 * 
	 * @param message
	 */
	public static void showLong( String message)
	{
		Toast.show(UIUtils.getContext(), message, 1);
	}



}
