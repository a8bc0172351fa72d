package com.elranor.jnb.publics.event;

/**
 * EventBus event: the user logged in (true) or out (false).
 */
public class EventLoginOrOut {
    private boolean loginSuccess;

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }
}
