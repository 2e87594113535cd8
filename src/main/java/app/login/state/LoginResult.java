package app.login.state;

import text.TextUtil;

public class LoginResult extends ResultBase {
    public String userId;
    public String sessionKey;
    public String sessionToken;
    public String avatar;
    public String nickname;
    public String status;
    public String phone;
    public String account;
    public String extra = "";

    public String getUserId(){
        return userId != null ? userId : "0";
    }

    public boolean isLoginOk() {
        return "1".equals(status);
    }

    /**
     * When logged in, 1 or 2 depending on the session key; otherwise 3 on an app key error, else 2.
     */
    public int getLoginState(){
        return loggedIn ? (TextUtil.isEmpty(sessionKey) ? 2 : 1) : ("APPKEY_ERROR".equals(message) ? 3 : 2);
    }

}
