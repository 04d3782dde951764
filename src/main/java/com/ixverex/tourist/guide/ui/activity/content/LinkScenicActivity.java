/*
 * Lets the user search scenic spots by name and pick which ones to link, showing search results in
 * a vertical list and the current picks in a horizontal strip. The picked list arrives through the
 * HAD_LINK_SCENICS intent extra and changes through the SearchScenicAdapter selection callbacks or
 * the delete icon on each strip item. On confirm it is posted on the EventBus under the
 * "link_scenic_list" tag, and then the screen closes. doSearchScenic fetches the first page of
 * results and rebuilds the result adapter, and loadMoreData appends later pages as long as the
 * last page held at least ten rows.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.SearchScenicAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.base.CommonAdapter;
import com.ixverex.tourist.guide.been.SearchScenicBeen;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.recyclerview.base.BaseViewHolder;
import com.ixverex.tourist.guide.recyclerview.wrapper.EmptyWrapper;
import com.ixverex.tourist.guide.recyclerview.wrapper.LoadMoreWrapper;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.RecycleViewDivider;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

public class LinkScenicActivity extends BaseActivity implements SearchScenicAdapter.OnItemSelListener {
    private static final String TAG = "LinkScenicActivity";
    @Bind(R.id.link_scenic_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.search_tv_search)
    TextView mTvSearch;
    @Bind(R.id.search_et_msg)
    EditText mEtMsg;
    @Bind(R.id.search_iv_clear)
    ImageView mIvClear;
    /**
     * Number of the last page requested; doSearchScenic resets it to 1 and loadMoreData advances
     * it before each request.
     */
    private int mPage = 1;
    private SearchScenicAdapter mAdapter;
    private List<SearchScenicBeen.RowsBeen> mData;
    private LoadMoreWrapper mLoadMoreWrapper;
    private EmptyWrapper mEmptyWrapper;
    private String mScenicName;
    @Bind(R.id.link_scenic_sel_recycler_view)
    RecyclerView mSelRecyclerView;
    @Bind(R.id.link_scenic_tv_confirm)
    TextView mTvConfirm;
    /**
     * Current selection, passed to the strip adapter and to each new SearchScenicAdapter; it is
     * null when the intent carried no list.
     */
    private List<SearchScenicBeen.RowsBeen> mHadLinkScenics;
    private SelAdapter mSelAdapter;
    /**
     * Query of the last search whose response arrived; a delete in the strip reuses it to reload
     * the results for the same query.
     */
    private String mHadSearchName;

    @Override
    public void initView() {
        setContentView(R.layout.activity_link_scenic);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mHadLinkScenics = (List<SearchScenicBeen.RowsBeen>) getIntent().getSerializableExtra("HAD_LINK_SCENICS");
        // Overriding getExtraLayoutSpace makes the result list lay out 300 extra pixels of rows
        // beyond the visible area.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        mRecyclerView.addItemDecoration(new RecycleViewDivider(UIUtils.getContext(), LinearLayoutManager.VERTICAL, 1));
        mRecyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager selLinearLayoutManager = new LinearLayoutManager(this);
        selLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelRecyclerView.setLayoutManager(selLinearLayoutManager);
        mSelRecyclerView.addItemDecoration(new RecycleViewDivider(UIUtils.getContext(), LinearLayoutManager.HORIZONTAL, 2));

        // Without an incoming list the strip has no adapter until onSelId supplies one.
        if (mHadLinkScenics != null) {
            mSelAdapter = new SelAdapter(UIUtils.getContext(), R.layout.item_sel_scenic, mHadLinkScenics);
            mSelRecyclerView.setAdapter(mSelAdapter);
        }


        //初始化加载
        doSearchScenic("");
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.link_scenic_tv_confirm, R.id.search_iv_clear, R.id.search_tv_search})
    public void onClick(View v) {
        // All three clickable views share this handler; the clear icon only empties the text field
        // and does not rerun the search.
        switch (v.getId()) {
            case R.id.search_iv_clear:
                mEtMsg.setText("");
                break;
            case R.id.search_tv_search:
                mScenicName = mEtMsg.getText().toString();
                doSearchScenic(mScenicName);
                break;
            case R.id.link_scenic_tv_confirm:
                // Nothing is posted when no selection list exists, but the screen closes either
                // way.
                if (mHadLinkScenics != null) {
                    EventBus.getDefault().post(mHadLinkScenics, "link_scenic_list");
                }
                finish();
                break;
        }
    }

    /**
     * 搜索景点
     */
    private void doSearchScenic(String name) {
        // A new search always restarts paging at page 1, and this first request carries no page
        // parameter.
        mPage = 1;
        mScenicName = name;
        OkHttpUtils.post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideNote/listScenicSpotName")
                .params("name", mScenicName)
                .params("touristGuideUserId", user.id)
                .params("token", user.token)
                .execute(new DialogCallback<SearchScenicBeen>(this, SearchScenicBeen.class, "搜索") {

                    @Override
                    public void onResponse(boolean isFromCache, SearchScenicBeen searchScenicBeen, Request request, @Nullable Response response) {
                        // A null body leaves the current list and adapter as they were; onError's
                        // toast only covers failed requests.
                        if (searchScenicBeen != null) {
                            if (mData != null) {
                                // The old result list is emptied before it is replaced, and a
                                // fresh SearchScenicAdapter is built each time so that it starts
                                // from the current selection.
                                mData.clear();
                            }
                            mHadSearchName = mScenicName;
                            mData = searchScenicBeen.getRows();
                            mAdapter = new SearchScenicAdapter(UIUtils.getContext(), R.layout.item_search_scenic, mData, mHadLinkScenics);
                            mAdapter.setOnItemSelListener(LinkScenicActivity.this);
                            // An empty result shows the empty-page layout and offers no load-more.
                            if (mData == null || mData.size() == 0) {
                                mEmptyWrapper = new EmptyWrapper<>(mAdapter);
                                mEmptyWrapper.setEmptyView(R.layout.pager_empty);
                                mRecyclerView.setAdapter(mEmptyWrapper);

                            } else {
                                mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
                                mLoadMoreWrapper.setLoadMoreView(R.layout.footer_loading);
                                mRecyclerView.setAdapter(mLoadMoreWrapper);
                                // Ten rows counts as a full page: for example, 10 rows turns
                                // load-more on, while 7 rows turns it off because no further page
                                // is expected.
                                if (mData.size() < 10) {
                                    mLoadMoreWrapper.setHasLoadMore(false);
                                } else {
                                    mLoadMoreWrapper.setHasLoadMore(true);

                                }
                                mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        loadMoreData();
                                    }
                                });

                            }

                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort("网络不给力！请稍后重试");
                    }

                });
    }

    /**
     * 搜索加载更多
     */
    private void loadMoreData() {
        // The page number is advanced before the request so that the new number is sent; for
        // example, after the first search mPage goes from 1 to 2.
        mPage++;
        OkHttpUtils.post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideNote/listScenicSpotName")
                .params("name", mScenicName)
                .params("touristGuideUserId", user.id)
                .params("token", user.token)
                .params("page", mPage + "")
                .execute(new JsonCallback<SearchScenicBeen>(SearchScenicBeen.class) {

                    @Override
                    public void onResponse(boolean isFromCache, SearchScenicBeen searchScenicBeen, Request request, @Nullable Response response) {
                        if (searchScenicBeen != null) {
                            List<SearchScenicBeen.RowsBeen> moreDatas = searchScenicBeen.getRows();
                            // A missing rows list counts as zero rows, which also turns load-more
                            // off.
                            if (moreDatas == null) moreDatas = new ArrayList<>();
                            mData.addAll(moreDatas);
                            // The same ten-row rule as the first page applies here: a short page
                            // ends paging.
                            if (moreDatas.size() < 10) {
                                mLoadMoreWrapper.setHasLoadMore(false);

                            } else {
                                mLoadMoreWrapper.setHasLoadMore(true);

                            }
                            mLoadMoreWrapper.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Rolling mPage back makes the next load-more request ask for the same
                        // page again instead of skipping it.
                        mPage--;
                    }
                });
    }

    @Override
    public void onSelChange(int sum) {

    }

    @Override
    public void onDataSetChange() {
        if (mLoadMoreWrapper != null) mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onSelId(List<SearchScenicBeen.RowsBeen> ids) {
        mHadLinkScenics = ids;
        mSelAdapter = new SelAdapter(UIUtils.getContext(), R.layout.item_sel_scenic, ids);
        mSelRecyclerView.setAdapter(mSelAdapter);
    }

    /**
     * Closes the screen without posting the selection, unlike the confirm button.
     */
    public void doBack(View view) {
        finish();
    }

    /**
     * Adapter for the selection strip; each item shows the spot's name and a delete icon.
     */
    class SelAdapter extends CommonAdapter<SearchScenicBeen.RowsBeen> {

        private ImageView mIvDelete;

        public SelAdapter(Context context, int layoutId, List<SearchScenicBeen.RowsBeen> datas) {
            super(context, layoutId, datas);
        }


        @Override
        protected void convert(BaseViewHolder holder, SearchScenicBeen.RowsBeen data, int position) {
            holder.setText(R.id.scenic_sel_tv_name, data.getName());
            mIvDelete = holder.getView(R.id.scenic_sel_iv_delete);
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click removes the entry from mHadLinkScenics at the position captured
                    // when the item was bound. It then refreshes the strip and reruns the last
                    // completed search, so the result list is rebuilt against the reduced
                    // selection.
                    Log.d(TAG, mHadLinkScenics.get(position).toString());
                    mHadLinkScenics.remove(position);
                    SelAdapter.this.notifyDataSetChanged();
                    doSearchScenic(mHadSearchName);
                }
            });
        }
    }
}
