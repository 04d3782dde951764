/*
 * Lists scenic spots from a search and lets the user toggle up to three of them as linked, keeping
 * the picks in a list that may be the caller's own. convert marks a row chosen when its id is in
 * that list. A row click adds or removes the row, redraws every row, then notifies the listener
 * and hands it the current picks.
 */
package com.ixverex.tourist.guide.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.CommonAdapter;
import com.ixverex.tourist.guide.been.SearchScenicBeen;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;
import com.ixverex.tourist.guide.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchScenicAdapter extends CommonAdapter<SearchScenicBeen.RowsBeen> {
	private static final String TAG = "SearchScenicAdapter";
	private LinearLayout mLlItem;
	private ImageView mIvIsChosen;
    private List<SearchScenicBeen.RowsBeen> mSelIds = new ArrayList<>();
	private OnItemSelListener mOnItemSelListener;
	/**
	 * The four-argument constructor stores the caller's list as is, so clicks add to and remove
	 * from that same list.
	 */
	private List<SearchScenicBeen.RowsBeen> mHadSelScenics = new ArrayList<SearchScenicBeen.RowsBeen>();

	public SearchScenicAdapter(Context context, int layoutId, List<SearchScenicBeen.RowsBeen> datas) {
		super(context, layoutId, datas);
	}
	public SearchScenicAdapter(Context context, int layoutId, List<SearchScenicBeen.RowsBeen> datas,List<SearchScenicBeen.RowsBeen> hadLinkScenics) {
		super(context, layoutId, datas);
		this.mHadSelScenics=hadLinkScenics;
		// A null list becomes an empty one, so the loops and the count below work on any input.
		if (mHadSelScenics == null) {
			mHadSelScenics = new ArrayList<SearchScenicBeen.RowsBeen>();
		}
	}

	@Override
	protected void convert(BaseViewHolder holder, final SearchScenicBeen.RowsBeen data, int position) {
		holder.setText(R.id.item_search_scenic_tv_name, data.getName());
		mLlItem = holder.getView(R.id.item_search_scenic_ll_root);
		mIvIsChosen = holder.getView(R.id.item_search_scenic_iv_choose);
		// This only ever sets the flag; a row is unchosen solely by its click handler.
		for (int i = 0; i <mHadSelScenics.size(); i++) {
			if (data.getId().equals(mHadSelScenics.get(i).getId())) {
				data.setChosen(true);
			}
		}
		if (data.getChosen()) {
			mIvIsChosen.setVisibility(View.VISIBLE);
		} else {
			mIvIsChosen.setVisibility(View.GONE);
		}
		mLlItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (data.getChosen()) {
					mIvIsChosen.setVisibility(View.GONE);
					data.setChosen(false);
					if (mHadSelScenics!=null) {
						for (int i=0;i< mHadSelScenics.size();i++){
							if ( mHadSelScenics.get(i).getId().equals(data.getId())) {
								 mHadSelScenics.remove(i);
							}
						}
					}
				} else {
					// With two picked, a click adds a third and the count reaches 3. Any later
					// click on an unchosen row shows the limit toast and returns with nothing
					// changed.
					if(getSelScenicSum()>=3){
						ToastUtils.showShort("最多只能关联3个景点");
						return;
					}
					mIvIsChosen.setVisibility(View.VISIBLE);
					data.setChosen(true);
					if (mHadSelScenics!=null) {
						mHadSelScenics.add(data);
					}
				}
				// Every row is redrawn so each tick matches its flag; the listener then gets the
				// change notice first and the pick list second.
				notifyDataSetChanged();
				if (mOnItemSelListener != null) {
					mOnItemSelListener.onDataSetChange();
					mOnItemSelListener.onSelId(mHadSelScenics);
				}
				Log.d(TAG, mHadSelScenics.toString());
			}
		});

	}

	/**
	 * Counts the entries one by one, which gives the list's size, or 0 when the list is null.
	 */
	private int getSelScenicSum(){
		int selectedNum=0;
		if (mHadSelScenics!=null) {
			for ( int i=0;i< mHadSelScenics.size();i++) {
				selectedNum++;
			}
		}
		return selectedNum;
	}

	public interface OnItemSelListener {
		void onSelChange(int index);
		void onSelId( List<SearchScenicBeen.RowsBeen> ids);
		void onDataSetChange();
	}

    public void setOnItemSelListener(OnItemSelListener l) {
        mOnItemSelListener = l;
    }
}
