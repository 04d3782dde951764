/*
 * Takes a phone number passed in the intent, lets the user enter a password of 6 to 15 characters,
 * and posts both to the set-password endpoint. When the response carries user data, LoginCallBack
 * saves it through SpUtils and routes by status. An unauthorized status opens verifyDialog, an
 * authorizing or failed status opens GuideVerifyActivity, and any other status opens MainActivity
 * and records the login. verifyDialog shows a full-width dialog whose two buttons either close it
 * or continue to a verification step, and both finish this activity.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.callback.DialogNotMessageCallback;
import com.ixverex.tourist.guide.code.touristguide.StatusCode;
import com.ixverex.tourist.guide.ui.activity.menu.GuideMsgCommitActivity;
import com.ixverex.tourist.guide.ui.activity.menu.GuideVerifyActivity;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GetPassWordActivity extends BaseActivity {


    @Bind(R.id.all_order_detail_rl_head)
    RelativeLayout mAllOrderDetailRlHead;
    @Bind(R.id.et_password_num)
    EditText mEtPasswordNum;
    @Bind(R.id.bt_ok)
    Button mBtOk;
    @Bind(R.id.img_title_back)
    ImageView mImgBack;
    private String mPhoneNum;
    private boolean mHadCommit;

    @Override
    public void initView() {
        setContentView(R.layout.activity_get_pass_word);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Null if the "phone_no" extra is missing; the value is sent unchanged as phoneNo.
        mPhoneNum = intent.getStringExtra("phone_no");
    }

    @Override
    public void initListener() {
        mBtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置密码
     */
    private void login() {
        // EditText.length counts characters and both bounds are inclusive: 5 characters shows the
        // toast, 6 and 15 pass, 16 shows the toast. There is no letter-or-digit check, so "ab cd!"
        // passes.
        if (mEtPasswordNum.length() >= 6 && mEtPasswordNum.length() <= 15) {

            OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideUser/setPassword_1_0_0")
                    .params("phoneNo", mPhoneNum)
                    .params("passwd", mEtPasswordNum.getText().toString())
                    .execute(new LoginCallBack(GetPassWordActivity.this, LoginEntity.class, "设置密码"));
        } else {
            ToastUtils.showShort("请输入6~15位密码");
        }
    }

    //登录请求回调
    private class LoginCallBack extends DialogNotMessageCallback<LoginEntity> {
        /**
         * 构造方法
         */
        public LoginCallBack(Activity activity, Class<LoginEntity> clazz, String module) {
            super(activity, clazz, module);
        }

        @Override
        public void onResponse(boolean isFromCache, LoginEntity loginEntity, Request request, Response response) {
            // Both the entity and its data must be present. Otherwise nothing is saved and the
            // screen stays as it is.
            if (loginEntity != null && loginEntity.data != null) {
                //保存登录消息
                SpUtils.getInstance().setDataBeen(loginEntity.data);
                //根据用户status状态设置跳转页面
                if (loginEntity.data.status == StatusCode.UNAUTHORIZE.getCode()) {  //认证草稿
                    // The dialog decides where to go next; this activity stays open until one of
                    // the dialog's buttons finishes it.
                    verifyDialog();

                } else if (loginEntity.data.status == StatusCode.AUTHORIZING.getCode() || loginEntity.data.status == StatusCode.AUTHORIZEFAIL.getCode()) {  //认证失败
                    Intent intent = new Intent(UIUtils.getContext(), GuideVerifyActivity.class);
                    // The reason extra is added only when it is non-null.
                    if (loginEntity.data.getReason() != null) {
                        intent.putExtra("login_failed_reason", loginEntity.data.getReason());
                    }
                    // This branch does not call finish, so pressing back returns to this screen.
                    startActivity(intent);
                } else {       //认证成功
                    Intent intent = new Intent(UIUtils.getContext(), MainActivity.class);
                    startActivity(intent);
                    // Only this branch writes "isLogined"; the other two branches save the user
                    // data but leave the flag untouched.
                    SpUtils.getInstance().putBoolean("isLogined", true);
                    finish();
                }

            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Any failure only shows a toast, and the password stays in the field for a retry.
            ToastUtils.showShort("网络不给力！请稍后重试");
        }
    }

    /**
     * 弹出对话框提示去完成认证
     */
    private void verifyDialog() {
        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        LinearLayout layout = (LinearLayout) LayoutInflater.from(UIUtils.getContext()).inflate(
                R.layout.dialog_gudie_verify, null);
        //创建一个Dialog对象
        final Dialog dialog = new Dialog(this);
        //设置Dialog不能通过点击外边进行取消
        dialog.setCanceledOnTouchOutside(false);
        //设置背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //显示Dialog
        dialog.show();
        //设置Dialog属性
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog is as wide as the display and as tall as its content, e.g. a 1080-pixel-wide
        // display gives a 1080-pixel-wide dialog.
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置为内容的高度
        dialog.getWindow().setAttributes(lp); // 设置生效
        //将layout添加到Dialog中
        dialog.getWindow().setContentView(layout);
        //给关闭按钮添加点击事件
        Button btnClose = layout.findViewById(R.id.verify_btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing also finishes the activity, so the user leaves this screen without going
                // to verification.
                GetPassWordActivity.this.finish();
            }
        });
        //给去认证按钮添加点击事件
        Button btnVerify = layout.findViewById(R.id.verify_btn_go);
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHadCommit) {     //保存了草稿，前去完成认证
                    Intent intent = new Intent(UIUtils.getContext(), GuideVerifyActivity.class);
                    startActivity(intent);
                } else {             //无草稿，前去提交信息
                    Intent intent = new Intent(UIUtils.getContext(), GuideMsgCommitActivity.class);
                    // The number received as "phone_no" is forwarded under the key "phoneNo".
                    intent.putExtra("phoneNo", mPhoneNum);
                    startActivity(intent);
                    dialog.dismiss();
                }
                // Runs for both targets, so this screen is removed once the user continues from
                // the dialog.
                GetPassWordActivity.this.finish();
            }
        });
    }
}
