/*
 * Shows one travel note. The note id arrives in the launching intent's "id" extra and is posted
 * with the user's token to the preview endpoint. A successful reply fills the title, a formatted
 * creation time, a view count and the HTML body. A failed request shows a toast, and the views
 * stay unfilled.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.TravelsDetailEntity;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.utils.DateStyle;
import com.ixverex.tourist.guide.utils.DateUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TravelsDetailActivity extends BaseActivity {

    @Bind(R.id.travels_detail_tv_title)
    TextView mTvTitle;
    @Bind(R.id.travels_detail_tv_date)
    TextView mTvDate;
    @Bind(R.id.travels_detail_tv_preview)
    TextView mTvPreview;
    @Bind(R.id.travels_detail_tv_content)
    TextView mTvContent;
    private String mTravelsId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_travels_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // If the intent has no "id" extra, this is null and is sent as the id parameter.
        mTravelsId = getIntent().getStringExtra("id");
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideNote/preview")
                .params("token", user.token)
                .params("id", mTravelsId)
                .execute(new DialogCallback<TravelsDetailEntity>(this, TravelsDetailEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, TravelsDetailEntity travelsDetailEntity, Request request, @Nullable Response response) {
                        // Any missing entity or data leaves every view empty; nothing is filled
                        // partly.
                        if (travelsDetailEntity != null && travelsDetailEntity.getData() != null) {
                            TravelsDetailEntity.DataEntity detailEntityData = travelsDetailEntity.getData();
                            mTvTitle.setText(detailEntityData.getTitle());
                            // The server's createTime string is reformatted to the
                            // month-day-hour-minute style.
                            mTvDate.setText(DateUtils.StringToString(detailEntityData.getCreateTime(), DateStyle.MM_DD_HH_MM));
                            // The suffix reads as "people viewed", so a count of 12 shows as
                            // "12人浏览".
                            mTvPreview.setText(detailEntityData.getBrowseCount()+"人浏览");
                            // RichText renders the HTML body into the TextView and shows
                            // icon_milu_load for images that fail to load.
                            RichText.fromHtml(detailEntityData.getContent())
                                    .autoFix(true)
                                    .error(R.drawable.icon_milu_load)
                                    .into(mTvContent);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }

    @Override
    public void initListener() {

    }

    /**
     * Takes a View parameter so it can serve as a click handler; it only closes this screen.
     */
    public void doBack(View v){
        finish();
    }
}
