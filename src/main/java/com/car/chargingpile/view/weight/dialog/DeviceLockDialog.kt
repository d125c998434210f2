/*
 * Shows a dialog with a device lock's title, work status and an on/off switch, all taken from the
 * DeviceLockDataInfo passed at construction. onCreate inflates the layout and binds the views,
 * fills them from that data, then attaches the switch listener. Toggles are forwarded to the
 * OnSwitchCheckListener registered through setOnSwitchCheckListener, if any.
 */
package com.car.chargingpile.view.weight.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Switch
import android.widget.TextView
import com.car.chargingpile.R
import com.car.chargingpile.bean.DeviceLockDataInfo
import com.car.chargingpile.utils.DisplayUtil

class DeviceLockDialog(val mContext: Context, val data: DeviceLockDataInfo) : Dialog(mContext) {

    private lateinit var mTvTitle: TextView
    private lateinit var mTvWorkStatus: TextView
    private lateinit var mTvSwitchStatus: TextView
    private lateinit var tvSwitchStatusVal: TextView
    private lateinit var mSwitch: Switch
    private var mOnSwitchCheckListener: OnSwitchCheckListener? = null

    /**
     * Order matters: the views are lateinit and assigned in initView, and the initial checked
     * state is set before the listener is attached, so it triggers no callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initData() {
        mTvTitle.text = data.title
        mTvWorkStatus.text = data.workStatusText
        mTvWorkStatus.setTextColor(
            if (data.workStatus)
                mContext.resources.getColor(R.color.blue)
            else mContext.resources.getColor(R.color.red)
        )
        // The label shows on or off from data.switch, matching the checked state set on the next
        // line.
        tvSwitchStatusVal.text = if (data.switch) "开启" else "关闭"
        mSwitch.isChecked = data.switch
    }

    private fun initEvent() {
        // Only changes made after this point are reported, and with no listener registered they
        // are dropped.
        mSwitch.setOnCheckedChangeListener { compoundButton, isCheck ->
            mOnSwitchCheckListener?.onCheckStatus(isCheck)
        }
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_device_lock_layout, null)
        setContentView(view)
        setWidth()
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mSwitch = view.findViewById(R.id.switchDeviceLock)
        mTvTitle = view.findViewById(R.id.tvTitle)
        mTvWorkStatus = view.findViewById(R.id.tvWorkStatus)
        mTvSwitchStatus = view.findViewById(R.id.tvSwitchStatus)
        tvSwitchStatusVal = view.findViewById(R.id.tvSwitchStatusVal)
    }

    private fun setWidth() {
        val p = window?.attributes
        if (p != null) {
            // The width is 76% of the screen width, truncated by integer division, e.g. 1080 px
            // gives 820.
            p.width = DisplayUtil.getMobileWidth(mContext) * 76 / 100
        }
        window?.attributes = p
    }

    fun setOnSwitchCheckListener(onSwitchCheckListener: OnSwitchCheckListener) {
        mOnSwitchCheckListener = onSwitchCheckListener
    }

    interface OnSwitchCheckListener {
        fun onCheckStatus(isCheck: Boolean)
    }

}
