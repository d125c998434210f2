/*
 * Persists Bluetooth charging run records as JSON in shared preferences under one key, wrapped as
 * an object with a data list. createData builds a record and overwrites the stored list with just
 * that one entry. getDataList reloads the stored list into MyList, which getDeviceList then
 * searches by device number, and clear writes an empty list. MyList is shared by all of these, so
 * a load replaces whatever a previous call left there.
 */
package com.car.chargingpile.view.activity.bluetooth;

import android.content.Context;
import android.text.TextUtils;

import com.car.chargingpile.utils.SharePreferenceUtils;
import com.car.chargingpile.utils.common.LogUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlueRunDataUtil {
    public  String KEY_BLUE_DATA ="key_blue_data";
    Gson gson;
    Context context;
    /**
     * Cache of the last loaded or written list; it is null until one of the methods fills it.
     */
    List<RunDataBean> MyList;
    public BlueRunDataUtil(Context context) {
        this.context = context;
        gson = new Gson();
    }
    public  void createData(int type,String mTransactionId, String DeviceNo, int status, long StartTime, long endTime, int yuyueTime){
        if (MyList==null){
            MyList = new ArrayList<>();
        }
        // Clearing before adding means the store holds at most one record, so a call for a second
        // device replaces the first.
        MyList.clear();
        BlueRunDataUtil.RunDataBean dataBean =new RunDataBean();
        dataBean.setType(type);
        dataBean.setDeviceNo(DeviceNo);
        dataBean.setmTransactionId(mTransactionId);
        dataBean.setStatus(status);
        dataBean.setStartTime(StartTime);
        dataBean.setEndTime(endTime);
        dataBean.setYuyueTime(yuyueTime);
        MyList.add(dataBean);
        saveDataList(MyList);
    }
    //获取数据
    public void getDataList() {
        String blueData = SharePreferenceUtils.getString(context, KEY_BLUE_DATA);
        // Nothing stored: MyList keeps whatever it held before, so a list from an earlier write in
        // this object can still be searched.
        if (TextUtils.isEmpty(blueData)) {
            return;
        }
        RunData data = gson.fromJson(blueData, RunData.class);
        MyList=  data.getData();
    }
    /**
     * Reloads from storage on every call and scans all entries; if several share the device number
     * the last one wins, and null comes back when the list is missing, empty or has no match.
     */
    public RunDataBean getDeviceList(String DeviceNo){
        RunDataBean  runDataBean=null;
        getDataList();
        if (MyList==null||MyList.isEmpty()){
            return runDataBean;
        }else{
            for (int i=0;i<MyList.size();i++){
                if (MyList.get(i).getDeviceNo().equals(DeviceNo)){
                    runDataBean=    MyList.get(i);
                }
            }
            return runDataBean;
        }
    }
    public  void  saveDataList(List<RunDataBean>  oderBeans){
        RunData data =new RunData();
        data.setData(oderBeans);
        SharePreferenceUtils.putString(context, KEY_BLUE_DATA, gson.toJson(data));
    }
    public void clear(){
        if (MyList!=null){
            MyList.clear();
        }else{
            MyList = new ArrayList<>();
        }
        LogUtil.d("MyBluetoothLeService","清除数据");
        RunData data =new RunData();
        // An empty list is written rather than the key being removed, so a later getDataList loads
        // an empty list and getDeviceList returns null.
        data.setData(MyList);
        SharePreferenceUtils.putString(context, KEY_BLUE_DATA, gson.toJson(data));
    }
    /**
     * Wrapper that gives the stored JSON its shape, a single data field holding the record array.
     */
    public class  RunData{
        List<RunDataBean> data;
        public  List<RunDataBean>  getData(){
            return data;
        }
        public  void  setData(List<RunDataBean>  data){
            this.data=data;
        }
    }
    public class  RunDataBean implements Serializable {
        String mTransactionId;
        String DeviceNo;
        int status;
        long StartTime;
        long endTime;
        int type;
        int yuyueTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getmTransactionId() {
            return mTransactionId;
        }

        public void setmTransactionId(String mTransactionId) {
            this.mTransactionId = mTransactionId;
        }

        public String getDeviceNo() {
            return DeviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            DeviceNo = deviceNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getStartTime() {
            return StartTime;
        }

        public void setStartTime(long startTime) {
            StartTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getYuyueTime() {
            return yuyueTime;
        }

        public void setYuyueTime(int yuyueTime) {
            this.yuyueTime = yuyueTime;
        }
    }
}
