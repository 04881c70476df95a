/*
 * Empty hook methods on top of BaseFragmentActivity; nothing here calls them, so a subclass runs
 * only those it invokes itself.
 */
package com.torveren.twister.activity.base;

/**
 * Base of the main and game screens: each screen calls the steps it overrides from its own
 * onCreate.
 */
public class BaseActivity extends BaseFragmentActivity {

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void bindEvents() {
    }

    protected void bindListeners() {
    }
}
