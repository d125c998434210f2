package com.car.chargingpile.utils.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens this app's page in an app market (falls back to a browser page). */
public class MarketUtils {
    private static final MarketUtils tools = new MarketUtils();

    private MarketUtils() {
    }

    public static MarketUtils getTools() {
        return tools;
    }

    public void startMarket(Context context) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // NEW_TASK is needed when context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException e2) {
                ToastUtils.showMessage("未找到应用市场");
            }
        }
    }
}
