package com.lorredex.push;

final class RegisterTask implements Runnable {
    final AdpPushClient client;

    RegisterTask(AdpPushClient client) {
        this.client = client;
    }

    public final void run() {
        this.client.doRegister();
    }
}
