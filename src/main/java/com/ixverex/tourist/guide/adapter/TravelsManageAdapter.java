/*
 * Lists the guide's travel notes with cover, title, date and read count, and lets each note be
 * opened or deleted. Tapping the top area starts the detail screen with the note id. Tapping the
 * delete icon asks for confirmation, then posts a delete request with the token from setmToken and
 * the logged-in user's id. On a non-null reply it shows a success toast and passes the row
 * position to the delete listener, which is left to update the list.
 */
package com.ixverex.tourist.guide.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.base.CommonAdapter;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.TravelsListEntity;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;
import com.ixverex.tourist.guide.ui.activity.content.TravelsDetailActivity;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TravelsManageAdapter extends CommonAdapter<TravelsListEntity.RowsEntity> {
	private static final String TAG = "TravelsManageAdapter";
	OnTravelsDelListener mOnTravelsDelListener;
	BaseActivity mActivity;

	/**
	 * Must be set before a delete is confirmed, because deleteTravel sends it as the token
	 * parameter.
	 */
	String  mToken ;
	public void setmToken(String mToken){
		this.mToken=mToken;
	}
	public TravelsManageAdapter(Context context, int layoutId, List<TravelsListEntity.RowsEntity> datas) {
		super(context, layoutId, datas);
		// The context must be a BaseActivity; it supplies the dialog, the request callback and the
		// logged-in user.
		mActivity =(BaseActivity) context;
	}

	@Override
	protected void convert(BaseViewHolder holder, final TravelsListEntity.RowsEntity data, final int position) {

		holder.setText(R.id.travels_tv_title, data.getTitle());
		holder.setText(R.id.travels_tv_date, data.getCreateTimeToString());
		holder.setText(R.id.travels_tv_read_count, data.getBrowseCount() + "");

		ImageView rivPic = holder.getView(R.id.travels_riv_pic);
		TravelsListEntity.RowsEntity.CoverFileInfoExtBeen fileInfoExt = data.getCoverFileInfoExt();

		// Without cover info, no image load is started for this row.
		if (fileInfoExt != null) {
			String path = "http://203.0.113.10:8089/" + fileInfoExt.getPath();

			GlideHelper.getInstance().displayCenterCrop(path, rivPic);
		}

		LinearLayout llItemTop = holder.getView(R.id.travels_ll_top_root);
		llItemTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				// The note id travels under the "id" extra to TravelsDetailActivity.
				intent.putExtra("id", data.getId());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(mContext, TravelsDetailActivity.class);
				mContext.startActivity(intent);


			}
		});

		ImageView ivDelete = holder.getView(R.id.travels_iv_del);
		ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setMessage("确定删除这条游记吗?");
				builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The position is the one captured when this row was bound, and it is what
						// the listener later receives.
						deleteTravel(data, position);
						dialog.dismiss();
					}
				});

				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			}
		});

	}

	/**
	 * Any non-null CodeEntity counts as success. An error reply only shows the failure toast, and
	 * the adapter itself never removes the row.
	 */
	private void deleteTravel(TravelsListEntity.RowsEntity data, final int position) {
		Log.d(TAG, "delposition==" + position);
		OkHttpUtils.post("http://203.0.113.20:8082/elk-tourist-guide-production/touristGuideNote/delete")
				.params("token", mToken)
				.params("id", data.getId())
				.params("touristGuideUserId",mActivity.getLoginUser().getId())
				.execute(new DialogCallback<CodeEntity>(mActivity, CodeEntity.class, "删除") {
					@Override
					public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
						if (codeEntity != null) {
							ToastUtils.showShort("删除成功");
							if (mOnTravelsDelListener !=null){
								mOnTravelsDelListener.deleteTravels(position);
							}
						}
					}

					@Override
					public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
						ToastUtils.showShort("删除失败");
					}

				});

	}

	/**
	 * Lets the owning screen drop the deleted row at the given bind-time position.
	 */
	public interface OnTravelsDelListener {
		void deleteTravels( int position);

	};
	public void setOnTravelsDelListener(OnTravelsDelListener l) {
		mOnTravelsDelListener = l;
	}

}
