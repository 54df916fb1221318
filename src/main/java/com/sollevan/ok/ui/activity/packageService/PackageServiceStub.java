/*
 * Listener built on BaseUserAware that only stores the Marker2 handed to its constructor.
 */
package com.sollevan.ok.ui.activity.packageService;

import com.sollevan.ok.base.BaseUserAware;

final class PackageServiceStub extends BaseUserAware implements PackageServiceContract.Listener {

    private PackageServiceContract.Marker2 marker;

    PackageServiceStub(PackageServiceContract.Marker2 marker) {
        this.marker = marker;
    }
}
