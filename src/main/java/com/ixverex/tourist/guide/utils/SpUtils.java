/*
 * Wraps one private SharedPreferences file that holds simple typed values and the logged-in user's
 * id, phone number, token and status, through a lazily created shared instance. The constructor
 * gets the preferences and a single Editor once from the application context, and every write
 * method commits through that Editor.
 */
package com.ixverex.tourist.guide.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixverex.tourist.guide.application.BaseApplication;
import com.ixverex.tourist.guide.been.LoginEntity;

public class SpUtils {

	private static SpUtils mSpUtils;

	private SharedPreferences mSp;
	private SharedPreferences.Editor mEditor;

	private SpUtils(){
		mSp = BaseApplication.getContext().getSharedPreferences("mlulx_guide", Context.MODE_PRIVATE);
		mEditor = mSp.edit();
	}

	public static SpUtils getInstance(){

		if (mSpUtils == null){

			mSpUtils = new SpUtils();
		}

		return mSpUtils;
	}

	//保存String   
	public void putString(String key, String value){
		mEditor.putString(key, value);
		// commit writes to disk synchronously on the calling thread before it returns.
		mEditor.commit();
	}

	//保存Int
	public void putInt(String key, int value){
		mEditor.putInt(key, value);
		mEditor.commit();
	}

	//保存boolean
	public void putBoolean(String key, boolean value){
		mEditor.putBoolean(key, value);
		mEditor.commit();
	}

	//获取 String
	public String getString(String key, String deValue){
		return 	mSp.getString(key, deValue);
	}

	//获取 Int
	public int getInt(String key, int deValue){
		return 	mSp.getInt(key, deValue);
	}

	//获取 boolean
	public boolean getBoolean(String key, boolean deValue){
		return 	mSp.getBoolean(key, deValue);
	}

	//用户相关的信息

	//获取用户数据实体
	public LoginEntity.DataEntity getDataBeen(){

		// DataEntity is an inner class, so creating it needs an enclosing LoginEntity; missing
		// keys read as empty strings, and status as -1.
		LoginEntity.DataEntity user = new LoginEntity().new DataEntity();

		user.id = mSp.getString("id", "");
		user.phoneNo = mSp.getString("phoneNo", "");
		user.status = mSp.getInt("status", -1);
		user.token = mSp.getString("token", "");

		return user;
	}

	//设置用户数据实体
	public void setDataBeen(LoginEntity.DataEntity user){

		mEditor.putString("id", user.id);
		mEditor.putString("phoneNo", user.phoneNo);
		mEditor.putString("token", user.token);
		mEditor.putInt("status", user.status);

		mEditor.commit();
	}

	public void setDataBeenBlank(){

		// These are the same values getDataBeen uses as defaults, so a cleared user reads back
		// exactly like one that was never saved.
		mEditor.putString("id", "");
		mEditor.putString("phoneNo", "");
		mEditor.putString("token", "");
		mEditor.putInt("status", -1);

		mEditor.commit();

	}

}
