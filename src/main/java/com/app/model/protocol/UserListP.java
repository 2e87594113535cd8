/*
 * One page of users. type can only be set, users and current_page can be read, and isLastPaged
 * compares the two page counters.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.User;

import java.util.List;

/**
 * 一页用户: type 是列表的种类 (fans, follow, visitor), current_page 是这一页, total_page 是页数
 */
public class UserListP extends BaseProtocol {

    private String type;
    private List<User> users;
    private int current_page;
    private int total_page;

    public void setType(String type) {
        this.type = type;
    }

    public List<User> getUsers() {
        return users;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public boolean isLastPaged() {
        // Page 3 of 3 gives true, page 2 of 3 gives false, and with total_page 0 every page counts
        // as the last.
        return current_page >= total_page;
    }
}
