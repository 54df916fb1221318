/*
 * Bridges the installation save result to the client: it posts the matching status on the client's
 * bus, which EventDispatcher reacts to, then notifies the task's listener with the payload or the
 * error.
 */
package com.lorredex.push;

final class InstallationCallbackAdapter implements Api.Model.SaveCallback {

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
