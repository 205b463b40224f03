// Stand-in for Play services' IObjectWrapper as returned by its asInterface.
package wrapper;

public interface WrappedObject extends ObjectWrapper {
}
