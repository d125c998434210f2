/*
 * Shows the comments for one station: a horizontal row of four rating tabs above the comment list,
 * with swipe-to-refresh. onCreate reads stationId and deviceNo from the launch extras, then
 * initView requests comments with getCommentList(stationId, 0, 1, false, deviceNo) and sets up
 * both lists. A tap on a tab passes the tab's position as the second argument, and a refresh
 * passes 0 with true. Each response comes back in getCommentList, which rebuilds the tab labels
 * from the counts and replaces the comment list.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.CommentListRespBean;
import com.car.chargingpile.presenter.CommentsListPresenter;
import com.car.chargingpile.utils.common.RecyclerViewSpacesItemDecoration;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.adapter.CommentListAdapter;
import com.car.chargingpile.view.adapter.GoodsEvaluationAdapter;
import com.car.chargingpile.view.interf.ICommentsListActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentsListActivity extends BaseActivity<CommentsListPresenter> implements ICommentsListActivity {


    @BindView(R.id.tv_title_text)
    TextView mTvTitle;
    @BindView(R.id.rv_goods_evaluation)
    RecyclerView mRvGoodsEvaluation;
    @BindView(R.id.rv_comments_list)
    RecyclerView mRvCommentList;
    @BindView(R.id.swip_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_goods_comments)
    TextView mTvGoodsComments;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Stays 0 when the extras are absent, since the read below is caught; deviceNo then stays
     * null.
     */
    private int stationId;
    private String deviceNo;

    private List<String> evaluationList = new ArrayList<>();

    private GoodsEvaluationAdapter adapter;
    private CommentListAdapter commentListAdapter;


    @Override
    protected CommentsListPresenter createPresenter() {
        return new CommentsListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_list);
        ButterKnife.bind(this);

        try {
            stationId = getIntent().getExtras().getInt("stationId");
            deviceNo = getIntent().getExtras().getString("deviceNo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        mTvTitle.setText("评论");
        // Horizontal layout for the row of rating tabs.
        mRvGoodsEvaluation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPresenter.getCommentList(stationId, 0, 1, false,deviceNo);
        HashMap<String, Integer> spaceMap = new HashMap<>();
        // A spacing of 35 under the key "left_decoration" is handed to
        // RecyclerViewSpacesItemDecoration for the tabs.
        spaceMap.put("left_decoration", 35);
        mRvGoodsEvaluation.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
        adapter = new GoodsEvaluationAdapter(R.layout.adapter_goods_evaluation);
        mRvGoodsEvaluation.setAdapter(adapter);
        // The tab position follows the label order built in getCommentList: 0 all, 1 good, 2
        // medium, 3 bad.
        adapter.setOnItemClickListener((adapter, view, position) -> mPresenter.getCommentList(stationId, position, 1, false,deviceNo));



        mRvCommentList.setLayoutManager(new LinearLayoutManager(this));
        commentListAdapter = new CommentListAdapter(R.layout.adapter_comment_list);
        mRvCommentList.setAdapter(commentListAdapter);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to tab 0 and passes true, so the callback shows the
                // toast and stops the spinner.
                mPresenter.getCommentList(stationId, 0, 1, true,deviceNo);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_edit_comments})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getCommentList(CommentListRespBean commentListBeanResp, boolean isRefresh) {
        // Cleared first so the four labels do not pile up across responses.
        evaluationList.clear();
        mTvTitle.setText("评论(" + commentListBeanResp.getCountComment() + ")");
        mTvGoodsComments.setText("商品评价(" + commentListBeanResp.getCountComment() + ")");
        mTvGoodsComments.setVisibility(View.INVISIBLE);
        // With counts of 10 in total, 7 good, 2 medium and 1 bad, the tabs read 全部(10), 好评(7),
        // 中评(2), 差评(1).
        evaluationList.add("全部(" + commentListBeanResp.getCountComment() + ")");
        evaluationList.add("好评(" + commentListBeanResp.gethComment() + ")");
        evaluationList.add("中评(" + commentListBeanResp.getzComment() + ")");
        evaluationList.add("差评(" + commentListBeanResp.getcComment() + ")");
        adapter.setNewData(evaluationList);
        // Replaces the whole comment list with this response's page.
        commentListAdapter.setNewData(commentListBeanResp.getList());
        // Only a refresh response stops the spinner and confirms with a toast.
        if (isRefresh) {
            ToastUtils.showMessage("刷新成功");
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
