package com.ixverex.tourist.guide.adapter;

import android.content.Context;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.CommonAdapter;
import com.ixverex.tourist.guide.been.HelpCenterBeen;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;

import java.util.List;

public class HelpCenterAdapter extends CommonAdapter<HelpCenterBeen.RowsBeen>{
    public HelpCenterAdapter(Context context, int layoutId, List<HelpCenterBeen.RowsBeen> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpCenterBeen.RowsBeen data, int position) {
        holder.setText(R.id.item_help_tv_question, "Q: " + data.getQuestion());
        holder.setText(R.id.item_help_tv_answer, "A: " + data.getAnswer());
    }
}
