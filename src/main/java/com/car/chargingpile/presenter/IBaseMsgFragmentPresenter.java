/*
 * Pages through the messages of one category, appending each page to a shared list and passing the
 * list and the current page number to the view. Pages are numbered from 1. Callers call
 * loadMoreData before fetching the next page and resetData before a fresh load.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.MsgBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IBaseMsgFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IBaseMsgFragmentPresenter extends BasePresenter<IBaseMsgFragment> {
    private List<MsgBean> MsgBeanList=new ArrayList<MsgBean>();
    private int pageIndex=1;
    private int pageSize=10;
    public int getPageIndex() {
        return pageIndex;
    }
    public int getPageSize() {
        return pageSize;
    }
    public void loadMoreData() {
        // Moves forward one page, for example from 1 to 2.
        pageIndex=pageIndex+1;
    }
    public List<MsgBean> getMsgBeanList() {
        return MsgBeanList;
    }
    public void resetData() {
        pageIndex = 1;
        MsgBeanList.clear();
    }
    public void getMsg(String cate_id){
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", cate_id);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        Observable<BaseResp<List<MsgBean>>> baseRespObservable = RetrofitHelper.getInstance().getService(ApiService.class).getMsgList("article/com_message_list", map);
        RetrofitHelper.getInstance().doRequest(baseRespObservable, new ApiSubscriberCallBack<BaseResp<List<MsgBean>>>() {
            @Override
            public void onSuccess(BaseResp<List<MsgBean>> baseResp) {
                // A null response is ignored, and the view is not notified.
                if(baseResp!=null){
                    try{
                        if(baseResp.getData()!=null){
                            MsgBeanList.addAll(baseResp.getData());
                        }else if(pageIndex>0){
                            // When a page returns null data, the number steps back so it points at
                            // the last page that had data. For example, loadMoreData moves it to
                            // 3, the response is empty, it returns to 2, and the next loadMoreData
                            // asks for 3 again.
                            pageIndex=pageIndex-1;
                        }
                        if(isAttach()){
                            getView().getMsgListResult(MsgBeanList,pageIndex);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isAttach()){
                    // Failure leaves both the list and pageIndex unchanged; the page is not
                    // stepped back here.
                    getView().getMsgListResult(MsgBeanList,pageIndex);
                }
            }
        });
    }

}
