/*
 * Runs one of three deferred actions chosen by kind against a target cast to the matching type.
 * Kind 0 reads the stored installation entry, registers or refreshes it, and writes the result
 * back. It then either passes the result on or reports a failure to state listeners. Kind 1 calls
 * the manager's registration directly, and every other kind sets a boolean feature on a player.
 * The register or refresh step runs outside the locks that guard the read and the write.
 */
package app.installations;

import android.text.TextUtils;

import core.AppInstance;

import entries.InstallationEntry;
import entries.RegistrationStatus;

import java.io.IOException;
import java.util.Iterator;

import locks.ProcessLock;

import media.PlayerHolder;


import playback.FlagEvent;
import playback.PlayerImpl;
import playback.PlayerWrapper;

import util.UrlBuilder;

/**
 * Holds only its constructor arguments, so one instance can run more than once. The flag forces a
 * refresh for kind 0, is passed through for kind 1, and is the new feature value otherwise.
 */
public final class InstallationTask implements Runnable {
    public final boolean flag;
    public final int kind;
    public final Object target;

    public InstallationTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                InstallationManager manager = (InstallationManager) this.target;
                boolean flag = this.flag;
                manager.getClass();
                InstallationEntry entry;
                // The static lock serialises threads in this process and the process lock covers
                // other processes. Release sits in finally so a failed read still frees the lock,
                // and a null lock is skipped.
                synchronized (InstallationManager.lock) {
                    AppInstance app = manager.app;
                    app.checkState();
                    ProcessLock processLock = ProcessLock.acquire(app.context);
                    try {
                        entry = manager.store.read();
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                Exception failure;
                // Breaking out of this labelled block skips all success handling and lands at the
                // listener notification with failure already set.
                failed: {
                    InstallationEntry updated;
                    try {
                        // An entry whose registration failed or never happened is registered anew;
                        // any other status, such as REGISTERED, takes the refresh route.
                        if (!(entry.status == RegistrationStatus.REGISTER_ERROR || entry.status == RegistrationStatus.UNREGISTERED)) {
                            // Unless forced, an entry judged fresh ends the task with nothing
                            // written and no listener called.
                            if (!flag && !manager.utils.needsRefresh(entry)) {
                                return;
                            }
                            updated = manager.refreshToken(entry);
                        } else {
                            updated = manager.register(entry);
                        }
                    } catch (InstallationException e) {
                        failure = e;
                        break failed;
                    }
                    // The result is persisted under the same pair of locks before anyone hears of
                    // it, even when its status marks a failure.
                    synchronized (InstallationManager.lock) {
                        AppInstance app = manager.app;
                        app.checkState();
                        ProcessLock processLock = ProcessLock.acquire(app.context);
                        try {
                            manager.store.write(updated);
                        } finally {
                            if (processLock != null) {
                                processLock.release();
                            }
                        }
                    }
                    synchronized (manager) {
                        if (manager.idListeners.size() != 0 && !TextUtils.equals(entry.id, updated.id)) {
                            Iterator idListenerIterator = manager.idListeners.iterator();
                            if (idListenerIterator.hasNext()) {
                                // any registered id listener ends in a NullPointerException
                                UrlBuilder.cast(idListenerIterator.next());
                                throw null;
                            }
                        }
                    }
                    // Only a fully registered entry updates the cached id, under the manager's
                    // monitor.
                    if (updated.status == RegistrationStatus.REGISTERED) {
                        String newId = updated.id;
                        synchronized (manager) {
                            manager.cachedId = newId;
                        }
                    }
                    // REGISTER_ERROR becomes an InstallationException and NOT_GENERATED or
                    // ATTEMPT_MIGRATION an IOException; every other status counts as success.
                    if (updated.status == RegistrationStatus.REGISTER_ERROR) {
                        failure = new InstallationException();
                    } else if (updated.status == RegistrationStatus.NOT_GENERATED || updated.status == RegistrationStatus.ATTEMPT_MIGRATION) {
                        failure = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                    } else {
                        manager.onEntryUpdated(updated);
                        return;
                    }
                }
                // A listener whose onException returns true is removed through the iterator, so it
                // hears one failure; the rest stay for later ones.
                synchronized (manager.listenerLock) {
                    Iterator stateListenerIterator = manager.stateListeners.iterator();
                    while (stateListenerIterator.hasNext()) {
                        if (((StateListener) stateListenerIterator.next()).onException(failure)) {
                            stateListenerIterator.remove();
                        }
                    }
                }
                return;
            }
            case 1:
                ((InstallationManager) this.target).performRegistration(this.flag);
                return;
            default: {
                PlayerImpl player = ((PlayerWrapper) ((PlayerHolder) this.target).player).impl;
                boolean current = player.featureEnabled;
                boolean enabled = this.flag;
                // Event 23 goes out only on a real change; setting the current value again does
                // nothing.
                if (current != enabled) {
                    player.featureEnabled = enabled;
                    player.listeners.send(23, new FlagEvent(enabled, 1));
                }
                return;
            }
        }
    }
}
