/*
 * Collects invoice details for the ids passed in by Intent and sends them to the presenter as one
 * request. The checked state of TypeCheck drives the whole screen. It switches the form between
 * the company layout (tax number, bank, branch, address and phone shown) and the personal layout.
 * It chooses which saved-history list the picker offers. It also decides which request field gets
 * the title text and whether a tax number is required. The presenter answers through
 * showHistoryMsg with saved entries and through onSuccess, which returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.car.chargingpile.view.activity.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.InvoiceUserMsgBean;
import com.car.chargingpile.bean.req.ApplyInvoiceReq;
import com.car.chargingpile.presenter.ApplyInvoicePresenter;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IApplyInvoiceActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.SelectPopBigView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ApplyInvoiceActivity extends BaseActivity<ApplyInvoicePresenter> implements IApplyInvoiceActivity {
    @BindView(R.id.titleview)
    NormalTitleView Titleview;
    @BindView(R.id.invoice_shouhao_value)
    EditText ShuiHao;
    @BindView(R.id.invoice_taitou_value)
    EditText Taitou;
    @BindView(R.id.invoice_taitou_value_select)
    ImageView Select;
    @BindView(R.id.invoice_taitou_type_value)
    RadioButton TypeCheck;
    @BindView(R.id.invoice_email_value)
    EditText Email;
    @BindView(R.id.invoice_address_value)
    EditText Address;
    @BindView(R.id.iinvoice_bank_value)
    EditText Bank;
    @BindView(R.id.invoice_bank_blanch_value)
    EditText Blanch;
    @BindView(R.id.invoice_phone_value)
    EditText Phone;

    @BindView(R.id.invoice_shouhao)
    TextView ShuiHaoTv;

    @BindView(R.id.invoice_email)
    TextView EmailTv;
    @BindView(R.id.invoice_address)
    TextView AddressTv;
    @BindView(R.id.invoice_bank)
    TextView BankTv;
    @BindView(R.id.invoice_bank_blanch)
    TextView BlanchTv;
    @BindView(R.id.invoice_phone)
    TextView PhoneTv;
    @BindView(R.id.tv_Submit)
    TextView tv_Submit;
    @BindView(R.id.tv_all_values)
    TextView Price;
    /**
     * Built fresh at the start of each submit tap, so an aborted attempt leaves nothing behind for
     * the next one.
     */
    ApplyInvoiceReq Req;
    /**
     * Copied unchanged from the "ids" Intent extra into the request; this class never parses it.
     */
    String ids;
    /**
     * Copied unchanged from the "idType" Intent extra into the request at submit time.
     */
    String idType;
    private SelectPopBigView popView;
    /**
     * Saved by showHistoryMsg so a picker position can be mapped back to the entry whose label was
     * shown at that index.
     */
    List<InvoiceUserMsgBean.Person> users;
    List<InvoiceUserMsgBean.Comany> company;

    @Override
    protected ApplyInvoicePresenter createPresenter() {
        return new ApplyInvoicePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_apply);
        ButterKnife.bind(this);
        // Binding must come before initView, because initView uses the bound views right away.
        initView();
    }

    private void initView() {
        Titleview.setTitle("申请发票");
        Titleview.setViewBack(v -> finish());
        ids = getIntent().getStringExtra("ids");
        String price = getIntent().getStringExtra("price");
        Price.setText(price);
        idType = getIntent().getStringExtra("idType");
        tv_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Registered before the setChecked(true) call below, so when that call changes the state,
        // this listener applies the company layout.
        TypeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showCom();
                } else {
                    showPerson();
                }
            }
        });
        Select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks for the history here; the answer arrives later in showHistoryMsg,
                // which builds the picker.
                mPresenter.getHistory();
            }
        });
        TypeCheck.setChecked(true);
    }

    /**
     * Personal mode hides the tax, bank, branch, address and phone inputs and their labels, while
     * the title and email stay visible. Hidden fields keep any text typed earlier, and submit
     * still copies that text into the request.
     */
    private void showPerson() {
        ShuiHao.setVisibility(View.GONE);
        Blanch.setVisibility(View.GONE);
        Bank.setVisibility(View.GONE);
        Address.setVisibility(View.GONE);
        Phone.setVisibility(View.GONE);

        ShuiHaoTv.setVisibility(View.GONE);
        BlanchTv.setVisibility(View.GONE);
        BankTv.setVisibility(View.GONE);
        AddressTv.setVisibility(View.GONE);
        PhoneTv.setVisibility(View.GONE);

        Taitou.setHint("填写需要开具发票的个人名称");

    }

    /**
     * Reverses showPerson, showing the five company-only inputs with their labels and switching
     * the title hint to the company wording.
     */
    private void showCom() {
        ShuiHao.setVisibility(View.VISIBLE);
        Blanch.setVisibility(View.VISIBLE);
        Bank.setVisibility(View.VISIBLE);
        Address.setVisibility(View.VISIBLE);
        Phone.setVisibility(View.VISIBLE);

        ShuiHaoTv.setVisibility(View.VISIBLE);
        BlanchTv.setVisibility(View.VISIBLE);
        BankTv.setVisibility(View.VISIBLE);
        AddressTv.setVisibility(View.VISIBLE);
        PhoneTv.setVisibility(View.VISIBLE);


        Taitou.setHint("填写需要开具发票的企业名称");
    }

    /**
     * Checks run in this order: title, then email, then tax number (company mode only). The first
     * empty one shows a toast and returns before the presenter is called. Example: in personal
     * mode with title "A" and an email filled in, the request gets type "0", title "A", no
     * companyName, and whatever the hidden fields still hold.
     */
    private void submit() {
        Req = new ApplyInvoiceReq();
        Req.setType(TypeCheck.isChecked() ? "1" : "0");
        String taitou = Taitou.getText().toString();
        if (TextUtils.isEmpty(taitou)) {
            ToastUtils.showMessage("请填写抬头");
            return;
        }
        // The same title text goes to companyName in company mode and to title in personal mode;
        // the other field is left unset.
        if (TypeCheck.isChecked()) {
            Req.setCompanyName(taitou);
        } else {
            Req.setTitle(taitou);
        }


        String bank = Bank.getText().toString();
        String blanch = Blanch.getText().toString();
        String address = Address.getText().toString();
        String phone = Phone.getText().toString();

        String email = Email.getText().toString();
        String shuihao = ShuiHao.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showMessage("请填写接收邮箱");
            return;
        }
        if (TypeCheck.isChecked()) {
            if (TextUtils.isEmpty(shuihao)) {
                ToastUtils.showMessage("请填写税号");
                return;
            }
        }
        // Bank, branch, address and phone are copied without any check, even when they are empty
        // or hidden.
        Req.setBankCard(bank);
        Req.setIds(ids);
        Req.setBankName(blanch);
        Req.setCompanyAddress(address);
        Req.setEmail(email);
        Req.setCompanyTel(phone);
        Req.setCompanyTax(shuihao);
        Req.setIdType(idType);
        mPresenter.submit(Req);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The base call runs first, then mImmersionBar is replaced with a white status bar and
        // dark icons. The keyboard pans the window instead of resizing it.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    public void onSuccess() {
        // The result is set before finish so the calling screen receives RESULT_OK.
        ToastUtils.showMessage("申请成功！");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showHistoryMsg(InvoiceUserMsgBean model) {
        // Shows nothing when the response is null, or when the list for the current mode is null
        // or empty.
        if (model == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        // The mode is read when the response arrives, not when the selector was tapped.
        if (TypeCheck.isChecked()) {
            if (model.getCompany() == null || model.getCompany().size() == 0) {
                return;
            }
            company = model.getCompany();
            for (InvoiceUserMsgBean.Comany comany : company) {
                list.add(comany.getCompanyName());
            }
        } else {
            if (model.getUser() == null || model.getUser().size() == 0) {
                return;
            }
            users = model.getUser();
            for (InvoiceUserMsgBean.Person user : users) {
                list.add(user.getTitle());
            }
        }
        // A new popup is built on every response, and popView is reassigned so the click handler
        // dismisses the popup that is showing.
        popView = new SelectPopBigView(this, "请选择", list);
        popView.setOnItemClickListener(new SelectPopBigView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String message) {
                // The position indexes the list saved above, whose order matches the labels built
                // in the loop.
                if (TypeCheck.isChecked()) {
                    setCompanyInfo(company.get(position));
                } else {
                    setPersonInfo(users.get(position));
                }
                popView.dismiss();
            }
        });
        popView.showAtLocation(tv_Submit, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills only the title and email; company-only fields keep their current text.
     */
    private void setPersonInfo(InvoiceUserMsgBean.Person person) {
        Taitou.setText(person.getTitle());
        Email.setText(person.getEmail());
    }

    /**
     * Overwrites all seven company inputs, replacing anything the user typed, including with
     * whatever the saved entry holds for fields it lacks.
     */
    private void setCompanyInfo(InvoiceUserMsgBean.Comany comany) {
        Taitou.setText(comany.getCompanyName());
        Email.setText(comany.getEmail());
        Address.setText(comany.getCompanyAddress());
        Phone.setText(comany.getCompanyTel());
        ShuiHao.setText(comany.getCompanyTax());
        Bank.setText(comany.getBankCard());
        Blanch.setText(comany.getBankName());
    }

    @Override
    public void onFailed(int code, String msg) {

    }

}
