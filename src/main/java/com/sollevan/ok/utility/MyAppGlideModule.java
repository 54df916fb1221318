package com.sollevan.ok.utility;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Enables Glide's generated API for this app.
 */
public class MyAppGlideModule extends AppGlideModule {}
