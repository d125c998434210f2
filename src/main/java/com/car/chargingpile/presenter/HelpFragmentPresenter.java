/*
 * Pages through the help entries of one category and keeps every loaded page in one list shared
 * with the IHelpFragment view. The caller resets state with resetData and advances with
 * loadMoreData, then calls getList to fetch the current pageIndex. Each successful reply is
 * appended to ls, and the whole list plus the current index is sent to the view. When a page comes
 * back without data or fails, the index is stepped back so the next loadMoreData requests the same
 * page again.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.HelpListBean;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IHelpFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpFragmentPresenter extends BasePresenter<IHelpFragment> {
    String TAG = HelpFragmentPresenter.class.getSimpleName();
    /**
     * Accumulates across pages. getMsgBeanList hands out this same list object, so the view and
     * the presenter share it.
     */
    private List<HelpListBean> ls = new ArrayList<>();
    /**
     * pageIndex starts at 1 and is sent as the page number; pageSize stays 10.
     */
    private int pageIndex = 1, pageSize = 10;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }


    /**
     * Only bumps the index; no request is made until getList is called.
     */
    public void loadMoreData() {
        pageIndex++;
    }

    public List<HelpListBean> getMsgBeanList() {
        return ls;
    }

    /**
     * Returns to the first page and empties the shared list in place, which the view also sees
     * through getMsgBeanList.
     */
    public void resetData() {
        pageIndex = 1;
        ls.clear();
    }


    public void getList(String id) {
        LogUtil.d(TAG, "ids = " + id);
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", id);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));

        Observable<BaseResp<List<HelpListBean>>> call = RetrofitHelper.getInstance()
                .getService(ApiService.class).getHelpContextList("help/help_list", map);
        RetrofitHelper.getInstance().doRequest(call, new ApiSubscriberCallBack<BaseResp<List<HelpListBean>>>() {
            @Override
            public void onSuccess(BaseResp<List<HelpListBean>> baseResp) {
                if (baseResp != null) {
                    try {
                        if (baseResp.getData() != null) {
                            ls.addAll(baseResp.getData());
                        } else {
                            // A reply whose data is null adds nothing, so the index is rolled
                            // back, for example from 3 to 2, and the next loadMoreData retries
                            // page 3. This guard allows the index to fall to 0.
                            if (pageIndex > 0) {
                                pageIndex--;
                            }
                        }
                        LogUtil.d(TAG, "ls = " + ls.size());
                        if (isAttach()) {
                            LogUtil.d(TAG, "ls = showList");
                            getView().showList(ls, pageIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtil.d(TAG, code + "  = " + message);
                // On failure the index drops only while it is above 1, so page 1 is the floor
                // here, for example 1 stays 1. The view still receives the code and message.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (isAttach()) {
                    LogUtil.d(TAG, "ls = showError");
                    getView().showError(code,message);
                }
            }
        });
    }
}
