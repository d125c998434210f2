/*
 * Shows one agreement article fetched by key in a WebView. onCreate reads the title and key extras
 * and closes at once when the key is empty; otherwise it shows a progress dialog and asks the
 * presenter for the article. The presenter answers through getContent, which fills the title only
 * when the caller gave none and loads the article body as HTML.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.AgreementPresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.view.interf.IAgreementActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Shows one agreement article. Callers pass the article key as the "get_key" extra (for example
 * "register", "privacy_policy", "recharge_agreement", "comment_notice", "code_error") and may pass
 * a "title"; without one the article's own title is shown.
 */
public class AgreementActivity extends BaseActivity<AgreementPresenter> implements IAgreementActivity {

    /**
     * RegisterActivity puts the same literal strings rather than these constants, so a rename here
     * must be matched there.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_GET_KEY = "get_key";

    private TextView mTvTitleText;
    private WebView mWvContent;
    /**
     * Title passed by the caller; when it is empty, getContent shows the article's own title
     * instead.
     */
    private String mTitle;

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        mTvTitleText = findViewById(R.id.tv_title_text);
        mWvContent = findViewById(R.id.wv_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // Set before the key check, so a caller's title is visible while the request is still
        // running.
        mTvTitleText.setText(changeValue(mTitle));
        String key = getIntent().getStringExtra(EXTRA_GET_KEY);
        if (TextUtils.isEmpty(key)) {
            finish();
            return;
        }
        // The presenter closes this dialog on both success and failure.
        ProgressDialogManage.getInstance().createDialog(this);
        mPresenter.getAgreementDetail(key);
    }

    @Override
    public void getContent(String title, String content) {
        // The answer can arrive after the user has left; the views are not touched then.
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(mTitle)) {
            mTvTitleText.setText(changeValue(title));
        }
        // With a null base URL the page loads as about:blank, so relative links or image paths in
        // the content do not resolve.
        mWvContent.loadDataWithBaseURL(null, changeValue(content), "text/html", "utf-8", null);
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
