/*
 * Reply holding a list of SelectNumber entries, read through a single getter.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.SelectNumber;

import java.util.List;

/**
 * 可选的礼物数量
 */
public class SelectNumberP extends BaseProtocol {

    private List<SelectNumber> list;

    public List<SelectNumber> getList() {
        return list;
    }
}
