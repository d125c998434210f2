/*
 * Lists news articles on the home screen, filling in the title, content, relative time, creation
 * time and view count, and loading the cover image with rounded corners.
 */
package com.car.chargingpile.view.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class HomeNewsAdapter extends BaseQuickAdapter<ArticleResp, BaseViewHolder> {
    public HomeNewsAdapter(List<ArticleResp> data) {
        super(R.layout.adapter_home_news_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleResp news) {
        helper.setText(R.id.home_news_tv_tip01, news.getTitle());
        helper.setText(R.id.home_news_tv_tip02, news.getContent());
        helper.setText(R.id.home_news_tv_city, news.getTimeDiff());
        helper.setText(R.id.home_news_tv_time, news.getCreateTime());
        // Concatenating with "" turns the count into text, so the CharSequence form of setText is
        // used.
        helper.setText(R.id.tv_liulan, "" + news.getViewCount());


        NiceImageView tvImage = helper.getView(R.id.home_news_image);

        // The same placeholder shows while loading and after a failure. RoundedCorners takes its
        // radius in pixels, so the corners are 30 px whatever the screen density.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.zhanweitu);
        options.error(R.mipmap.zhanweitu);
        options.transforms(new RoundedCorners(30));
        Glide.with(mContext).load(news.getImgUrl()).apply(options).into(tvImage);
    }
}
