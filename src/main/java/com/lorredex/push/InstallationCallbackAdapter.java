package com.lorredex.push;

import installation.InstallationStore;

final class InstallationCallbackAdapter implements InstallationStore.SaveCallback {

    final InstallationSaveTask task;

    InstallationCallbackAdapter(InstallationSaveTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess() {
        task.client.eventBus.post(EventType.InstallationSuccessfullySent);
        task.listener.onSuccess(task.payload);
    }

    @Override
    public final void onError(Throwable e) {
        task.client.eventBus.post(EventType.FailInstallationReq);
        task.listener.onFailure(e);
    }
}
