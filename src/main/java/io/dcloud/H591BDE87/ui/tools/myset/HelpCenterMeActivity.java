package io.dcloud.H591BDE87.ui.tools.myset;

import io.dcloud.H591BDE87.ui.help.HelpCenterActivity;

/**
 * 帮助中心 opened from the me tab: the help center screen (its pages and their second level and
 * detail screens).
 */
public class HelpCenterMeActivity extends HelpCenterActivity {
}
