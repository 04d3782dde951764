/*
 * Lets the user edit a career/post text and send it to the server. The activity watches its own
 * edit box: afterTextChanged enables and colours the commit view only while text is present. A tap
 * on commit runs doModifyCareer, which posts the text with the current user's phone number and
 * token, shows a toast, and closes the screen only on success.
 */
package com.ixverex.tourist.guide.ui.activity.menu;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CareerModifyActivity extends BaseActivity implements TextWatcher {


    @Bind(R.id.career_et_modify)
    EditText mCareerEtModify;
    @Bind(R.id.career_tv_commit)
    TextView mTvCommit;
    private String mCareer;


    @Override
    public void initView() {
        setContentView(R.layout.activity_career_modify);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout; initListener relies on mCareerEtModify already being set here.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        mCareerEtModify.addTextChangedListener(this);

    }

    /**
     * Reads the text at send time, so the value posted is whatever the box holds when commit is
     * tapped; on error the screen stays open for another try.
     */
    private void doModifyCareer() {
        mCareer = mCareerEtModify.getText().toString();
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/editPost")
                .params("phoneNo",user.phoneNo)
                .params("token",user.token)
                .params("post", mCareer)
                .execute(new JsonCallback<String>(String.class) {

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        ToastUtils.showShort("修改成功");
                        finish();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort("修改失败");
                    }
                });

    }




    public void doBack(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Checks the field rather than the editable argument; e.g. deleting the last character
        // leaves empty text, so commit is disabled and greyed, and typing one letter enables it
        // again in blue.
        if (TextUtils.isEmpty(mCareerEtModify.getText())) {
            mTvCommit.setEnabled(false);
            mTvCommit.setTextColor(getResources().getColor(R.color.font_black_2));
        } else {
            mTvCommit.setEnabled(true);
            mTvCommit.setTextColor(getResources().getColor(R.color.youyuBlue));
        }
    }


    @OnClick(R.id.career_tv_commit)
    public void onClick() {
        doModifyCareer();
    }
}
