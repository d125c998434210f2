/*
 * Shared base for fragments that list invoiceable records with multi-select, a running total and a
 * submit button. Each subclass supplies getType. initData reads it once, and it is then sent with
 * every list request and passed as "idType" on submit. Selection is stored in each
 * ApplyInvoiceBean's select flag. The select-all checkbox and row taps rewrite those flags and
 * recompute the total shown in tv_all_values, also kept in AllValue and selectdata. Submit joins
 * the selected ids with commas and starts ApplyInvoiceActivity for a result; RESULT_OK resets the
 * selection and reloads.
 */
package com.car.chargingpile.view.activity.invoice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.ApplyInvoiceBean;
import com.car.chargingpile.presenter.IApplyInvoiceListPresenter;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.activity.invoice.ApplyInvoiceActivity;
import com.car.chargingpile.view.adapter.ApplyInvoiceListAdapter;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IapplyInvoiceList;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseInvoiceFragment extends BaseFragment<IApplyInvoiceListPresenter> implements IapplyInvoiceList {
    @BindView(R.id.titleview)
    NormalTitleView TitleView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;
    @BindView(R.id.ll_invoice_bottom)
    ConstraintLayout ll_invoice_bottom;
    @BindView(R.id.toAllcheckbox)
    AppCompatCheckBox toAllcheckbox;
    @BindView(R.id.tv_all_values)
    TextView tv_all_values;
    @BindView(R.id.tv_Submit)
    TextView tv_Submit;
    /**
     * Set from getType inside initData and stays 0 before that.
     */
    private int orderType;

    ApplyInvoiceListAdapter mAdapter;


    double AllValue = 0;
    /**
     * Rebuilt from scratch each time the total is recomputed, so it always mirrors the beans
     * currently flagged as selected.
     */
    List<ApplyInvoiceBean> selectdata = new ArrayList<>();


    @Override
    protected IApplyInvoiceListPresenter createPresenter() {
        return new IApplyInvoiceListPresenter();
    }


    @Override
    public void initImmersionBar() {
    }


    /**
     * The value is sent as the order type to the presenter and the apply screen. The two
     * subclasses shown return 1 and 2.
     */
    public abstract int getType();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_invoice_apply_list, container, false);
        ButterKnife.bind(this, inflate);
        // Runs after binding because it uses the bound views. It also calls getType, so a subclass
        // must be able to answer at view creation time.
        initData();
        addListener();
        return inflate;
    }

    private void addListener() {
        toAllcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches start from zero. Checking selects and sums every row, while
                // unchecking clears every flag and leaves the total at 0.
                AllValue = 0;
                BigDecimal total = BigDecimal.ZERO;
                selectdata.clear();
                if (mAdapter != null && mAdapter.getData() != null) {
                    if (isChecked) {
                        List<ApplyInvoiceBean> mData = mAdapter.getData();
                        selectdata.addAll(mData);
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(true);

                            try {
                                // Each amount goes through BigDecimal.valueOf, which uses the
                                // shortest decimal string of the double. Summing 0.1 and 0.2
                                // therefore gives 0.3, not the binary drift 0.30000000000000004. A
                                // money string that cannot be parsed prints a stack trace and adds
                                // nothing, but the row stays selected.
                                total = total.add(BigDecimal.valueOf(Double.parseDouble(mData.get(i).getMoney())));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        List<ApplyInvoiceBean> mData = mAdapter.getData();
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The total is shown with a ¥ prefix as a plain decimal, e.g. 15.5 shows
                // "¥15.5" and 0 shows "¥0".
                AllValue = total.doubleValue();
                tv_all_values.setText("¥" + total.toPlainString());
            }
        });
        tv_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ids follow adapter order. For example, rows with ids 7, 9 and 12 where 7 and 12
                // are selected produce "7,12".
                StringBuffer stringBuffer = new StringBuffer();

                if (mAdapter != null && mAdapter.getData() != null) {
                    List<ApplyInvoiceBean> mData = mAdapter.getData();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isSelect()) {
                            if (stringBuffer.length() > 0) {
                                stringBuffer.append(",");
                            }
                            stringBuffer.append(mData.get(i).getId());
                        }
                    }
                }
                if (stringBuffer.length() == 0) {
                    ToastUtils.showMessage("请选择要开的发票订单");
                    return;
                }
                Intent intent = new Intent(getActivity(), ApplyInvoiceActivity.class);
                intent.putExtra("ids", stringBuffer.toString());
                // The price is sent as the displayed text, ¥ prefix included, for example "¥15.5".
                intent.putExtra("price", tv_all_values.getText().toString());
                intent.putExtra("idType", orderType + "");
                // onActivityResult below checks only resultCode, not this request code.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload the list once an invoice has been applied for
        if (resultCode == Activity.RESULT_OK) {
            // Unchecking fires the checkbox listener only if the box was checked. The explicit
            // resets after it cover the case where it was already unchecked.
            toAllcheckbox.setChecked(false);
            AllValue = 0;
            selectdata.clear();
            tv_all_values.setText("¥0");
            getMsgData(true);
        }
    }

    /**
     * Called after a row tap to rebuild selectdata and the total from the flags. It leaves the
     * select-all checkbox as it is.
     */
    private void showValue() {
        AllValue = 0;
        BigDecimal total = BigDecimal.ZERO;
        selectdata.clear();
        List<ApplyInvoiceBean> mData = mAdapter.getData();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                selectdata.add(mData.get(i));
                try {
                    total = total.add(BigDecimal.valueOf(Double.parseDouble(mData.get(i).getMoney())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        AllValue = total.doubleValue();
        tv_all_values.setText("¥" + total.toPlainString());
    }


    public void initData() {

        mAdapter = new ApplyInvoiceListAdapter(new ArrayList<>());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMsgData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the tapped bean. notifyDataSetChanged then redraws every row so the
                // new flag shows.
                ApplyInvoiceBean bean = (ApplyInvoiceBean) adapter.getData().get(position);
                bean.setSelect(!bean.isSelect());
                mAdapter.notifyDataSetChanged();
                showValue();
            }
        });
        // orderType must be set before the first getMsgData, because that request sends it.
        orderType = getType();
        getMsgData(true);
    }

    public void setNothing(boolean isNothing) {
        // Only the RecyclerView is hidden here, so the refresh layout stays visible on an empty
        // list.
        rv_list.setVisibility(isNothing ? View.GONE : View.VISIBLE);
        tv_nothing.setVisibility(isNothing ? View.VISIBLE : View.GONE);
    }


    /**
     * Sent with every request as the status filter. Nothing in this class changes it from 0.
     */
    private int openStatus = 0;

    public void getMsgData(boolean isRefresh) {
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            ToastUtils.showNetworkError();
            return;
        }
        // The flag decides whether the presenter's resetData or loadMoreData runs before the
        // shared list request.
        if (isRefresh) {
            mPresenter.resetData();
        } else {
            mPresenter.loadMoreData();
        }
        mPresenter.getApplyInvoiceList(orderType, openStatus);
    }


    @Override
    public void updateInvoiceList(boolean isRefresh) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            mAdapter.setNewData(mPresenter.getData());
        }
        if (mPresenter.getData() != null && mPresenter.getData().size() > 0) {
            setNothing(false);
            // The adapter takes the presenter's list, so select flags set on these beans are the
            // ones showValue and submit read.
            mAdapter.setNewData(mPresenter.getData());
        } else {
            setNothing(true);
        }
    }

}
