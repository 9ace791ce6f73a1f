/*
 * Turns a failed server result into a RuntimeException and reacts to it for the user while doing
 * so. The result-taking constructor gets its message from getApiExceptionMessage, which posts an
 * EventBus event or shows a toast depending on the result code. It then delegates to the String
 * constructor, which passes the message to RuntimeException and writes a debug log.
 */
package com.example.walking_punch.netdata.retrofit;

import com.example.walking_punch.base.BaseHttpResult;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.event.ExceptionEvent;
import com.example.walking_punch.event.LanTypeEvent;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过服务器返回数值处理
 */
public class ApiException extends RuntimeException {

    public ApiException(BaseHttpResult baseHttpResult){
        // The static helper's toasts and events happen before super runs, so just constructing the
        // exception produces them, even if it is never thrown.
        this(getApiExceptionMessage(baseHttpResult));
    }

    public ApiException(String message) {
        super(message);
        LogUtil.d("ApiException", "\u662f\u5728\u8fd9\u91cc\u6253\u5370\u7684\u5417");
    }

    private static String getApiExceptionMessage(BaseHttpResult baseHttpResult){
        String message = "";
        LogUtil.d("okhttp",baseHttpResult.getMessage());
        // Only the default branch fills message, so every listed code yields an empty-string
        // message. For example, code 4037 shows a fixed toast and returns "".
        switch (baseHttpResult.getCode()){
            case 4023:
            case 4024:
            case 4060:
            case 4064:
            case 4065:
            case 4066:
            case 4068:
            case 4069:
            case 4021:
            case 4071:
            case 4072:
            case 4088:
            case 4091:
            case 4094:
            case 4095:
                EventBus.getDefault().post(new ExceptionEvent(baseHttpResult.getMessage(),baseHttpResult.getCode()));
                break;
            case 4037:
                    ToastUtil.showTip(MyApplication.getInstance(), "\u5f53\u5929\u5df2\u7b7e\u5230");
                break;
            case 4067:
                EventBus.getDefault().post(new LanTypeEvent(true));
                break;
            case 4050:
                    ToastUtil.showTip(MyApplication.getInstance(), "\u9080\u8bf7\u7801\u9519\u8bef");
                break;
            default:
                message = baseHttpResult.getMessage();
                ToastUtil.showTip(MyApplication.getInstance(), message);
                break;
        }
        return message;
    }
}
