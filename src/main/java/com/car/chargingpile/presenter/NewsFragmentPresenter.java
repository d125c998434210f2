/*
 * Fetches one page of articles for the first category in the given list and gives the view those
 * articles plus a total page count. A query map carries cate_id, pageIndex and a fixed page size
 * of 10, and RetrofitHelper.doRequest runs the request. On success the page count is the total
 * divided by 10, rounded up. The hasMore flag is passed through unchanged. Results are dropped
 * when the data is null or the view is detached, and failures are ignored.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.ArticleCateListResp;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.INewsFragment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragmentPresenter extends BasePresenter<INewsFragment>{

    public NewsFragmentPresenter() {
    }

    /**
     * 获取文章列表
     * @param pageIndex
     */
    public void getArticleList(List<ArticleCateListResp> cateList,int pageIndex,boolean hasMore){
        Map<String, String> map = new HashMap<>();
        // Only the first category is used, so cateList must hold at least one entry; get(0) throws
        // on an empty list.
        map.put("cate_id", cateList.get(0).getId()+"");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", 10 + "");
        Observable<BaseResp<List<ArticleResp>>> articleCateList = RetrofitHelper.getInstance()
                .getService(ApiService.class)
                .getArticleList("article/article_list",map);

        RetrofitHelper.getInstance().doRequest(articleCateList,
                new ApiSubscriberCallBack<BaseResp<List<ArticleResp>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<ArticleResp>> resp) {
                        if (resp.getData() != null) {
                            if (isAttach()){
                                int pageCount;
                                // Rounds up: a total of 25 gives 2 plus 1, which is 3 pages; a
                                // total of 20 gives exactly 2; a total of 0 gives 0.
                                if (resp.getTotal() % 10 == 0) {
                                    pageCount = resp.getTotal() / 10;
                                } else {
                                    pageCount = (resp.getTotal()/ 10) + 1;
                                }
                                getView().getArticleListResult(resp.getData(),pageCount,hasMore);
                            }

                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {

                    }
                });
    }
}
