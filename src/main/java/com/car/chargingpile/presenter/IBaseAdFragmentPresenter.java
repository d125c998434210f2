/*
 * Loads a category's articles page by page for the IBaseAdFragmentView. Replies pile up in
 * articleResps, and that same list goes to getAdResult after every reply, whether it succeeded or
 * failed. pageIndex and articleResps are shared across calls and changed before each request is
 * sent.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IBaseAdFragmentView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IBaseAdFragmentPresenter extends BasePresenter<IBaseAdFragmentView> {
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Holds every page loaded since the last refresh; only a refresh clears it.
     */
    private List<ArticleResp> articleResps = new ArrayList<>();

    /**
     * refresh restarts at page 1 and drops earlier items. Otherwise the page advances before the
     * request and is stepped back on failure, so a failed page is asked for again on the next call.
     */
    public void getArticleList(boolean refresh, int id) {
        if (refresh) {
            pageIndex = 1;
            articleResps.clear();
        } else {
            pageIndex += 1;
        }

        Map<String, String> map = new HashMap<>();

        map.put("cate_id", "" + id);

        // refresh sends page 1, and each later load-more call sends 2, then 3, and so on.
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);

        Observable<BaseResp<List<ArticleResp>>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getArticleList("article/article_list", map);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<ArticleResp>>>() {
            @Override
            public void onSuccess(BaseResp<List<ArticleResp>> baseResp) {
                if (isAttach()) {
                    // Missing data leaves the list unchanged, but the view is still called with
                    // what is already loaded.
                    if(baseResp.getData()!=null){
                        articleResps.addAll(baseResp.getData());
                    }
                    getView().getAdResult(articleResps);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Load-more from page 1 moves to 2, and a failure moves it back to 1. A refresh
                // failure keeps page 1, and the guard stops the index from going below 1.
                if (!refresh && pageIndex > 1) {
                    pageIndex -= 1;
                }
                if (isAttach()) {
                    getView().getAdResult(articleResps);
                }
            }
        });
    }
}
