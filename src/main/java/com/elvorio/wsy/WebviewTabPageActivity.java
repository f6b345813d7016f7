package com.elvorio.wsy;

/** The web screen for the shop's own pages. */
public class WebviewTabPageActivity extends webviewActivity {
}
