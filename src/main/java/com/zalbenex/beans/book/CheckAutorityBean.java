package com.zalbenex.beans.book;

/**
 * Whether the user may do something with a book.
 */
public class CheckAutorityBean {
    private boolean authority;

    public boolean isAuthority() {
        return authority;
    }

    public void setAuthority(boolean authority) {
        this.authority = authority;
    }
}
