/*
 * Shows selected scenic spots as a plain list, each row displaying only the spot's name, with no
 * click handling or selection state.
 */
package com.ixverex.tourist.guide.adapter;

import android.content.Context;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.CommonAdapter;
import com.ixverex.tourist.guide.been.SearchScenicBeen;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;

import java.util.List;

public class TravelsSelScenicAdapter extends CommonAdapter<SearchScenicBeen.RowsBeen> {

	public TravelsSelScenicAdapter(Context context, int layoutId, List<SearchScenicBeen.RowsBeen> datas) {
		super(context, layoutId, datas);
	}


	@Override
	protected void convert(BaseViewHolder holder, final SearchScenicBeen.RowsBeen data, int position) {
		// Only the name is bound; the chosen flag and id on each row are not read here.
		holder.setText(R.id.travels_scenic_tv_name, data.getName());

	}

}
