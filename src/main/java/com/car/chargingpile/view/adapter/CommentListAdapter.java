/*
 * Binds each comment row: a nested four-column grid of the comment's images, the avatar, nickname,
 * star rating shown both as a bar and as text, the creation time, and content text that is hidden
 * when empty. Every bind builds a fresh layout manager and a fresh child image adapter for the
 * nested list.
 */
package com.car.chargingpile.view.adapter;

import android.view.View;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.CommentListRespBean;
import com.car.chargingpile.utils.common.RecyclerViewSpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentListRespBean.ListBean, BaseViewHolder> {

    public CommentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListRespBean.ListBean item) {

        RecyclerView rvChild = helper.getView(R.id.rv_image);
        rvChild.setLayoutManager(new GridLayoutManager(mContext, 4));
        HashMap<String, Integer> offsetsMap = new HashMap<String, Integer>();
        offsetsMap.put("left_decoration", 4);
        offsetsMap.put("top_decoration", 4);
        // A recycled row already carries its decoration, so adding one only when none exists stops
        // the spacing from stacking up each time the row is rebound.
        if (rvChild.getItemDecorationCount() == 0) {
            rvChild.addItemDecoration(new RecyclerViewSpacesItemDecoration(offsetsMap));
        }
        List<String> imgUrls = item.getImgUrls();

        CommentListChildAdapter commentListChildAdapter = new CommentListChildAdapter(imgUrls);
        rvChild.setAdapter(commentListChildAdapter);

        // The user image field is a path appended to a fixed server base before Glide loads it
        // into the avatar.
        Glide.with(mContext).load("http://app-server.example/" + item.getUserImgUrl()).into((ImageView) helper.getView(R.id.iv_head_portrait));
        helper.setText(R.id.tv_phone_number, item.getNickName());

        RatingBar ratingBar = helper.getView(R.id.room_rating_bar);
        // The star string must parse as a float; for example "4.5" sets the bar to 4.5, while the
        // same string is shown verbatim beside it.
        ratingBar.setRating(Float.parseFloat(item.getStar()));
        helper.setText(R.id.tv_rating, item.getStar());
        helper.setText(R.id.tv_time, item.getCreateTime());
        TextView tvContent = helper.getView(R.id.tv_content);
        if (!TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            tvContent.setVisibility(View.GONE);
        }

    }
}
