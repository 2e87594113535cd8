/*
 * Base of the reply types, holding the error code and its reason behind read-only getters.
 */
package com.app.model.protocol;

/**
 * 服务器返回数据的基类: error 为 0 表示成功, 否则 error_reason 说明原因
 */
public class BaseProtocol {

    private int error;
    private String error_reason;

    public int getError() {
        return error;
    }

    public String getError_reason() {
        return error_reason;
    }

    public boolean isSuccess() {
        // An int left unset is 0, so a reply without an error field counts as success.
        return error == 0;
    }
}
