/*
 * Lists the comments tourists left for the logged-in guide, as a paged list with pull-to-refresh.
 * initData builds an anonymous PageLoader over the layout's RecyclerView and SwipeRefreshLayout.
 * The loader is given the POST request with the guide's token and id, how to take rows out of a
 * TouristCommentEntity, and the adapter. onRefresh then loads the first page right away.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.TouristCommentAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.TouristCommentEntity;
import com.ixverex.tourist.guide.recyclerview.wrapper.PageLoader;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.List;

/**
 * 游客评论
 */
public class TouristCommentActivity extends BaseActivity {

    @Override
    public void initView() {
        // This layout must be set before initData, because the loader's views are found by id
        // there.
        setContentView(R.layout.activity_tourist_comment);
    }

    @Override
    public void initData() {
        new PageLoader<TouristCommentEntity, TouristCommentEntity.RowsEntity>((RecyclerView) findViewById(R.id.tourist_comment_recyclerview), (SwipeRefreshLayout) findViewById(R.id.tourist_comment_refreshLayout), TouristCommentEntity.class) {
            @Override
            protected PostRequest request() {
                // user is inherited from BaseActivity. Only comments for that guide's id are
                // requested.
                return OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristComment/listByTouristGuide")
                        .params("token", user.token)
                        .params("touristGuideUserId", user.id);
            }

            @Override
            protected List<TouristCommentEntity.RowsEntity> getRows(TouristCommentEntity t) {
                // Only this row list reaches the adapter; the rest of the parsed response is
                // dropped.
                return t.getRows();
            }

            @Override
            protected RecyclerView.Adapter getAdapter(List<TouristCommentEntity.RowsEntity> data) {
                // Each comment is drawn with the item_tourist_comment layout.
                return new TouristCommentAdapter(TouristCommentActivity.this, R.layout.item_tourist_comment, data);
            }
        }.onRefresh();
    }

    @Override
    public void initListener() {
    }

    public void doBack(View view) {
        // Closes the screen.
        finish();
    }
}
