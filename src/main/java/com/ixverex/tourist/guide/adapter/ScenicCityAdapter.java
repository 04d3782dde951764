package com.ixverex.tourist.guide.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.CommonAdapter;
import com.ixverex.tourist.guide.been.ScenicCityBeen;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ScenicCityAdapter extends CommonAdapter<ScenicCityBeen.RowsBeen> {

    private ImageView mIvChoose;
    private OnItemSelListener mOnItemSelListener;
    private RoundImageView mRivPic;
    int vibFlag = View.GONE;
    boolean itemCanClick = true;
    int ivChooseResId = R.drawable.edit_box_normal;
    private List<Integer> mIndexs = new ArrayList<>();

    public ScenicCityAdapter(Context context, int layoutId, List<ScenicCityBeen.RowsBeen> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ScenicCityBeen.RowsBeen data, final int position) {
        if (!data.isSelected) {
            ivChooseResId = R.drawable.edit_box_normal;
        } else {
            ivChooseResId = R.drawable.edit_box_pressed;
        }
        mRivPic = holder.getView(R.id.item_scenic_riv_pic);
        String picUrl = "";
        if (data.getFileInfoExt() != null){
            picUrl = data.getFileInfoExt().getPath();
        }
        Glide.with(UIUtils.getContext()).load(picUrl).centerCrop().placeholder(R.drawable.icon_head_load_fail).error(R.drawable.icon_head_load_fail).into(mRivPic);
        holder.setText(R.id.item_scenic_tv_title, data.getName());
        holder.setText(R.id.item_scenic_tv_guideSum, data.getServicedGuide() +"位向导服务");
        holder.setVisible(R.id.item_scenic_tv_isNew, data.getNewProduct() == 1);
        mIvChoose = holder.getView(R.id.scenic_city_iv_ischoose);
        mIvChoose.setVisibility(vibFlag);
        mIvChoose.setImageResource(ivChooseResId);
        mIvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isSelected) {
                    mIvChoose.setImageResource(R.drawable.edit_box_normal);
                    data.isSelected = false;
                } else {
                    mIvChoose.setImageResource(R.drawable.edit_box_pressed);
                    data.isSelected = true;
                }
                // 处理其他回调
                notifyDataSetChanged();
                if (mOnItemSelListener != null) {
                    mOnItemSelListener.onDataSetChange();
                }

                if (data.isSelected) {
                    mIndexs.add(position);
                } else {
                    mIndexs.remove(Integer.decode(position + ""));
                }

                if (mOnItemSelListener != null) {
                    mOnItemSelListener.onSelIdIndexs(mIndexs);
                }
                if (mOnItemSelListener != null) {
                    mOnItemSelListener.onSelChange(getSelId().size());
                }
            }
        });
    }

    /**
     * 更新数据源
     */
    public void update(List<ScenicCityBeen.RowsBeen> data) {
        this.mDatas = data;
        mIndexs.clear();
        notifyDataSetChanged();
        if (mOnItemSelListener != null) {
            mOnItemSelListener.onDataSetChange();
        }
    }

    /**
     * 累加数据源
     */
    public void addDataAndRefresh(List<ScenicCityBeen.RowsBeen> data) {
        if (this.mDatas == null || this.mDatas.size() == 0) {
            this.mDatas = data;
        } else {
            this.mDatas.addAll(data);
        }
        notifyDataSetChanged();
        if (mOnItemSelListener != null) {
            mOnItemSelListener.onDataSetChange();
        }
    }

    /**
     * 设置显示选择框
     */
    public void choose() {
        vibFlag = View.VISIBLE;
        itemCanClick = false;
        mIndexs.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).isSelected = false;
        }
        notifyDataSetChanged();
        if (mOnItemSelListener != null) {
            mOnItemSelListener.onDataSetChange();
        }
    }

    /**
     * 取消显示选择框
     */
    public void cancelChoose() {
        itemCanClick = true;
        vibFlag = View.GONE;
        notifyDataSetChanged();
        if (mOnItemSelListener != null) {
            mOnItemSelListener.onDataSetChange();
        }
    }

    /**
     * 选择所有item
     */
    public void chooseAll() {
        mIndexs.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).isSelected = true;
            mIndexs.add(i);
            notifyDataSetChanged();
            if (mOnItemSelListener != null) {
                mOnItemSelListener.onDataSetChange();
            }
        }
    }

    /**
     * 取消选择所有item
     */
    public void cancelAllChoose() {
        mIndexs.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).isSelected = false;
        }
        notifyDataSetChanged();
        if (mOnItemSelListener != null) {
            mOnItemSelListener.onDataSetChange();
        }
    }

    /**
     * 判断是否有条目被选择
     */
    public boolean hasItemSelected() {
        boolean has = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected) has = true;
        }
        return has;
    }

    /**
     * 获取被选中item的所有Id
     */
    public List<String> getSelId() {
        List<String> selIds = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected) {
                selIds.add(mDatas.get(i).getId());
            }
        }
        return selIds;
    }

    /**
     * 设置条目状态改变监听器
     */
    public void setOnItemSelListener(OnItemSelListener listener) {
        this.mOnItemSelListener = listener;
    }

    /**
     * 条目状态改变监听器
     */
    public interface OnItemSelListener {
        /**
         * 数据源改变
         */
        void onDataSetChange();
        /**
         * 选择改变
         *
         * @param count 被选中条目的数量
         */
        void onSelChange(int count);

        void onSelIdIndexs(List<Integer> indexs);

    }

}
