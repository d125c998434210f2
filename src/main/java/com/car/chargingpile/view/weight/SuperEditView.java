/*
 * An edit text that reports the back key to an optional listener before the input method handles
 * it. Callers can use this to react when back closes the keyboard.
 */
package com.car.chargingpile.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.car.chargingpile.impl.IEditTextBackListener;

public class SuperEditView extends AppCompatEditText {

    //点击返回键监听接口
    private IEditTextBackListener iEditTextBackListener;

    public SuperEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperEditView setiEditTextBackListener(IEditTextBackListener iEditTextBackListener) {
        this.iEditTextBackListener = iEditTextBackListener;
        return this;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Log.d("asds", "sdsd" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (iEditTextBackListener != null) {
                iEditTextBackListener.onBack();
            }
        }
        return false;
    }

}
