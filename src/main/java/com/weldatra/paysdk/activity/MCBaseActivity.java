/*
 * Base screen for the SDK's activities. It shows short toasts and resolves layout, id and drawable
 * resources by name at run time, in the host app's package.
 */
package com.weldatra.paysdk.activity;

import android.app.Activity;
import android.widget.Toast;

/***
 * SDK 界面的基类：提示与按名称查找资源
 *
 */
public class MCBaseActivity extends Activity {

    // 弹出提示
    protected void show(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected int getLayout(String name) {
        return getResource(name, "layout");
    }

    protected int getId(String name) {
        return getResource(name, "id");
    }

    protected int getDrawable(String name) {
        return getResource(name, "drawable");
    }

    // 在游戏的包里按名称查找资源 id
    private int getResource(String name, String type) {
        // getIdentifier gives 0 when no resource of that name and type exists.
        return getResources().getIdentifier(name, type, getPackageName());
    }
}
