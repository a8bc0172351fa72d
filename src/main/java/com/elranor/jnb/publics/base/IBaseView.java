package com.elranor.jnb.publics.base;

/**
 * A screen that its presenter sets up in three steps: init, initData, initListener.
 */
public interface IBaseView {
    void init();

    void initData();

    void initListener();
}
