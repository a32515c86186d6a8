package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * A quote table page that shows one list at a time; its tabs switch what the list holds.
 */
public abstract class AbstractSinglePageHListActivity extends AbstractBaseHListActivity {
}
