/*
 * Shows the user's charging piles plus an add entry, as two row types registered in the
 * constructor. Type 1 is a pile row and type 2 the add row. The pile row's edit icon opens the
 * note dialog through showEidtDialog, and the add icon starts CaptureActivity.
 */
package com.car.chargingpile.view.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.MyCplieBean;
import com.car.chargingpile.utils.zxing.activity.CaptureActivity;
import com.car.chargingpile.view.weight.dialog.CplieEditDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyChargingPileAdapter extends BaseMultiItemQuickAdapter<MyCplieBean, BaseViewHolder> {

    public MyChargingPileAdapter(List<MyCplieBean> data) {
        super(data);
        //注意 addItemType 方法的位置需要在 super(data) 之后，不然会报空指针
        addItemType(1, R.layout.adapter_cpile_item_layout);
        addItemType(2, R.layout.adapter_cpile_add_item_layout);

    }


    @Override
    protected void convert(BaseViewHolder helper, MyCplieBean testMultipleBean) {
        // A type other than 1 or 2 gets no click handler.
        if (helper.getItemViewType() == 1) {

            ImageView imEdit = helper.getView(R.id.im_cplie_edit);
            imEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEidtDialog();
                }
            });

        }else if (helper.getItemViewType() == 2){
            ImageView imAdd = helper.getView(R.id.im_cplie_add);
            imAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CaptureActivity.class);
                    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an Activity, so the start works whatever kind of context
                    // mContext is.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * Opens CplieEditDialog with the title "修改备注", the preset text "一号充电桩", and confirm and cancel
     * buttons. Both button listeners only dismiss the dialog.
     */
    public void showEidtDialog() {

        CplieEditDialog.showDialog(mContext, "修改备注", "一号充电桩",
                "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {

                        di.dismiss();
                    }
                });


    }
}
