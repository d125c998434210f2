/*
 * Base RxJava observer that unpacks BaseResp envelopes by their code and routes each one to
 * onSuccess, to onFailure or to the login screen. Failures of every kind, including exceptions
 * thrown inside onSuccess, are reported through onFailure with code -999.
 */
package com.car.chargingpile.utils.http;

import android.content.Intent;
import android.util.Log;

import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.ActivityCollector;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.view.activity.LoginActivity;
import com.car.chargingpile.view.app.MyApp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiSubscriberCallBack<T> implements Observer<T> {
    private String TAG = ApiSubscriberCallBack.class.getSimpleName();

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        try {
            if(t != null) {
                // A non-null value that is not a BaseResp matches no branch, so neither callback
                // runs.
                if (t instanceof BaseResp) {
                    BaseResp b = (BaseResp) t;
                    String status = b.getCode();
                    LogUtil.i(TAG, "status == " + status);

                    // 203: login expired, go back to the login screen
                    if (status.equals("203")) {
                        // A null code would already have thrown on the equals call and ended in
                        // the catch as -999. The context is the MyApp instance, and Android
                        // requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                        // context that is not an Activity.
                        Intent intent = new Intent(MyApp.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApp.getInstance().startActivity(intent);
                        ActivityCollector.finishOtherActivity(LoginActivity.class);
                    }else {
                        if (status.equals("200")) {
                            onSuccess(t);
                        } else {
                            onFailure(status,  b.getMsg());
                        }
                    }
                }
            } else {
                onFailure("-999", "程序小哥开小差");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Exception == " + e);
            onFailure("-999", "程序小哥开小差");
        }
    }

    /**
     * Transport and parsing errors lose their detail here; only the log keeps them.
     */
    @Override
    public void onError(Throwable e) {
        Log.d(TAG, "onError == " + e);
        onFailure("-999", "程序小哥开小差了");
    }

    @Override
    public void onComplete() {

    }

    public abstract void onFailure(String status, String message);

    public abstract void onSuccess(T t);
}
