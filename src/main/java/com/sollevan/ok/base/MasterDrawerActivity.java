package com.sollevan.ok.base;

/**
 * Base of the feature activities opened from the main menu; they host their fragments with the
 * navigation, dialogs and status bar styling of {@link MasterActivity}.
 */
public class MasterDrawerActivity extends MasterActivity {
}
