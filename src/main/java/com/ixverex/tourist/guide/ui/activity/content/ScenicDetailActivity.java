/*
 * Shows one scenic spot's details, loaded from a server by the id passed in the launching intent.
 * initView inflates and binds the views, then initData posts the id and token, and the response
 * callback fills the title, price, opening hours, address, score, HTML introduction and first
 * cover image. All cover paths are turned into full image URLs and kept in mPicPaths. Tapping the
 * picture count opens ImagePagerActivity on that list, or shows a toast if none were loaded.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.ScenicDetailEntity;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ScenicDetailActivity extends BaseActivity {

    @Bind(R.id.scenic_detail_tv_morepic)
    TextView mTvMorepic;
    @Bind(R.id.scenic_detail_tv_title)
    TextView mTvTitle;
    @Bind(R.id.scenic_detail_iv_first)
    ImageView mIvFirst;
    @Bind(R.id.scenic_detail_tv_free)
    TextView mTvFree;
    @Bind(R.id.scenic_detail_raBar)
    RatingBar mRaBar;
    @Bind(R.id.scenic_detail_tv_point)
    TextView mTvPoint;
    @Bind(R.id.scenic_detail_tv_openTime)
    TextView mTvOpenTime;
    @Bind(R.id.scenic_detail_tv_address)
    TextView mTvAddress;
    @Bind(R.id.scenic_detail_tv_introduce)
    TextView mTvIntroduce;
    /**
     * Null until a response with at least one cover arrives; onClick checks this before opening
     * the viewer.
     */
    private ArrayList<String> mPicPaths;

    @Override
    public void initView() {
        setContentView(R.layout.activity_scenic_detail);

        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        getScenicData();
    }

    @Override
    public void initListener() {

    }

    /**
     * 加载数据
     */
    private void getScenicData() {
        Intent intent = getIntent();
        // The spot id comes from the intent extra "id" and is sent unchanged as the id parameter.
        String scenicId = intent.getStringExtra("id");

        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/scenicSpot/detail_1_3_0")
                .params("id", scenicId)
                .params("token", user.token)
                .execute(new DialogCallback<ScenicDetailEntity>(this, ScenicDetailEntity.class, "加载数据") {
                    @Override
                    public void onResponse(boolean isFromCache, ScenicDetailEntity scenicDetailEntity, Request request, @Nullable Response response) {
                        if (scenicDetailEntity != null) {
                            ScenicDetailEntity.DataEntity data = scenicDetailEntity.getData();
                            // Stays empty when there are no covers, and the empty string is still
                            // passed to displayImage.
                            String picPath = "";
                            List<ScenicDetailEntity.DataEntity.CoverFileIdListEntity> coverFileIdList = data.getCoverFileIdList();
                            // A null or empty cover list skips the count and URL building, so
                            // mTvMorepic keeps its layout text and mPicPaths stays null.
                            if (coverFileIdList != null && coverFileIdList.size() != 0) {
                                // Prefixing "" makes this a CharSequence; passing the int alone
                                // would call setText(int), which treats the number as a resource
                                // id.
                                mTvMorepic.setText("" + coverFileIdList.size());

                                mPicPaths = new ArrayList<>();

                                picPath = "http://203.0.113.11:8089/" + coverFileIdList.get(0).getPath();
                                for (int i = 0; i < coverFileIdList.size(); i++) {
                                    mPicPaths.add("http://203.0.113.11:8089/" + coverFileIdList.get(i).getPath());
                                }
                            }
                            GlideHelper.getInstance().displayImage(picPath, mIvFirst);
                            mTvTitle.setText(data.getName());

                            // A priceWay of 0 shows "免费"; any other value shows the price, e.g.
                            // price 30 gives "收费：¥30元/天".
                            mTvFree.setText((data.getPriceWay() == 0) ? "免费" : "收费：¥" + data.getPrice() + "元/天");

                            // Only openWay 1 shows the server's opening times; any other value
                            // shows all-day opening.
                            if (data.getOpenWay() == 1) {
                                mTvOpenTime.setText("开放时间：" + data.getOpenTimes());
                            } else {
                                mTvOpenTime.setText("开放时间：全天候");
                            }

                            mTvAddress.setText(data.getAddress());
                            mTvPoint.setText(data.getScore() + "分");
                            // The same score feeds both the text, e.g. "4.5分", and the rating bar,
                            // narrowed to float as setRating requires.
                            mRaBar.setRating((float) data.getScore());
                            // The introduction is rendered as HTML, and any image in it that fails
                            // to load shows the icon_milu_load drawable instead.
                            RichText.fromHtml(data.getIntroduction()).error(R.drawable.icon_milu_load).autoFix(true).into(mTvIntroduce);

                        }

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On failure the views keep their layout contents and mPicPaths stays
                        // null.
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }
                });
    }

    /**
     * 图片浏览
     */
    protected void imageBrower(int position, ArrayList<String> urls) {
        // Passes the URL list and start index under the keys image_urls and image_index;
        // startActivity is still called on this activity.
        Intent intent = new Intent(UIUtils.getContext(), ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    public void doBack(View view) {
        finish();
    }

    /**
     * The binder calls this through a debouncing listener; it always opens the viewer at index 0,
     * and only when URLs have been loaded.
     */
    @OnClick(R.id.scenic_detail_tv_morepic)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scenic_detail_tv_morepic:
                if (mPicPaths != null && mPicPaths.size() != 0) {
                    imageBrower(0, mPicPaths);
                } else {
                    ToastUtils.showShort("暂无图片可浏览");
                }
                break;
            default:
                break;
        }
    }
}
