/*
 * Turns a numeric service status code into a Chinese display label through a lazily created shared
 * instance.
 */
package com.ixverex.tourist.guide.utils;

/**
 *
 *
 *  用于对服务状态的识别
 *
 *
 */

public class ServiceStatusHelper {


    private static ServiceStatusHelper mStatusHelper;

    private ServiceStatusHelper(){}

    public static ServiceStatusHelper getInstance(){

        if (mStatusHelper == null){

            mStatusHelper = new ServiceStatusHelper();
        }

        return mStatusHelper;
    }


    public String getServiceStatus(int status){

        String statusStr = "";

        // Codes 0 to 3 cover the verification stages, 4 an inactive account, and 5 to 7 in
        // service, offline and frozen; any other code matches no case and yields the empty string.
        switch (status){

            case 0:
                statusStr = "未认证";
                break;
            case 1:
                statusStr = "认证中";
                break;
            case 2:
                statusStr = "认证通过";
                break;
            case 3:
                statusStr = "认证失败";
                break;
            case 4:
                statusStr = "账号未激活";
                break;
            case 5:
                statusStr = "正在服务中";
                break;
            case 6:
                statusStr = "服务已下线";
                break;
            case 7:
                statusStr = "服务冻结";
                break;

        }

        return statusStr;
    }

}
