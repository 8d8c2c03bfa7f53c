// Stand-in for an outside marker interface that IndexHolder implements; no member is called.
package listeners;

public interface Listener {
}
