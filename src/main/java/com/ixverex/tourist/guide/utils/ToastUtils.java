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
			// The application context is used, so no Activity is needed.
			Toast.show(UIUtils.getContext(), message, android.widget.Toast.LENGTH_SHORT);
	}


	/**	
	 * 长时间显示Toast
	 * 
	 * @param message
	 */
	public static void showLong( String message)
	{
		Toast.show(UIUtils.getContext(), message, android.widget.Toast.LENGTH_LONG);
	}



}
