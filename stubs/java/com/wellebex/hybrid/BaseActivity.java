package com.wellebex.hybrid;

import android.app.Activity;

/**
 * Stand-in for the maker's hybrid (web page) framework's base activity, the parent of the app's
 * pages. Only what the app calls.
 */
public class BaseActivity extends Activity {
}
