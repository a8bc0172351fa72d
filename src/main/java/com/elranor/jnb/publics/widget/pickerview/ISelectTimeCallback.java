/*
 * Callback with one method, onTimeSelectChanged, taking no arguments.
 */
package com.elranor.jnb.publics.widget.pickerview;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
