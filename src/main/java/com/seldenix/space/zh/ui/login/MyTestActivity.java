/*
 * Declares an activity that adds nothing to AppCompatActivity.
 */
package com.seldenix.space.zh.ui.login;

import androidx.appcompat.app.AppCompatActivity;

public class MyTestActivity extends AppCompatActivity {
}
