/*
 * Pairs a lock file, named after name plus .lck inside the given directory, with an in-process
 * ReentrantLock shared by every instance for the same absolute path. The constructor only finds or
 * creates that lock; it does not acquire it or open channel. release closes any channel and then
 * unlocks, so it must follow a lock taken by the same thread, or ReentrantLock throws
 * IllegalMonitorStateException.
 */
package app.util;

import androidx.fragment.app.StaticHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLock {
    // One in-process lock per lock file path, shared by all instances.
    public static final HashMap LOCKS = new HashMap();
    public FileChannel channel;
    public final boolean exclusive;
    public final File lockFile;
    public final Lock lock;

    public FileLock(String name, File file, boolean exclusive) {
        this.lockFile = new File(file, StaticHelpers.concat(name, ".lck"));
        String absolutePath = this.lockFile.getAbsolutePath();
        HashMap hashMap = LOCKS;
        Lock lock;
        // Synchronizing on the map makes the get-or-create step atomic, so two instances for one
        // path always share one lock.
        synchronized (hashMap) {
            lock = (Lock) hashMap.get(absolutePath);
            if (lock == null) {
                lock = new ReentrantLock();
                hashMap.put(absolutePath, lock);
            }
        }
        this.lock = lock;
        this.exclusive = exclusive;
    }

    public final void release() {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException unused) {
            }
        }
        this.lock.unlock();
    }
}
