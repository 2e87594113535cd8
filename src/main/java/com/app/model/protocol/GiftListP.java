/*
 * Reply holding a list of GiftP pages, an int diamond amount and a Recharge object, all readable
 * only through getters.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.Recharge;

import java.util.List;

/**
 * 礼物分页和送礼者的钻石
 */
public class GiftListP extends BaseProtocol {

    private List<GiftP> ranks;
    private int diamond_amount;
    private Recharge recharge;

    public List<GiftP> getRanks() {
        return ranks;
    }

    public int getDiamond_amount() {
        return diamond_amount;
    }

    public Recharge getRecharge() {
        return recharge;
    }
}
