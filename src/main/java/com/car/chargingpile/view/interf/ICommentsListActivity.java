/*
 * View contract that receives a CommentListRespBean and a flag named isMore.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.CommentListRespBean;

public interface ICommentsListActivity extends BaseView {


    void getCommentList(CommentListRespBean bean,boolean isMore);
}
