// Stand-in for RxLifecycle 2.x (com.trello.rxlifecycle2.components.support), whose published build targets the
// old support library: only what this app uses, the activity base class, here on androidx AppCompatActivity.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
