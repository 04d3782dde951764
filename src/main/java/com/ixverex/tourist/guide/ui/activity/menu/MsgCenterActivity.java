/*
 * Message center screen: it inflates its layout, binds three views and fills an in-memory list
 * with ten string entries, but registers no listeners.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MsgCenterActivity extends BaseActivity {

    @Bind(R.id.msg_center_tv_cancel)
    TextView mMsgTvCancel;
    @Bind(R.id.msg_center_recyclerview)
    RecyclerView mMsgCenterRecyclerview;
    @Bind(R.id.msg_center_refreshlayout)
    SwipeRefreshLayout mMsgCenterRefreshlayout;
    /*保存数据的集合*/
    private List<String> mData;
    /*点击编辑或取消,标记是否点击了编辑按钮*/
    boolean mIsEdited;

    @Override
    public void initView() {
        setContentView(R.layout.activity_msg_center);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        // Produces the strings "0" through "9"; i + "" turns each index into its decimal text.
        for(int i =0;i<10;i++){
            mData.add(i +"");
        }

    }

    @Override
    public void initListener() {

    }


    /**
     * Closes the screen; the View parameter lets it act as a click handler.
     */
    public void doBack(View view) {
        finish();
    }
}
