/*
 * Shows one income or expense record per row. Each row has a signed amount in yuan, the
 * transaction time, a description looked up from the business type code, and the avatar, loaded
 * from the server or replaced by a fallback image.
 */
package com.ixverex.tourist.guide.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.CommonAdapter;
import com.ixverex.tourist.guide.been.account.TouristGuideInComeDetail;
import com.ixverex.tourist.guide.code.account.BusinessDescType;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.views.CircleImageView;

import java.util.List;

public class SettleDetailAdapter extends CommonAdapter<TouristGuideInComeDetail.RowsBean> {
    /**
     * These annotated fields are filled only through a view binder; convert reads its views
     * through the holder instead.
     */
    @Bind(R.id.iv_user_head_icon)
    CircleImageView mIvUserHeadIcon;
    @Bind(R.id.tv_business_describe)
    TextView mTvBusinessDescribe;
    @Bind(R.id.tv_business_time)
    TextView mTvBusinessTime;
    @Bind(R.id.tv_money_num)
    TextView mTvMoneyNum;

    public SettleDetailAdapter(Context context, int layoutId, List<TouristGuideInComeDetail.RowsBean> datas) {
        // The layoutId argument is ignored, and every row uses item_income_detail.
        super(context, R.layout.item_income_detail, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, TouristGuideInComeDetail.RowsBean data, int position) {

        if (data!=null) {

            // Type 0 reads as income and type 1 as expense, so an amount of 25 with type 1 shows "
            // - 25元". Any other type sets no money text.
            if (data.getTransType() == 0) {
                holder.setText(R.id.tv_money_num, " + " + data.getTransMoney() + "元");
            } else if (data.getTransType() == 1) {
                holder.setText(R.id.tv_money_num, " - " + data.getTransMoney() + "元");
            }
            holder.setText(R.id.tv_business_time, data.getTransTimeToString());
            holder.setText(R.id.tv_business_describe, BusinessDescType.fromCodeToTouristGuideMessage(data.getBusinessDescType()));

            CircleImageView ivUserHeadIcon = holder.getView(R.id.iv_user_head_icon);
            if (data !=null&& data.getFileInfo() != null && data.getFileInfo().getPath() != null) {
                // The avatar URL is the fixed server prefix plus the stored relative path. Rows
                // without file info or a path get the load-fail icon instead.
                String url = "http://203.0.113.10:8089/" + data.getFileInfo().getPath();
                GlideHelper.getInstance().displayHeaderPic(url , ivUserHeadIcon);
            } else {
                ivUserHeadIcon.setImageResource(R.drawable.icon_head_load_fail);
            }
        }

    }
}
