/*
 * Loads one page of articles for the security fragment, always for the category at index 1 of the
 * given list, with a fixed page size of 10. The response total is converted to a page count before
 * the list and the isLoadMore flag go to the view. Failures are ignored.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.ArticleCateListResp;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.ISecurityFragment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityFragmentPresenter extends BasePresenter<ISecurityFragment> {

    public SecurityFragmentPresenter() {
    }

    public void getArticleList(List<ArticleCateListResp> data, int pageIndex, boolean isLoadMore){
        Map<String, String> map = new HashMap<>();
        // data must hold at least two entries, or get(1) throws IndexOutOfBoundsException.
        map.put("cate_id", data.get(1).getId() + "");
        map.put("pageIndex",  pageIndex + "");
        map.put("pageSize", 10 + "");
        Observable<BaseResp<List<ArticleResp>>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .getArticleList("article/article_list", map);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<ArticleResp>>>() {
            @Override
            public void onSuccess(BaseResp<List<ArticleResp>> basePageResp) {
                if(basePageResp.getData() != null){
                    if (isAttach()) {
                        int totalPage;
                        // This is ceiling division by the page size. A total of 25 gives 25/10 + 1
                        // = 3 pages, 20 gives exactly 2, and 0 gives 0.
                        if(basePageResp.getTotal() % 10 == 0){
                            totalPage = basePageResp.getTotal()/ 10 ;
                        }else{
                            totalPage = basePageResp.getTotal() / 10 + 1;
                        }
                        getView().getArticleListResult(basePageResp.getData(), totalPage, isLoadMore);

                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
            }
        });

    }
}
