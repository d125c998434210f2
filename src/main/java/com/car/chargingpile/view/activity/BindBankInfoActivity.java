/*
 * Lets a user view, or enter, the bank card used for withdrawals. On create it shows a loading
 * dialog and asks the presenter for the current withdrawal info. getUserWithdrawalInfo then either
 * fills a read-only panel and pre-fills the form, or shows an empty form. The edit link swaps the
 * panels. The confirm button checks the four fields and sends a bind request, and its success
 * callback closes the screen. Each callback dismisses the dialog opened before its request.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.req.BindWithdrawalInfoReqBean;
import com.car.chargingpile.bean.resp.UserWithdrawalInfoRespBean;
import com.car.chargingpile.presenter.BindBankInfoPresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IBindBankInfoActivity;
import com.gyf.immersionbar.ImmersionBar;

public class BindBankInfoActivity extends BaseActivity<BindBankInfoPresenter> implements IBindBankInfoActivity {

    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.tv_name_show)
    TextView mTvName;
    @BindView(R.id.tv_card_num_show)
    TextView mTvCardNum;
    @BindView(R.id.tv_bank_name_show)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_name_child_show)
    TextView mTvBankNameChild;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_card_num)
    EditText mEtCardNum;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_bank_name_child)
    EditText mEtBankNameChild;
    @BindView(R.id.cl_edit)
    ConstraintLayout mClEdit;
    @BindView(R.id.cl_show)
    ConstraintLayout mClShow;


    @Override
    protected BindBankInfoPresenter createPresenter() {
        return new BindBankInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_info);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The dialog opened here stays up until getUserWithdrawalInfo dismisses it.
     */
    private void initView() {
        mTvTitleText.setText("银行卡绑定");
        ProgressDialogManage.getInstance()
                .createDialog(this, "正在加载");
        mPresenter.getUserWithdrawal();
    }

    /**
     * All three ids reach this method through BindBankInfoActivity_ViewBinding's debounced
     * listeners.
     */
    @OnClick({R.id.iv_back, R.id.btn_ok,R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                bindBankInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Switches to edit mode. When a card exists the inputs were already filled in
            // getUserWithdrawalInfo, so the user edits the stored values instead of retyping them.
            case R.id.tv_edit:
                mClEdit.setVisibility(View.VISIBLE);
                mClShow.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Fields are checked in the order name, card, bank, branch, and only the first empty one is
     * reported. Values are trimmed, so a field holding only spaces counts as empty.
     */
    private void bindBankInfo() {
        String bankChild = mEtBankNameChild.getText().toString().trim();
        String bankName = mEtBankName.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String card = mEtCardNum.getText().toString().trim();
        if (name.equals("")) {
            ToastUtils.showMessage("请输入持卡人姓名");
            return;
        }
        if (card.equals("")) {
            ToastUtils.showMessage("请输入持卡人银行卡账号");
            return;
        }
        if (bankName.equals("")) {
            ToastUtils.showMessage("请输入银行卡所在银行");
            return;
        }
        if (bankChild.equals("")) {
            ToastUtils.showMessage("请输入银行卡所在银行支行");
            return;
        }
        // The dialog opens only after every check has passed, so a failed check never leaves a
        // dialog waiting for a request that was not sent.
        ProgressDialogManage.getInstance()
                .createDialog(BindBankInfoActivity.this, "正在绑定银行卡...");
        BindWithdrawalInfoReqBean bean = new BindWithdrawalInfoReqBean();
        // Every bind from this screen sends default flag 1 and withdrawal type 2, together with
        // the four trimmed values.
        bean.setIsDefault(1);
        bean.setWithdrawalType(2);
        bean.setBankBranch(bankChild);
        bean.setBankName(bankName);
        bean.setBankCard(card);
        bean.setUserName(name);
        mPresenter.bindWithdrawalInfo(bean);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ADJUST_PAN moves the window so the focused input stays visible above the keyboard,
        // without resizing the layout.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    public void getUserWithdrawalInfo(UserWithdrawalInfoRespBean respBean) {
        ProgressDialogManage.getInstance().disMiss();
        // A null bank entry is treated as "no card stored", so the empty edit form is shown
        // instead of the read-only panel.
        if (respBean.getBank() != null) {
            mClEdit.setVisibility(View.GONE);
            mClShow.setVisibility(View.VISIBLE);
            mTvBankName.setText(respBean.getBank().getBankName());
            mTvBankNameChild.setText(respBean.getBank().getBankBranch());
            mTvCardNum.setText(respBean.getBank().getBankCard());
            mTvName.setText(respBean.getBank().getUserName());

            // The same values are copied into the inputs so that tapping edit opens a form that is
            // already filled in.
            mEtBankName.setText(respBean.getBank().getBankName());
            mEtBankNameChild.setText(respBean.getBank().getBankBranch());
            mEtCardNum.setText(respBean.getBank().getBankCard());
            mEtName.setText(respBean.getBank().getUserName());
        } else {
            mClEdit.setVisibility(View.VISIBLE);
            mClShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindInfoSuccess() {
        // Finishing returns to the previous screen. Nothing here reloads or redisplays the info
        // that was just bound.
        ProgressDialogManage.getInstance().disMiss();
        ToastUtils.showMessage("绑定成功");
        finish();
    }
}
