/*
 * Lazily created singleton that opens the phone dialer with a service number read from SPUtils
 * under the key phoneNum.
 */
package com.car.chargingpile.view.weight;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.car.chargingpile.utils.SPUtils;

public class CallServicePhone {
    private static CallServicePhone callServicePhone;
    private CallServicePhone() {
    }
    public static CallServicePhone getInstance(){
        if(callServicePhone==null){
            callServicePhone = new CallServicePhone();
        }
        return callServicePhone;
    }


    public void  callPhone(Context context){
        // If the lookup yields the empty default, the URI is just tel: with no number after it.
        String phoneNum = (String) SPUtils.get(context, "phoneNum","");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:"+phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }
}
