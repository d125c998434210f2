/*
 * Shows messages of the TYPE_RECHANGE kind in the shared message list: each non-empty result fills
 * the adapter, and the empty view appears only when the first page comes back empty.
 */
package com.car.chargingpile.view.fragment.coupon;

import com.car.chargingpile.bean.MsgBean;
import com.car.chargingpile.bean.req.MsgListReq;

import java.util.List;

public class ReChangeMessageFragment extends BaseMsgFragment {

    @Override
    public void initData() {
        // Adds nothing to the base setup; the call is kept so that the base setup still runs.
        super.initData();


    }

    @Override
    public void getMsgListResult(List<MsgBean> list,int pageIndex){
        super.getMsgListResult(list,pageIndex);
        if (list != null&&list.size()>0){
            setNothing(false);
            getadapter().setNewData(list);
        }else{
            if (pageIndex==0){
                setNothing(true);
            }
        }
    }

    @Override
    public String getMsgType() {
        return MsgListReq.TYPE_RECHANGE;
    }

}
