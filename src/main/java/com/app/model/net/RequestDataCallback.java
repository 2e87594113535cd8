/*
 * Base callback whose dataCallback does nothing until a subclass overrides it. The constructors
 * only fill three final fields, using false, false and null for any argument left out.
 */
package com.app.model.net;

/**
 * 网络请求回调: api.ApiFactory 在主线程把服务器的应答交给 dataCallback, 请求失败时交给 null
 */
public class RequestDataCallback<T> {

    /**
     * 是否显示进度、是否提示错误, 以及发起请求的 presenter; 只是随回调一起保存, 检查由 presenter 完成
     */
    private final boolean showProgress;
    private final boolean showError;
    private final Object presenter;

    public RequestDataCallback() {
        // Every constructor delegates to the three-argument one, so all three fields are assigned
        // in one place.
        this(false, false, null);
    }

    public RequestDataCallback(boolean showProgress, boolean showError) {
        this(showProgress, showError, null);
    }

    public RequestDataCallback(Object presenter) {
        this(false, false, presenter);
    }

    public RequestDataCallback(boolean showProgress, boolean showError, Object presenter) {
        this.showProgress = showProgress;
        this.showError = showError;
        this.presenter = presenter;
    }

    /**
     * 应答到达; 子类覆盖它处理数据
     */
    public void dataCallback(T obj) {
    }
}
