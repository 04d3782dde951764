/*
 * Base for the order tabs. Each subclass supplies only a comma-separated status filter, and this
 * class does the rest: paged loading through a PageLoader, refresh, and opening the order detail
 * on a tap. onCreateView finds the list views, registers with EventBus, and builds and starts the
 * loader. The adapter's data list is kept so item clicks can map a position to an order id.
 * onDestroyView unregisters from EventBus.
 */
package com.ixverex.tourist.guide.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.ixverex.tourist.guide.recyclerview.wrapper.PageLoader;
import com.ixverex.tourist.guide.ui.activity.content.OrderDetailActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 订单列表页签的基类: 按订单状态分页加载, 下拉刷新, 点击进入订单详情
 */
public abstract class OrderListFragment extends BaseFragment implements MultiItemTypeAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * The list the adapter was created with. onItemClick indexes into it, so it must be the list
     * the adapter shows.
     */
    private List<OrderListBeen.RowsBeen> mData;
    /**
     * Kept so refreshData can restart loading later, for example from a subscriber in a subclass.
     */
    private PageLoader<OrderListBeen, OrderListBeen.RowsBeen> mLoader;
    /**
     * Set in initData, before the loader is created. The request reads it each time one is built.
     */
    private LoginEntity.DataEntity mUser;

    /** 本页签显示的订单状态, 逗号分隔 */
    protected abstract String getStatus();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        mRecyclerView = view.findViewById(R.id.order_list_recyclerview);
        mRefreshLayout = view.findViewById(R.id.order_list_refreshLayout);
        // Registering here lets the @Subscriber methods of subclasses receive events. It is paired
        // with unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    public void initData() {
        // getActivity must be a BaseActivity, or this cast fails.
        mUser = ((BaseActivity) getActivity()).getLoginUser();
        mLoader = new PageLoader<OrderListBeen, OrderListBeen.RowsBeen>(mRecyclerView, mRefreshLayout, OrderListBeen.class) {
            @Override
            protected PostRequest request() {
                return OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideOrderInfo/listByStatus")
                        .params("token", mUser.token)
                        .params("touristGuideUserId", mUser.id)
                        .params("status", getStatus());
            }

            @Override
            protected List<OrderListBeen.RowsBeen> getRows(OrderListBeen orderListBeen) {
                return orderListBeen.getRows();
            }

            @Override
            protected RecyclerView.Adapter getAdapter(List<OrderListBeen.RowsBeen> data) {
                // Stores the loader's list before wrapping it, so click positions and adapter rows
                // refer to the same list.
                mData = data;
                GuideOrderAdapter adapter = new GuideOrderAdapter(getActivity(), R.layout.item_guide_order, mData);
                // The adapter gets the login token too.
                adapter.setmToken(mUser.token);
                adapter.setOnItemClickListener(OrderListFragment.this);
                return adapter;
            }

            @Override
            protected boolean isShowing() {
                // Tells the loader whether this fragment is still attached.
                return isAdded();
            }
        };
        refreshData();
    }

    protected void refreshData() {
        mLoader.onRefresh();
    }

    /** 订单点击, 进入订单详情 */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // position indexes mData, so a tap on row 2 opens the order of mData.get(2).
        intent.putExtra("orderInfoId", mData.get(position).getOrderInfo().getId());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false means long presses are not handled here.
        return false;
    }

    /** 下拉刷新 */
    public void onRefresh() {
        // Delegates to refreshData, the same path that EventBus subscribers in subclasses use.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view goes, matching the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
