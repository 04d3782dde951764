package com.ixverex.tourist.guide.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.GuideOrderAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.base.BaseFragment;
import com.ixverex.tourist.guide.base.MultiItemTypeAdapter;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.been.OrderListBeen;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.recyclerview.wrapper.EmptyWrapper;
import com.ixverex.tourist.guide.recyclerview.wrapper.LoadMoreWrapper;
import com.ixverex.tourist.guide.ui.activity.content.OrderDetailActivity;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

/**
 * 订单列表页签的基类: 按订单状态分页加载, 下拉刷新, 点击进入订单详情
 */
public abstract class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MultiItemTypeAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private List<OrderListBeen.RowsBeen> mData = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;//加载更多
    private LoginEntity.DataEntity mUser;
    private int mPage = 1;//当前页

    /** 本页签显示的订单状态, 逗号分隔 */
    protected abstract String getStatus();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.order_list_recyclerview);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.order_list_refreshLayout);
        EventBus.getDefault().register(this);
        initData();
        initListener();
        return view;
    }

    public void initData() {
        mUser = ((BaseActivity) getActivity()).getUser_2();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshLayout.setColorSchemeResources(R.color.milu_color_normal);
        refreshData();
    }

    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    protected void refreshData() {
        getOrderData(false);
    }

    private void getOrderData(final boolean more) {
        mPage = more ? mPage + 1 : 1;
        if (!more) {
            mRefreshLayout.setRefreshing(true);
        }
        PostRequest request = OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideOrderInfo/listByStatus")
                .params("token", mUser.token)
                .params("touristGuideUserId", mUser.id)
                .params("status", getStatus());
        if (more) {
            request.params("page", mPage + "");
        }
        request.execute(new JsonCallback<OrderListBeen>(OrderListBeen.class) {
            @Override
            public void onResponse(boolean isFromCache, OrderListBeen orderListBeen, Request request, @Nullable Response response) {
                mRefreshLayout.setRefreshing(false);
                if (orderListBeen == null || !isAdded()) {
                    return;
                }
                List<OrderListBeen.RowsBeen> rows = orderListBeen.getRows() != null ? orderListBeen.getRows() : new ArrayList<OrderListBeen.RowsBeen>();
                if (more) {
                    mData.addAll(rows);
                    mLoadMoreWrapper.notifyDataSetChanged();
                } else {
                    mData = rows;
                    GuideOrderAdapter adapter = new GuideOrderAdapter(getActivity(), R.layout.item_guide_order, mData);
                    adapter.setmToken(mUser.token);
                    adapter.setOnItemClickListener(OrderListFragment.this);
                    if (mData.size() == 0) {
                        EmptyWrapper emptyWrapper = new EmptyWrapper<>(adapter);
                        emptyWrapper.setEmptyView(R.layout.pager_empty);
                        mRecyclerView.setAdapter(emptyWrapper);
                        return;
                    }
                    mLoadMoreWrapper = new LoadMoreWrapper<>(adapter);
                    mLoadMoreWrapper.setLoadMoreView(R.layout.footer_loading);
                    mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            getOrderData(true);
                        }
                    });
                    mRecyclerView.setAdapter(mLoadMoreWrapper);
                }
                //小于10条, 没有更多了
                mLoadMoreWrapper.setHasLoadMore(rows.size() >= 10);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort("网络不给力！请稍后重试");
                mRefreshLayout.setRefreshing(false);
                if (more) {
                    mPage--;
                }
            }
        });
    }

    /** 订单点击, 进入订单详情 */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderInfoId", mData.get(position).getOrderInfo().getId());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /** 下拉刷新 */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
