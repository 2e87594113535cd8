/*
 * Eager singleton that adds the application Context and the activity BaseActivity records on each
 * resume. It is also what BaseRuntimeData.getInstance returns.
 */
package com.app.model;

import android.app.Activity;
import android.content.Context;

/**
 * 运行时数据, 另有应用的 Context 和当前显示的 Activity
 */
public class RuntimeData extends BaseRuntimeData {

    /**
     * Created when the class loads, so both getInstance methods always return this same object.
     */
    private static final RuntimeData instance = new RuntimeData();

    private Context context;
    private Activity currentActivity;

    public static RuntimeData getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
