package weblogic.rmi.extensions.server;

/**
 * Stand-in for the application server's type of the method descriptor that a stub passes with
 * each call.
 */
public interface RuntimeMethodDescriptor {
}
