package com.bm.sc.bebasbayar.ui.activity.account;

import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;

/**
 * The member card registration page ("url", titled "title"), shown in the in-app web view.
 */
public class OpenWebViewRegisterCardActivity extends OpenWebViewActivity {
}
