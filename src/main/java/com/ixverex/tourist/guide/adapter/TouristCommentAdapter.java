/*
 * Binds each tourist comment row: the commenter's pet name, the comment text and date, the score
 * shown both as a number with 分 and on a rating bar, and a header photo.
 */
package com.ixverex.tourist.guide.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.CommonAdapter;
import com.ixverex.tourist.guide.been.TouristCommentEntity;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;
import com.ixverex.tourist.guide.utils.GlideHelper;

import java.util.List;

public class TouristCommentAdapter extends CommonAdapter<TouristCommentEntity.RowsEntity> {

	public TouristCommentAdapter(Context context, int layoutId, List<TouristCommentEntity.RowsEntity> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(BaseViewHolder holder, final TouristCommentEntity.RowsEntity data, int position) {
		// Expects every row to carry a tourist user, whose pet name is read directly.
		holder.setText(R.id.tourist_comment_tv_name, data.getTouristUser().getPetName());
		holder.setText(R.id.tourist_comment_tv_content, data.getContent());
		holder.setText(R.id.tourist_comment_tv_date, data.getCreateTimeToString());
		holder.setText(R.id.touristcomment_tv_score, data.getScore() + "分");
		holder.setRating(R.id.touristcomment_ratingbar, data.getScore());
		ImageView rivPhoto = holder.getView(R.id.tourist_comment_riv_photo);
		TouristCommentEntity.RowsEntity.FileInfoExtEntity fileInfoExt = data.getFileInfoExt();
		// The path stays empty unless the row has file info with a path; then it becomes the
		// server prefix plus that path. Either value is passed on to the Glide helper.
		String path = "";
		if (fileInfoExt != null && fileInfoExt.getPath() != null) {
			path = "http://203.0.113.10:8089/" + fileInfoExt.getPath();
		}
		GlideHelper.getInstance().displayHeaderPic(path, rivPhoto);
	}
}
