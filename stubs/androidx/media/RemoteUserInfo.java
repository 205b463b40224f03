// Stand-in for androidx.media MediaSessionManager.RemoteUserInfo: the calling package, pid and uid.
package androidx.media;

public class RemoteUserInfo {
    public final String packageName;
    public final int pid;
    public final int uid;

    public RemoteUserInfo(String packageName, int pid, int uid) {
        // A null or empty package is accepted here; androidx throws for either.
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }
}
