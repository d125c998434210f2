/*
 * Fetches the list of help categories from help/help_cate_list through RetrofitHelper and hands it
 * to the IHelpActivity view's showFragment. A null response or null data is skipped without
 * notice. Errors go to the view's showError, but only while a view is attached.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.HelpTypeBean;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IHelpActivity;

import io.reactivex.Observable;

import java.util.List;

public class HelpPresenter extends BasePresenter<IHelpActivity> {
    public void getFragmentList() {
        Observable<BaseResp<List<HelpTypeBean>>> call = RetrofitHelper.getInstance()
                .getService(ApiService.class).getHelpTypeList("help/help_cate_list");
        RetrofitHelper.getInstance().doRequest(call, new ApiSubscriberCallBack<BaseResp<List<HelpTypeBean>>>() {
            @Override
            public void onSuccess(BaseResp<List<HelpTypeBean>> baseResp) {
                try {
                    if (baseResp != null) {
                        if (baseResp.getData() != null) {
                            // This path has no isAttach check; any exception thrown by the view's
                            // showFragment is caught and printed rather than reaching the
                            // callback.
                            getView().showFragment(baseResp.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (isAttach()){
                    getView().showError(code, message);
                }
            }
        });
    }
}
