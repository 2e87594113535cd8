/*
 * Base result holding a logged-in flag, false by default, and a message, empty by default.
 */
package app.login.state;

public class ResultBase {

    public boolean loggedIn = false;
    public String message = "";

}
