// Stand-in for Play services' dialog redirect: a subclass launches its intent.
package app.certificate.ipc;

public abstract class RedirectAction {
    public abstract void launch();
}
