/*
 * Family reply carrying one page of members, which setMembers can replace, plus the page counters
 * behind isLastPaged.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

/**
 * 家族, 带着一页成员: current_page 是这一页, total_page 是页数
 */
public class Family extends BaseProtocol {

    private List<User> members;
    private int current_page;
    private int total_page;

    public List<User> getMembers() {
        return members;
    }

    public void setMembers(List<User> members) {
        this.members = members;
    }

    public boolean isLastPaged() {
        // current_page 2 of total 5 gives false, while 5 of 5, or any page when total_page is 0,
        // gives true.
        return current_page >= total_page;
    }
}
