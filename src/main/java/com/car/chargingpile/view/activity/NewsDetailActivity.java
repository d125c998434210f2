/*
 * Shows an article or any web page in a WebView under a title bar. onCreate binds the views and
 * configures the WebView: JavaScript on, no zoom, single-column layout, no cache, and links opened
 * in place. It then picks the URL from the launching Intent. A nonzero "article_id" extra builds
 * an article URL on the server base URL; otherwise the "weburl" extra is loaded as given. The
 * hardware back key steps back through the WebView history before it closes the screen.
 * getNewsDetailInfo is the presenter callback, which can instead put a title and raw HTML into the
 * same view.
 */
package com.car.chargingpile.view.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.NewsDetailResp;
import com.car.chargingpile.presenter.NewsDetailPresenter;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.INewsDetailActivity;
import com.gyf.immersionbar.ImmersionBar;

public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter> implements INewsDetailActivity {
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.wv_show)
    WebView mWvShow;
    private String name;
    private String weburl;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        initActivityDetailWebView();// 初始化webview

        initView();
    }

    private void initView() {
        // 0 doubles as "no article": an Intent without the extra, or with id 0, falls through to
        // the weburl extra. Example: article_id 42 loads the base URL followed by
        // "h5/article/article_details?article_id=42".
        int articleId = getIntent().getIntExtra("article_id", 0);
        name = getIntent().getStringExtra("name");
        LogUtil.d("  article_id = " + articleId);
        if (articleId != 0) {
            weburl = RetrofitHelper.getBaseUrl() + "h5/article/article_details?article_id=" + articleId;
        } else {
            weburl = getIntent().getStringExtra("weburl");
            LogUtil.d("  weburl = " + weburl);
        }
        LogUtil.d("  weburl = " + weburl.substring(5));
        mWvShow.loadUrl(weburl);
        // Without a "name" extra the title text stays as it was, until getNewsDetailInfo sets one.
        if (!TextUtils.isEmpty(name)) {
            mTvTitleText.setText(name);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return without calling super, so the default back handling never runs for
        // this key; the screen closes only once the WebView has no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWvShow.canGoBack()) {
                mWvShow.goBack();   //返回上一页面
                return false;
            } else { //当WebView处于第一页面时,直接关闭页面
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化webview
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initActivityDetailWebView() {
        // 设置Android 调用Js脚本
        mWvShow.getSettings().setJavaScriptEnabled(true);// 设置支持Js脚本
        //允许Js自动打开窗口
        mWvShow.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //不支持缩放
        mWvShow.getSettings().setSupportZoom(false);
        //不显示缩放工具
        mWvShow.getSettings().setBuiltInZoomControls(false);
        //不使用宽视口
        mWvShow.getSettings().setUseWideViewPort(false);
        //自适应屏幕
        mWvShow.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Paired with the single-column layout, this opens pages zoomed out to fit the content
        // width.
        mWvShow.getSettings().setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from Lollipop onward, hence the guard; compatibility
        // mode lets an https page load some http sub-resources, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWvShow.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Network images are allowed explicitly, so images in the page load together with the
        // text.
        mWvShow.getSettings().setBlockNetworkImage(false);
        mWvShow.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存，始终从网络获取

        mWvShow.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link into this same view adds it to the WebView's history, and
                // onKeyDown walks that history through canGoBack.
                view.loadUrl(url);

                return true; // 表示当前WebView可以处理打开新网页的请求，不用借助系统浏览器
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter();
    }

    @Override
    public void getNewsDetailInfo(NewsDetailResp newsDetailResp) {
        mTvTitleText.setText(newsDetailResp.getTitle());
        // The string is rendered as the whole page, replacing whatever URL initView loaded.
        mWvShow.loadData(newsDetailResp.getContent(), "text/html", "utf-8");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
